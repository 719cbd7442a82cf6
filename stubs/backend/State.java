/*
 * Stand-in backend (see StandInServer): everything the server holds, in memory only: accounts, sessions, verify
 * codes, posts and replies, likes/follows/collections, wallets, red packets, coupons, rewards and orders.
 */
package backend;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class State {
    /** Gold the site grants for registering and for each post (the site's credit rules). */
    static final int GOLD_FOR_REGISTER = 10, GOLD_FOR_POST = 2;
    static final long DAY = 24L * 3600 * 1000;

    static final class User {
        int id;
        String username, password, phone = "", nickname = "", avatar = "", sign = "", payPassword = "";
        int gender;
        long cashFen;
        int gold;
        /** Lives opened (live/create). */
        int lives;
        String datingName = "";
        boolean cancelled;
        /** Where the user last looked for people nearby: {latitude, longitude}; null when unknown or cleared. */
        double[] location;
        final Set<Integer> follows = new LinkedHashSet<>(), blacklist = new LinkedHashSet<>(), favorForums = new LinkedHashSet<>();
        /** Chat notification switches: item -> ignore notice. */
        final Map<Integer, Boolean> chatSettings = new LinkedHashMap<>();
        /** Shipping addresses: id -> {name, mobile, address}. */
        final Map<Integer, String[]> addresses = new LinkedHashMap<>();
        /** Collect folders: id -> name (the default folder, id 0, is not kept here). */
        final Map<Integer, String> folders = new LinkedHashMap<>();
        /** A company page's album (JSON array of attaches); null: the user has no company page. */
        String companyAlbum;
    }

    static final class Post {
        int id, fid, authorId;
        boolean pai;
        String title = "", content = "";
        long time = System.currentTimeMillis();
        final Set<Integer> likes = new LinkedHashSet<>(), collectors = new LinkedHashSet<>();
        final List<Reply> replies = new ArrayList<>();
    }

    static final class Reply {
        int id, authorId;
        String content;
        long time = System.currentTimeMillis();
    }

    /** A video of the site's list: short videos (needPay 0) make the video feed; paid ones open alone. */
    static final class Video {
        int id, width, height, needPay;
        String title;
        final Set<Integer> likes = new LinkedHashSet<>(), viewers = new LinkedHashSet<>();
        final List<Reply> replies = new ArrayList<>();

        Video(int id, String title, int width, int height, int needPay) {
            this.id = id;
            this.title = title;
            this.width = width;
            this.height = height;
            this.needPay = needPay;
        }
    }

    static final class Coupon {
        int id, uid, amountFen, minFen;
        String name, qrKey = "";
        /** 1 usable, 2 used, 3 deleted, 4 expired. */
        int status = 1;
        long getAt = System.currentTimeMillis(), expireAt;

        int status() {
            return status == 1 && expireAt < System.currentTimeMillis() ? 4 : status;
        }
    }

    static final class RedPacket {
        int id, senderId, count, targetType, targetId;
        long totalFen, leftFen;
        String wish = "";
        final Map<Integer, Long> taken = new LinkedHashMap<>();
        long time = System.currentTimeMillis();
    }

    static final class Order {
        int id, uid, type;
        String item = "";
        long amountFen;
        boolean read;
    }

    static final class Record {
        int uid;
        String kind, desc;
        long amount, time = System.currentTimeMillis();

        Record(int uid, String kind, long amount, String desc) {
            this.uid = uid;
            this.kind = kind;
            this.amount = amount;
            this.desc = desc;
        }
    }

    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Integer> sessions = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    /** Upload tokens issued (tool/upload-token) -> their user; the form upload (StandInServer) accepts only these. */
    final Map<String, Integer> uploadTokens = new HashMap<>();
    /** Phones whose code a check-verify-code accepted, for the register / reset step that follows. */
    final Set<String> verifiedPhones = new HashSet<>();
    final Map<Integer, Post> posts = new LinkedHashMap<>();
    /** The modules a column's admin placed at its head (home/column-data "head"), by tab id. */
    final Map<Integer, List<Object>> columnHeads = new HashMap<>();
    /** The site's videos by id (ids from 9001, apart from the posts'). */
    final Map<Integer, Video> videos = new LinkedHashMap<>();

    {
        for (Video v : new Video[]{new Video(9001, "城市夜景", 720, 1280, 0), new Video(9002, "海边日落", 1280, 720, 0),
                new Video(9003, "摄影入门课", 1280, 720, 1)}) {
            videos.put(v.id, v);
        }
    }

    /** Former EaseMob group ids and the app's IM group ids they became. */
    final Map<String, String> imGroupIds = new HashMap<>();
    /** Tracking events the log host (StandInServer /log/track) took, each the posted map. */
    final List<Map<String, Object>> trackedEvents = new ArrayList<>();
    final Map<Integer, Coupon> coupons = new LinkedHashMap<>();
    final Map<Integer, RedPacket> packets = new LinkedHashMap<>();
    final Map<Integer, Order> orders = new LinkedHashMap<>();
    final List<Record> records = new ArrayList<>();
    /** Meet choices: who liked (1) or passed (2) whom; say-hi greetings sent. */
    final Map<String, Integer> meetChoices = new HashMap<>();
    final List<int[]> greetings = new ArrayList<>();
    /** Dating home visits: viewer, viewed, time (s). */
    final List<int[]> meetVisits = new ArrayList<>();
    /** Rewards given: from, to, target id, target type, gold, time (s). */
    final List<int[]> rewards = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private int nextId = 1;

    int id() {
        return nextId++;
    }

    String randomDigits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    String newToken(User u) {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        sessions.put(token, u.id);
        return token;
    }

    User session(String token) throws StandInServer.Fail {
        Integer uid = token == null ? null : sessions.get(token);
        User u = uid == null ? null : users.get(uid);
        if (u == null || u.cancelled) {
            throw new StandInServer.Fail(1001, "请先登录");
        }
        return u;
    }

    User byAccount(String account) {
        for (User u : users.values()) {
            if (!u.cancelled && !account.isEmpty() && (account.equals(u.username) || account.equals(u.phone))) {
                return u;
            }
        }
        return null;
    }

    User user(int id) throws StandInServer.Fail {
        User u = users.get(id);
        if (u == null || u.cancelled) {
            throw new StandInServer.Fail(1, "用户不存在");
        }
        return u;
    }

    /** Checks and uses up the verify code last sent to phone. */
    void useCode(String phone, String code) throws StandInServer.Fail {
        if (code.isEmpty() || !code.equals(codes.get(phone))) {
            throw new StandInServer.Fail(10004, "验证码错误或已失效");
        }
        codes.remove(phone);
    }

    User register(String username, String password, String phone, int gender) throws StandInServer.Fail {
        if (username.isEmpty() || password.isEmpty()) {
            throw new StandInServer.Fail(1, "用户名和密码不能为空");
        }
        if (byAccount(username) != null) {
            throw new StandInServer.Fail(1, "用户名已存在");
        }
        User u = new User();
        u.id = id();
        u.username = u.nickname = username;
        u.password = password;
        u.phone = phone;
        u.gender = gender;
        users.put(u.id, u);
        gold(u, GOLD_FOR_REGISTER, "注册奖励");
        Coupon c = new Coupon();
        c.id = id();
        c.uid = u.id;
        c.name = "新人优惠券";
        c.amountFen = 500;
        c.minFen = 2000;
        c.expireAt = System.currentTimeMillis() + 30 * DAY;
        coupons.put(c.id, c);
        return u;
    }

    void gold(User u, int amount, String desc) {
        u.gold += amount;
        records.add(new Record(u.id, "gold", amount, desc));
    }

    void cash(User u, long fen, String desc) {
        u.cashFen += fen;
        records.add(new Record(u.id, "cash", fen, desc));
    }

    // ---- channels and their columns (home/channel, home/column-data): site data the site's admin makes ----

    /** The app's own link scheme (its app_name_pinyin), in the links the site's modules carry. */
    static final String APP = "app73284://";

    /**
     * A column, a tab of a channel: its type (the page ColumnFragmentFactory builds: 2 info flow, 3 forum, 4 topic,
     * 5 pai, 6 hot forum, 13 channel ...), its name and what it shows: the board (0: every board) of a forum column,
     * the channel of a channel column.
     */
    static final class Column {
        final int id, type, target;
        final String name;

        Column(int id, int type, String name, int target) {
            this.id = id;
            this.type = type;
            this.name = name;
            this.target = target;
        }
    }

    /**
     * A channel: the modules its admin placed at its head (a user header, type 132, shows whoever asks), its
     * columns in tab order and the tab shown first; a channel without columns lists the site's posts when
     * listsPosts.
     */
    static final class Channel {
        final int id;
        final String title;
        final List<Integer> columns = new ArrayList<>();
        final List<Object> heads = new ArrayList<>();
        int tabPosition;
        boolean listsPosts;

        Channel(int id, String title) {
            this.id = id;
            this.title = title;
        }
    }

    final Map<Integer, Column> columns = new LinkedHashMap<>();
    final Map<Integer, Channel> channels = new LinkedHashMap<>();

    Channel channel(int id, String title, Column... tabs) {
        Channel c = new Channel(id, title);
        for (Column col : tabs) {
            columns.put(col.id, col);
            c.columns.add(col.id);
        }
        channels.put(id, c);
        return c;
    }

    {
        // the home channel (the "channel" tab of channel_id 1, and "localhome" links)
        channel(1, "首页", new Column(11, 2, "推荐", 0), new Column(12, 3, "论坛", 1), new Column(13, 4, "话题", 0)).heads.add(Routes.obj(
                "type", 201, "line", 1, "data", Routes.obj("title", "快捷入口", "items", com.alibaba.fastjson.JSON.parseArray(
                        "[{title:'全部版块',direct:'" + APP + "allforum'},{title:'找人',direct:'" + APP + "meetradar'},"
                                + "{title:'发动态',direct:'" + APP + "paipublish?is_text_only=1'}]"))));
        // the community tab (cid 5): the site's posts
        channel(5, "社区").listsPosts = true;
        // the "my" tab (cid 4): the user's card and the entries to the user's own pages
        Channel my = channel(4, "我的");
        my.heads.add(Routes.obj("type", 132, "line", 0));
        my.heads.add(Routes.obj("type", 208, "line", 1, "data", Routes.obj("title", "我的服务", "show_title", 1, "items", com.alibaba.fastjson.JSON.parseArray(
                "[{title:'我的优惠券',direct:'" + APP + "mycoupon',need_login:1},{title:'金币充值',direct:'" + APP + "gold_recharge',need_login:1},"
                        + "{title:'我的群聊',direct:'" + APP + "chatgrouplist',need_login:1},{title:'我的交友',direct:'" + APP + "myencounter',need_login:1},"
                        + "{title:'收藏的视频',direct:'" + APP + "collect_video',need_login:1},{title:'黑名单',direct:'" + APP + "blackList',need_login:1},"
                        + "{title:'设置',direct:'" + APP + "setting'}]"))));
    }
}
