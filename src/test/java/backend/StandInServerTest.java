package backend;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;

/** The backend stand-in's own logic, over HTTP: accounts hold their password; a created post is listed. */
public class StandInServerTest {
    private final StandInServer server = StandInServer.start(0);

    @After
    public void stop() {
        server.stop();
    }

    private JSONObject call(String path, String json, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        if (token != null) {
            c.setRequestProperty("Authorization", "Bearer " + token);
        }
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        return JSON.parseObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    private String register() throws Exception {
        call("user/send-verify-code", "{\"phone\":\"13800000000\",\"type\":0}", null);
        call("user/check-verify-code", "{\"phone\":\"13800000000\",\"verifyCode\":\"" + server.sentCode("13800000000") + "\"}", null);
        JSONObject reg = call("user/register", "{\"username\":\"alice\",\"password\":\"secret1\",\"phone\":\"13800000000\"}", null);
        return reg.getJSONObject("data").getString("token");
    }

    @Test
    public void loginChecksThePasswordTheAccountHolds() throws Exception {
        register();
        assertEquals(1, call("user/login", "{\"username\":\"alice\",\"password\":\"wrong1\"}", null).getIntValue("ret"));
        assertEquals(0, call("user/login", "{\"username\":\"13800000000\",\"password\":\"secret1\"}", null).getIntValue("ret"));
    }

    @Test
    public void aCreatedPostAppearsInItsList() throws Exception {
        String token = register();
        call("forum/publish", "{\"target_id\":3,\"title\":\"Hi\",\"items_data\":[{\"text\":\"hello\"}]}", token);
        JSONObject list = call("forum/list?fid=3&page=1", null, token);
        assertEquals("hello", list.getJSONArray("data").getJSONObject(0).getString("content"));
    }
}
