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
}
