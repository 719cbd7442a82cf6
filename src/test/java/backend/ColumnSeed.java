package backend;

import com.alibaba.fastjson.JSON;

/** Places info-flow modules at the head of a column, or a channel of columns, in a running stand-in server, as the site's admin does. */
public final class ColumnSeed {
    private ColumnSeed() {
    }

    public static void head(StandInServer server, int tabId, String modulesJson) {
        synchronized (server.state) {
            server.state.columnHeads.put(tabId, JSON.parseArray(modulesJson));
        }
    }

    /** A channel with one column of each type, ids channelId * 100 + i, named "col" + type. */
    public static void channel(StandInServer server, int channelId, int... types) {
        synchronized (server.state) {
            State.Column[] columns = new State.Column[types.length];
            for (int i = 0; i < types.length; i++) {
                columns[i] = new State.Column(channelId * 100 + i, types[i], "col" + types[i], 0);
            }
            server.state.channel(channelId, "channel" + channelId, columns);
        }
    }

    /** The name the stand-in holds for the user signed in with token. */
    public static String userName(StandInServer server, String token) {
        synchronized (server.state) {
            return server.state.users.get(server.state.sessions.get(token)).username;
        }
    }
}
