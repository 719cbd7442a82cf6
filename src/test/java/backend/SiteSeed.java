package backend;

/** Site data a running stand-in server holds, made as the site's admin or a user would: tribe members, classified infos,
 * real-name reviews. */
public final class SiteSeed {
    private SiteSeed() {
    }

    /** A new member of the first tribe, with one post; returns the tribe's id. */
    public static int tribeMember(StandInServer server, String postTitle) throws Exception {
        int tid = HomeSeed.post(server, postTitle, false);
        synchronized (server.state) {
            State.Tribe tribe = server.state.tribes.values().iterator().next();
            tribe.members.add(server.state.posts.get(tid).authorId);
            return tribe.id;
        }
    }

    /** A classified info of the user signed in with token; returns its id. */
    public static int info(StandInServer server, String token, String title) {
        synchronized (server.state) {
            State.Info info = new State.Info();
            info.id = server.state.id();
            info.uid = server.state.sessions.get(token);
            info.title = title;
            info.price = "100元";
            server.state.infos.put(info.id, info);
            return info.id;
        }
    }

    /** A splash ad module the site's admin set up (its data holds start_at and expire_at). */
    public static void startAd(StandInServer server, String module) {
        synchronized (server.state) {
            server.state.startAds.add(com.alibaba.fastjson.JSON.parseObject(module));
        }
    }

    /** The site's review passes the user's real-name submission (face-result status 1). */
    public static void passVerification(StandInServer server, int uid) {
        synchronized (server.state) {
            server.state.faceResults.get(uid)[0] = 1;
        }
    }
}
