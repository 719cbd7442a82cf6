package backend;

/** Puts a pai post and its likers into a running stand-in server for the pai tests. */
public final class PaiSeed {
    private PaiSeed() {
    }

    /** A new pai post liked by [likers] new users; returns its id. */
    public static int likedPost(StandInServer server, String text, int likers) throws Exception {
        HomeSeed.post(server, text, true);
        synchronized (server.state) {
            State.Post post = null;
            for (State.Post p : server.state.posts.values()) {
                if (text.equals(p.content)) {
                    post = p;
                }
            }
            for (int i = 0; i < likers; i++) {
                post.likes.add(server.state.register("fan" + server.state.id(), "12345678", "", 0).id);
            }
            return post.id;
        }
    }

    /** Places the author of post at latitude/longitude, as if they had looked for people nearby there. */
    public static void placeAuthor(StandInServer server, int post, double latitude, double longitude) {
        synchronized (server.state) {
            server.state.users.get(server.state.posts.get(post).authorId).location = new double[]{latitude, longitude};
        }
    }

    /** Whether user uid shows on the nearby lists. */
    public static boolean located(StandInServer server, int uid) {
        synchronized (server.state) {
            return server.state.users.get(uid).location != null;
        }
    }

    /** Makes user uid the author of video id, as if they had posted it. */
    public static void postVideo(StandInServer server, int id, int uid) {
        synchronized (server.state) {
            server.state.videos.get(id).authorId = uid;
        }
    }

    /** Whether user uid likes video id. */
    public static boolean likesVideo(StandInServer server, int id, int uid) {
        synchronized (server.state) {
            return server.state.videos.get(id).likes.contains(uid);
        }
    }
}
