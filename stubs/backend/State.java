/*
 * Stand-in backend (see StandInServer): everything the server holds, in memory only: accounts, sessions, verify
 * codes, posts and replies, likes/follows/collections, wallets, red packets, coupons, rewards and orders; the site's
 * settings and what its admin makes (discover modules, tribes, ads, share words, verification results, chat groups).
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
        /** The dating profile's review: -1 none filled in, 0 under review, 1 passed, 2 refused. */
        int datingReview = -1;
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
        /** The dating profile's photos: paths of files kept in State.files. */
        final List<String> datingPhotos = new ArrayList<>();
        /** The dating profile's basic info as user/update sent it: Routes.DATING_INFO key -> text. */
        final Map<String, String> datingInfo = new LinkedHashMap<>();
    }

    static final class Post {
        int id, fid, authorId;
        /** The board's theme type it was published under (Board.types); 0 for none. */
        int typeid;
        boolean pai;
        String title = "", content = "", summary = "";
        /** Visibility "仅自己可见" (show_range 2): listed only to its author. */
        boolean onlyAuthor;
        /** The AI-content label its author chose (one of Routes.AI_MARKS); "" for none. */
        String aiMark = "";
        long time = System.currentTimeMillis();
        final Set<Integer> likes = new LinkedHashSet<>(), collectors = new LinkedHashSet<>();
        final List<Reply> replies = new ArrayList<>();
    }

    static final class Reply {
        int id, authorId;
        String content;
        /** On a thread: the reply (pid) this one answers (forum/reply's reply_uid); 0: the thread. */
        int answersPid;
        long time = System.currentTimeMillis();
        /** The answers to this comment (video/reply with its id as reply_id), the oldest first. */
        final List<Reply> answers = new ArrayList<>();
    }

    /** A video of the site's list: short videos (needPay 0) make the video feed; paid ones open alone. */
    static final class Video {
        int id, width, height, needPay;
        /** The user who posted it; 0 for the site's own account, which takes no rewards. */
        int authorId;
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
        /** Set by a successful payment, which the stand-in never makes. */
        boolean paid;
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

    // ---- the site's settings and the site data its admin makes (discover, tribes, classified infos, ads, groups) ----

    /** A tribe (party branch): its members, and its subjects, which are boards (subject id = fid). */
    static final class Tribe {
        final int id;
        final String name, tag;
        final Set<Integer> members = new LinkedHashSet<>(), subjects = new LinkedHashSet<>();

        Tribe(int id, String name, String tag) {
            this.id = id;
            this.name = name;
            this.tag = tag;
        }
    }

    /** An activity a tribe holds (home/activities), in a category, and who joined it. */
    static final class Activity {
        final int id, tribeId, cateId;
        final String title;
        final Set<Integer> users = new LinkedHashSet<>();

        Activity(int id, int tribeId, int cateId, String title) {
            this.id = id;
            this.tribeId = tribeId;
            this.cateId = cateId;
            this.title = title;
        }
    }

    /** A classified info a user published. */
    static final class Info {
        int id, uid, categoryId;
        String category = "", title = "", address = "", price = "";
        long time = System.currentTimeMillis();
    }

    /** A chat group: its owner and members, its IM group id and, for groups older than the IM move, its EaseMob id. */
    static final class Group {
        int id, ownerId;
        String name, imId, easemobId = "";
        final Set<Integer> members = new LinkedHashSet<>();
    }

    /** Groups one user may own (chatgroup/can-create). */
    static final int GROUP_MAX = 5;
    /** site/base-setting: each field the app reads, with one plain default; StandInServer.setting(key, value) sets one. */
    final Map<String, Object> settings = new LinkedHashMap<>();
    /** The modules the admin placed on the discover page, as {type, line, data}. */
    final List<Map<String, Object>> discoverModules = new ArrayList<>();
    /** log/discover: "module id:action" -> times. */
    final Map<String, Integer> discoverLog = new HashMap<>();
    /** Splash ads (home/start-ad), each {type, data}; the site has none until its admin places one. */
    final List<Map<String, Object>> startAds = new ArrayList<>();
    /** Words the site adds to share texts (home/share-words). */
    final List<String> shareWords = new ArrayList<>();
    /** The slots placed between recommended dating users (meet/recommend-ad). */
    final List<Map<String, Object>> recommendAds = new ArrayList<>();
    /** The notice at the head of the make-friends page (side/hot-user-list, module 2108); the site has none when empty. */
    String meetNotice = "交友请注意保护个人隐私，谨防诈骗";
    /** Real-name verification results by user: {status, reason}; a user without one is not verified. */
    final Map<Integer, Object[]> faceResults = new HashMap<>();
    final Map<Integer, Tribe> tribes = new LinkedHashMap<>();
    final Map<Integer, Activity> activities = new LinkedHashMap<>();
    final Map<Integer, Info> infos = new LinkedHashMap<>();
    /** Chat groups by id (site groups from 7001). */
    final Map<Integer, Group> groups = new LinkedHashMap<>();

    {
        for (String key : new String[]{"ad_reopen_interval", "ad_reopen_switch", "author_setting", "bind_phone_switch", "close_gift",
                "dating_mode", "dating_type", "default_fid", "forum_publish_mode", "forum_publish_version",
                "forum_title_setting", "hide_pay_entry", "hide_red_packet", "intel_code_switch", "international_phone_switch",
                "is_enterprise", "login_account_type", "login_input_type", "matchmaker_mode", "matchmaker_uid", "open_pay",
                "phone_region_mode", "post_ad_switch", "publish_mode", "publish_select_mode", "publish_type",
                "register_type", "search_mode", "share_button_setting", "share_mode", "share_red_point_switch",
                "third_login_bind_type", "use_x5_webview"}) {
            settings.put(key, 0);
        }
        for (String key : new String[]{"content_placeholder", "default_mobile_prefix", "default_phone_prefix", "hide_account_items",
                "matchmaker_avatar", "matchmaker_nickname", "reply_forbidden_hint", "search_url", "system_im_account",
                "video_comment_hint", "web_domain"}) {
            settings.put(key, "");
        }
        // the matchmaker page (mode 1: meetmatchmaker opens it) and its WeChat account (its QR code, wx_qr_code_url, is the stand-in's wap/matchmaker/qrcode.png)
        settings.put("matchmaker_mode", 1);
        settings.put("wx_account", "hongniang_kefu");
        // a board's thread search button (type 2) and 我的交友's 特别提醒 page with its online filter are on
        settings.put("search_type", 2);
        settings.put("special_remind_switch", 1);
        // package_open, which each thread page carries (the post page's collectable), collecting and share red packets are on as the site has them
        settings.put("package_open", 1);
        settings.put("collect_setting", 1);
        settings.put("red_packet_switch", 1);
        settings.put("gold_name", "金币");
        settings.put("default_country", "CN");
        settings.put("default_country_name", "中国");
        settings.put("default_intel_code", "86");
        settings.put("reply_hint", "说点什么吧");
        settings.put("publish_fid", "11");
        settings.put("forum_max_select_num", "9");
        settings.put("face_auth_limit", new ArrayList<>());
        settings.put("search_setting", new HashMap<>());

        Map<String, Object> entrances = new LinkedHashMap<>();
        entrances.put("title", "发现");
        List<Map<String, Object>> items = new ArrayList<>();
        for (String title : new String[]{"同城活动", "附近的人", "热门话题"}) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("title", title);
            item.put("image", "");
            item.put("direct", "");
            items.add(item);
        }
        entrances.put("items", items);
        Map<String, Object> module = new LinkedHashMap<>();
        module.put("id", 1);
        module.put("type", 201);
        module.put("line", 0);
        module.put("data", entrances);
        discoverModules.add(module);
        shareWords.add("来自同城社区的分享");
        Map<String, Object> slot = new LinkedHashMap<>();
        slot.put("id", 1);
        slot.put("title", "同城交友活动");
        slot.put("image", "");
        slot.put("direct", "");
        recommendAds.add(slot);

        Tribe east = new Tribe(8001, "城东支部", "党建"), west = new Tribe(8002, "城西支部", "志愿");
        tribes.put(east.id, east);
        tribes.put(west.id, west);
        activities.put(8101, new Activity(8101, east.id, 1, "周末志愿服务"));
        Group old = new Group();
        old.id = 7001;
        old.name = "同城交流群";
        old.imId = "g7001";
        old.easemobId = "em-1001";
        groups.put(old.id, old);
    }

    // ---- joins: lives as viewers see them; real-name submissions under review ----

    static final class Live {
        int id, anchorId;
        boolean ended;
        final Set<Integer> viewers = new LinkedHashSet<>();
    }

    /** Lives opened (live/create), by id. */
    final Map<Integer, Live> liveRooms = new LinkedHashMap<>();
    /** Real-name submissions waiting for the site's review: user id -> {real name, ID card number}. */
    final Map<Integer, String[]> identifications = new HashMap<>();

    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Integer> sessions = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    /** Upload tokens issued (tool/upload-token) -> their user; the form upload (StandInServer) accepts only these. */
    final Map<String, Integer> uploadTokens = new HashMap<>();
    /** Uploaded files: path under this server ("files/<id>/<size>/<name>") -> bytes. */
    final Map<String, byte[]> files = new HashMap<>();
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

    /** Tracking events the log host (StandInServer /log/track) took, each the posted map. */
    final List<Map<String, Object>> trackedEvents = new ArrayList<>();
    final Map<Integer, Coupon> coupons = new LinkedHashMap<>();
    final Map<Integer, RedPacket> packets = new LinkedHashMap<>();
    final Map<Integer, Order> orders = new LinkedHashMap<>();
    final List<Record> records = new ArrayList<>();
    /** Reports sent through the site's report page: what (type, id), whose (uid) and why. */
    final List<String[]> reports = new ArrayList<>();
    /** Meet choices: who liked (1) or passed (2) whom; say-hi greetings sent. */
    final Map<String, Integer> meetChoices = new HashMap<>();
    /** Records deleted from my-meet lists ("me>other"), until me chooses other again. */
    final Set<String> meetDeleted = new HashSet<>();
    final List<int[]> greetings = new ArrayList<>();
    /** Dating home visits: viewer, viewed, time (s). */
    final List<int[]> meetVisits = new ArrayList<>();
    /** Rewards given: from, to, target id, target type, gold, time (s). */
    final List<int[]> rewards = new ArrayList<>();
    // ---- pai post detail (side/view) ----
    /** The image URLs of a pai post or of a forum thread (forum/publish's uploadFiles), by post id. */
    final Map<Integer, List<String>> paiImages = new HashMap<>();

    // ---- forum boards: the groups and boards the site's admin set up (forum/forums) ----

    /** A board (fid) and the group (parent board) it stands under. */
    static final class Board {
        final int fid, group;
        final String name;
        /** Its theme types, typeid -> typename (a post picks one in the board's editor). */
        final Map<Integer, String> types = new LinkedHashMap<>();

        Board(int fid, int group, String name) {
            this.fid = fid;
            this.group = group;
            this.name = name;
        }
    }

    /** Board groups by fid -> name; boards by fid. */
    final Map<Integer, String> boardGroups = new LinkedHashMap<>();
    final Map<Integer, Board> boards = new LinkedHashMap<>();

    {
        boardGroups.put(1, "本地生活");
        boardGroups.put(2, "兴趣爱好");
        for (Board b : new Board[]{new Board(11, 1, "美食"), new Board(12, 1, "租房"), new Board(21, 2, "摄影"), new Board(22, 2, "旅行")}) {
            boards.put(b.fid, b);
        }
        boards.get(11).types.put(1101, "探店");
        boards.get(11).types.put(1102, "家常菜");
    }

    private final SecureRandom random = new SecureRandom();
    private int nextId = 1;

    int id() {
        return nextId++;
    }

    /** Keeps an uploaded file; returns its path under this server. */
    String keepFile(String name, byte[] bytes) {
        String path = "files/" + id() + "/" + bytes.length + "/" + name;
        files.put(path, bytes);
        return path;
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

    /** Checks and uses up the verify code last sent to phone: none left (never sent or used up) is expired, another is wrong. */
    void useCode(String phone, String code) throws StandInServer.Fail {
        if (!codes.containsKey(phone)) {
            throw new StandInServer.Fail(10004, "验证码已失效，请重新获取");
        }
        if (!code.equals(codes.get(phone))) {
            throw new StandInServer.Fail(1, "验证码错误");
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
        channel(1, "首页", new Column(11, 2, "推荐", 0), new Column(12, 3, "论坛", 11), new Column(13, 4, "话题", 0)).heads.add(Routes.obj(
                "type", 201, "line", 1, "data", Routes.obj("title", "快捷入口", "items", com.alibaba.fastjson.JSON.parseArray(
                        "[{title:'全部版块',direct:'" + APP + "allforum'},{title:'找人',direct:'" + APP + "meetradar'},"
                                + "{title:'发动态',direct:'" + APP + "paipublish?is_text_only=1'}]"))));
        // the community tab (cid 5): the site's posts
        channel(5, "社区").listsPosts = true;
        // the "my" tab (cid 4): the user's card and the entries to the user's own pages
        Channel my = channel(4, "我的");
        my.heads.add(Routes.obj("type", 132, "line", 0));
        my.heads.add(Routes.obj("type", 208, "line", 1, "data", Routes.obj("title", "我的服务", "show_title", 1, "items", com.alibaba.fastjson.JSON.parseArray(
                "[{title:'我的优惠券',direct:'" + APP + "mycoupon',need_login:1},{title:'我的钱包',direct:'" + APP + "wallet',need_login:1},{title:'草稿箱',direct:'" + APP + "draft',need_login:1},{title:'金币充值',direct:'" + APP + "gold_recharge',need_login:1},"
                        + "{title:'我的群聊',direct:'" + APP + "chatgrouplist',need_login:1},{title:'我的交友',direct:'" + APP + "myencounter',need_login:1},"
                        + "{title:'我的礼物',direct:'" + APP + "mymeetgift',need_login:1},{title:'魅力榜',direct:'" + APP + "meetcharmrank',need_login:1},"
                        + "{title:'谁看过我',direct:'" + APP + "meet_visitor?type=1',need_login:1},"
                        + "{title:'收藏的视频',direct:'" + APP + "collect_video',need_login:1},{title:'黑名单',direct:'" + APP + "blackList',need_login:1},"
                        + "{title:'设置',direct:'" + APP + "setting'}]"))));
    }
}
