package backend;

import com.alibaba.fastjson.JSON;

/** Places info-flow modules at the head of a column of a running stand-in server, as the site's admin does. */
public final class ColumnSeed {
    private ColumnSeed() {
    }

    public static void head(StandInServer server, int tabId, String modulesJson) {
        synchronized (server.state) {
            server.state.columnHeads.put(tabId, JSON.parseArray(modulesJson));
        }
    }
}
