package backend;

/** Puts posts into a running stand-in server for the home tests. */
public final class HomeSeed {
    private HomeSeed() {
    }

    /** Returns the new post's tid. */
    public static int post(StandInServer server, String title, boolean pai) throws Exception {
        synchronized (server.state) {
            State.User author = server.state.register("home" + server.state.id(), "12345678", "", 0);
            State.Post post = new State.Post();
            post.id = server.state.id();
            post.authorId = author.id;
            post.title = title;
            post.content = title;
            post.pai = pai;
            server.state.posts.put(post.id, post);
            return post.id;
        }
    }

    /** A thread of user authorId; returns its tid. */
    public static int postBy(StandInServer server, int authorId, String title) {
        synchronized (server.state) {
            State.Post post = new State.Post();
            post.id = server.state.id();
            post.authorId = authorId;
            post.title = title;
            post.content = title;
            server.state.posts.put(post.id, post);
            return post.id;
        }
    }

    /** A thread in board fid by a new user named author; returns its tid. */
    public static int boardPost(StandInServer server, int fid, String author, String title) throws Exception {
        synchronized (server.state) {
            int tid = postBy(server, server.state.register(author, "12345678", "", 0).id, title);
            server.state.posts.get(tid).fid = fid;
            return tid;
        }
    }

    /** Gives the post titled from a new title, so a reload shows it while the list keeps its size. */
    public static void retitle(StandInServer server, String from, String to) {
        synchronized (server.state) {
            server.state.posts.values().stream().filter(p -> p.title.equals(from)).forEach(p -> p.title = p.content = to);
        }
    }

    /** Signs a new stand-in user in on the app; returns its token. */
    public static String login(StandInServer server) throws Exception {
        String token;
        int uid;
        synchronized (server.state) {
            State.User user = server.state.register("home" + server.state.id(), "12345678", "", 0);
            uid = user.id;
            token = server.state.newToken(user);
        }
        com.wangjing.dbhelper.model.UserDataEntity entity = new com.wangjing.dbhelper.model.UserDataEntity();
        entity.setUser_id(uid);
        entity.setUsername("home");
        entity.setBearer_token(token);
        com.wangjing.dbhelper.UserDataManager.getInstance().saveUser(entity);
        return token;
    }

    /** {favoured boards, blacklisted users} of the user signed in with token. */
    public static int[] marks(StandInServer server, String token) {
        synchronized (server.state) {
            State.User u = server.state.users.get(server.state.sessions.get(token));
            return new int[]{u.favorForums.size(), u.blacklist.size()};
        }
    }

    /** Gives post tid n likes by other members. */
    public static void likes(StandInServer server, int tid, int n) {
        synchronized (server.state) {
            for (int i = 1; i <= n; i++) {
                server.state.posts.get(tid).likes.add(-i);
            }
        }
    }

    /** {likes, collectors, replies} of a post. */
    public static int[] counts(StandInServer server, int tid) {
        synchronized (server.state) {
            State.Post p = server.state.posts.get(tid);
            return new int[]{p.likes.size(), p.collectors.size(), p.replies.size()};
        }
    }
}
