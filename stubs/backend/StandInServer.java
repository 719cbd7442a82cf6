/*
 * Stand-in for the app's backend: the site server behind R.string.host that app/api/*, qfim/sync/GroupIdsApi and
 * com.cyrofen.base.apiservice.* call, which can't be had here. One HTTP server on loopback (JDK
 * com.sun.net.httpserver), state in memory (State), paths routed by Routes; uploaded files are served at their URL. Every reply is the app's envelope
 * {"ret":0,"text":"...","data":...}; an error answers a non-zero ret with a text. Payment and outside sign-in
 * answer unpaid / refused. The app is pointed at it with the system property app.base.url = url().
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StandInServer {

    /** An answer with a non-zero ret. */
    static final class Fail extends Exception {
        final int ret;

        Fail(int ret, String text) {
            super(text);
            this.ret = ret;
        }
    }

    /** One path's logic: returns what goes under "data". */
    interface Handler {
        Object handle(Req r) throws Fail;
    }

    /** A handler's answer that is one of the site's web pages (sent as HTML, not in the JSON envelope): a title and its body's HTML. */
    static final class Page {
        final String title, body;

        Page(String title, String body) {
            this.title = title;
            this.body = body;
        }
    }

    /** A request's parameters (query, form fields and JSON body merged) and its session token. */
    static final class Req {
        final String path;
        /** This server's base URL as the client reached it, ending with "/". */
        String base = "";
        final Map<String, List<String>> params = new LinkedHashMap<>();
        String token;

        Req(String path) {
            this.path = path;
        }

        String s(String key) {
            List<String> v = params.get(key);
            return v == null || v.isEmpty() || v.get(0) == null ? "" : v.get(0);
        }

        int i(String key, int def) {
            try {
                return Integer.parseInt(s(key).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        double d(String key) {
            try {
                return Double.parseDouble(s(key).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        List<String> all(String key) {
            List<String> v = params.get(key);
            return v != null ? v : new ArrayList<>();
        }

        void add(String key, String value) {
            params.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
    }

    private final HttpServer http;
    final State state = new State();
    private final Map<String, Handler> routes = new Routes(state).table;

    private StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.createContext("/qiniu/upload", this::qiniuUpload);
        http.createContext("/log/track", this::trackLog);
    }

    public static StandInServer start(int port) {
        try {
            StandInServer server = new StandInServer(port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server could not listen on port " + port, e);
        }
    }

    /** Base URL, ending with "/". */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The verify code last sent to a phone (the stand-in's SMS gateway), or null. */
    public String sentCode(String phone) {
        return state.codes.get(phone);
    }

    /** Sets one of the site's base settings (site/base-setting), as the site's admin does. */
    public void setting(String key, Object value) {
        synchronized (state) {
            state.settings.put(key, value);
        }
    }

    /** Passes (true) or refuses a user's dating profile under review, as the site's admin does. */
    public void datingReview(int uid, boolean pass) {
        synchronized (state) {
            state.users.get(uid).datingReview = pass ? 1 : 2;
        }
    }

    /** Adds a photo (an image file's bytes) to a user's dating profile, as the site's own upload does. */
    public void datingPhoto(int uid, String name, byte[] image) {
        synchronized (state) {
            state.users.get(uid).datingPhotos.add(state.keepFile(name, image));
        }
    }

    public static void main(String[] args) {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in listening at " + server.url());
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        Req r = new Req(path);
        r.base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
        parseForm(r, ex.getRequestURI().getRawQuery());
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.contains("json") || body.trim().startsWith("{")) {
            JSONObject json = body.isBlank() ? new JSONObject() : JSON.parseObject(body);
            json.forEach((k, v) -> r.add(k, v == null ? null : v instanceof String ? (String) v : JSON.toJSONString(v)));
        } else {
            parseForm(r, body);
        }
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        r.token = auth != null ? auth.replaceFirst("^Bearer ", "").trim()
                : ex.getRequestHeaders().getFirst("token") != null ? ex.getRequestHeaders().getFirst("token") : r.s("token");
        // a page in the app's web view sends the login cookie the app gave it (token=...)
        for (String cookie : String.valueOf(ex.getRequestHeaders().getFirst("Cookie")).split("; *")) {
            r.token = r.token.isEmpty() && cookie.startsWith("token=") ? cookie.substring(6) : r.token;
        }
        JSONObject reply = new JSONObject(true);
        Handler h = route(path);
        byte[] file;
        synchronized (state) {
            file = state.files.get(path);
        }
        if (file != null) {
            // an uploaded file, with the type its name gives
            sendBytes(ex, String.valueOf(URLConnection.guessContentTypeFromName(path)), file);
            return;
        }
        int status = 200;
        try {
            if (h == null) {
                status = 404;
                throw new Fail(404, "no such path: " + path);
            }
            Object data;
            synchronized (state) {
                data = h.handle(r);
            }
            if (data instanceof byte[]) {
                // a PNG image of the site
                sendBytes(ex, "image/png", (byte[]) data);
                return;
            }
            if (data instanceof Page) {
                Page page = (Page) data;
                byte[] out = ("<html><head><meta charset=\"utf-8\"><title>" + page.title + "</title></head><body><h1>" + page.title + "</h1>"
                        + page.body + "</body></html>").getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
                ex.sendResponseHeaders(200, out.length);
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(out);
                }
                return;
            }
            reply.put("ret", 0);
            reply.put("text", "");
            reply.put("data", data);
        } catch (Fail f) {
            reply.put("ret", f.ret);
            reply.put("text", f.getMessage());
            reply.put("data", null);
        } catch (RuntimeException e) {
            status = 500;
            reply.put("ret", 500);
            reply.put("text", "server error: " + e);
            reply.put("data", null);
        }
        send(ex, status, reply);
    }

    /**
     * Stand-in for Qiniu's form-upload host (QiNiuTokenProvider.zone()): multipart fields token, key, file. A token
     * from tool/upload-token gets the file accepted under key (its bytes are not kept); the answer is Qiniu's plain JSON (key, hash, fsize and the
     * name its upload policy returns), or {"error"} with 401.
     */
    private void qiniuUpload(HttpExchange ex) throws IOException {
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        Map<String, String> fields = new LinkedHashMap<>();
        for (String part : body.split(Pattern.quote("--" + type.replaceFirst(".*boundary=", "")))) {
            int head = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("; name=\"([^\"]*)\"").matcher(part);
            if (head > 0 && name.find() && name.start() < head) {
                fields.put(name.group(1), part.substring(head + 4, Math.max(head + 4, part.length() - 2)));
            }
        }
        JSONObject reply = new JSONObject(true);
        String file = fields.get("file");
        synchronized (state) {
            if (file == null || !state.uploadTokens.containsKey(fields.get("token"))) {
                reply.put("error", "invalid upload token");
                send(ex, 401, reply);
                return;
            }
        }
        String hash = Integer.toHexString(file.hashCode());
        String key = fields.getOrDefault("key", hash);
        reply.put("key", key);
        reply.put("hash", hash);
        reply.put("fsize", file.length());
        reply.put("name", key);
        send(ex, 200, reply);
    }

    /**
     * Stand-in for the tracking-log host (UploadLogApi posts to a caller-given address): keeps the posted JSON map and
     * answers the log host's own plain JSON {"code":0,"text"}, not the site's envelope; a body that is not a JSON map
     * gets code 1.
     */
    private void trackLog(HttpExchange ex) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JSONObject reply = new JSONObject(true);
        try {
            JSONObject event = JSON.parseObject(body);
            if (event == null) {
                throw new IllegalArgumentException("empty log body");
            }
            synchronized (state) {
                state.trackedEvents.add(event);
            }
            reply.put("code", 0);
            reply.put("text", "ok");
        } catch (RuntimeException e) {
            reply.put("code", 1);
            reply.put("text", "bad log body");
        }
        send(ex, 200, reply);
    }

    private static void sendBytes(HttpExchange ex, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, data.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(data);
        }
    }

    private static void send(HttpExchange ex, int status, JSONObject reply) throws IOException {
        byte[] out = JSON.toJSONString(reply, SerializerFeature.WriteMapNullValue, SerializerFeature.DisableCircularReferenceDetect)
                .getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** The handler of a path, also under a leading prefix such as "api/v5_0/". */
    private Handler route(String path) {
        for (String p = path; ; p = p.substring(p.indexOf('/') + 1)) {
            // a path ending in an id (a page of one thread) is served by the handler of the path before it ("wap-view/thread/")
            Handler h = routes.getOrDefault(p, routes.get(p.replaceFirst("/\\d+$", "/")));
            if (h != null || p.indexOf('/') < 0) {
                return h;
            }
        }
    }

    private static void parseForm(Req r, String raw) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            r.add(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }
}
