package backend;

import java.util.Arrays;

/** Puts the data of the link screens' tests into a running stand-in server. */
public final class LinkSeed {
    private LinkSeed() {
    }

    /** A new user [name]; placed at latitude/longitude unless null (as if they had looked for people nearby). */
    public static int user(StandInServer server, String name, double[] location) throws Exception {
        synchronized (server.state) {
            State.User u = server.state.register(name, "12345678", "", 0);
            u.location = location;
            return u.id;
        }
    }

    /** The user signed in with token puts uid on the blacklist. */
    public static void blacklist(StandInServer server, String token, int uid) {
        synchronized (server.state) {
            server.state.users.get(server.state.sessions.get(token)).blacklist.add(uid);
        }
    }

    public static void images(StandInServer server, int post, String... urls) {
        synchronized (server.state) {
            server.state.paiImages.put(post, Arrays.asList(urls));
        }
    }
}
