package backend;

/** Puts posts into a running stand-in server for the home tests. */
public final class HomeSeed {
    private HomeSeed() {
    }

    public static void post(StandInServer server, String title, boolean pai) throws Exception {
        synchronized (server.state) {
            State.User author = server.state.register("home" + server.state.id(), "12345678", "", 0);
            State.Post post = new State.Post();
            post.id = server.state.id();
            post.authorId = author.id;
            post.title = title;
            post.content = title;
            post.pai = pai;
            server.state.posts.put(post.id, post);
        }
    }
}
