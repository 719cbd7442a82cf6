/*
 * Stand-in backend (see StandInServer): the dispatcher, path -> handler, and what each path does with State.
 * Data keys are the JSON keys of the app's entity classes (fastjson maps them to the setters).
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import backend.StandInServer.Fail;
import backend.StandInServer.Handler;
import backend.StandInServer.Req;
import backend.State.Coupon;
import backend.State.Order;
import backend.State.Post;
import backend.State.RedPacket;
import backend.State.Reply;
import backend.State.User;
import backend.State.Video;

final class Routes {
    static final int PAGE_SIZE = 10;
    /** Chat notification switches by item number (from 1). */
    static final String[] CHAT_ITEMS = {"", "私信消息通知", "群聊消息通知", "系统消息通知"};
    /** The greetings a user can send (meet/hi-list), by id (from 1). */
    static final String[] HI_TEXTS = {"你好，很高兴认识你", "看了你的主页，想和你交个朋友", "嗨，在忙什么呢？"};
    /** The AI-content labels a post can carry, by mark_id (from 1). */
    static final String[] AI_MARKS = {"内容由AI生成", "部分内容由AI生成", "内容由AI辅助创作"};
    /** The dating profile's basic info user/update keeps (the dating editor sends them with the sign). */
    /** The signs of the zodiac from 01-20 on, and the month*100+day each starts on. */
    static final String[] SIGNS = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座"};
    static final int[] SIGN_STARTS = {120, 219, 321, 420, 521, 622, 723, 823, 923, 1024, 1123, 1222};
    static final String[] DATING_INFO = {"birthday", "height", "weight", "education", "job", "income", "marital_status", "house", "car"};
    final Map<String, Handler> table = new HashMap<>();
    private final State st;

    Routes(State st) {
        this.st = st;
        accounts();
        outsideServices();
        coupons();
        posts();
        people();
        money();
        addresses();
        pages();
        profile();
        linkScreens();
        siteData();
        linkPages();
        joins();
        channels();
    }

    private void on(String path, Handler h) {
        table.put(path, h);
    }

    // ---- accounts: verify codes, register, login, password, phone, cancel ----

    private void accounts() {
        on("user/image-verify-code", r -> obj("sessKey", Long.toHexString(Double.doubleToLongBits(Math.random())), "open", 0, "captcha", ""));
        on("user/send-verify-code", r -> {
            String phone = need(r, "phone", "请输入手机号");
            boolean known = byPhone(phone) != null;
            int type = r.i("type", 0);
            if (type == 2 && !known) {
                throw new Fail(709, "该手机号未注册");
            }
            if (type == 0 && known) {
                throw new Fail(705, "该手机号已注册");
            }
            String code = st.randomDigits(6);
            st.codes.put(phone, code);
            System.out.println("[backend stand-in] verify code for " + phone + ": " + code);
            return "验证码已发送";
        });
        on("user/check-verify-code", r -> {
            String phone = need(r, "phone", "请输入手机号");
            st.useCode(phone, code(r));
            st.verifiedPhones.add(phone);
            return "";
        });
        on("user/register", r -> {
            if (r.i("needBindThird", 0) == 1) {
                throw new Fail(1, "第三方登录不可用");
            }
            String phone = r.s("phone");
            if (!phone.isEmpty()) {
                if (byPhone(phone) != null) {
                    throw new Fail(705, "该手机号已注册");
                }
                if (!st.verifiedPhones.remove(phone)) {
                    throw new Fail(10004, "验证码已失效，请返回重新获取");
                }
            }
            return login(st.register(r.s("username").trim(), password(r, "password"), phone, r.i("gender", 0)));
        });
        on("user/login", r -> {
            User u = st.byAccount(r.s("username").trim());
            if (u == null) {
                throw new Fail(1, "账号不存在");
            }
            if (!u.password.equals(password(r, "password"))) {
                throw new Fail(1, "密码错误");
            }
            return login(u);
        });
        on("user/verifycode-login", r -> {
            String phone = need(r, "phone", "请输入手机号");
            User u = byPhone(phone);
            if (u == null) {
                throw new Fail(709, "该手机号未注册");
            }
            st.useCode(phone, code(r));
            return login(u);
        });
        on("user/find-pwd", r -> {
            String phone = need(r, "phone", "请输入手机号");
            User u = byPhone(phone);
            if (u == null) {
                throw new Fail(709, "该手机号未注册");
            }
            if (!st.verifiedPhones.remove(phone)) {
                st.useCode(phone, code(r));
            }
            u.password = newPassword(password(r, "password"), null);
            logoutEverywhere(u);
            return "密码已重置";
        });
        on("user/change-pwd", r -> {
            User u = st.session(r.token);
            if (!u.password.equals(r.s("old_pwd"))) {
                throw new Fail(1, "原密码错误");
            }
            u.password = newPassword(r.s("new_pwd"), u.password);
            return "密码修改成功";
        });
        on("user/change-mobile", r -> {
            User u = st.session(r.token);
            String phone = need(r, "phone", "请输入手机号");
            if (byPhone(phone) != null) {
                throw new Fail(705, "该手机号已绑定其他账号");
            }
            if (!st.verifiedPhones.remove(phone)) {
                st.useCode(phone, code(r));
            }
            u.phone = phone;
            return "绑定成功";
        });
        on("user/bind-phone", r -> {
            User u = st.session(r.token);
            return userJson(u, u);
        });
        on("user/bind-third-info", r -> {
            st.session(r.token);
            return obj("qq", 0, "wechat", 0, "weibo", 0);
        });
        on("user/account-del", r -> {
            User u = st.session(r.token);
            u.cancelled = true;
            logoutEverywhere(u);
            return "账号已注销";
        });
        on("user/token", r -> {
            User u = me(r);
            return obj("login_status", u != null && !u.cancelled ? 1 : 0, "is_forbid", 0, "is_admin", 0);
        });
        on("user/private-info", r -> obj("delete_user_agreement", "注销后，账号的资料、内容和资产将无法找回。", "delete_user_agreement_link",
                r.base + "wap-view/agreement/logoff"));
        // the site's agreement pages, which the app opens in its web view
        on("wap-view/agreement/service", r -> new StandInServer.Page("用户协议", "<p>使用本站服务即表示同意本站的用户协议。</p>"));
        on("wap-view/agreement/privacy", r -> new StandInServer.Page("隐私政策", "<p>本站按隐私政策收集和使用你的信息。</p>"));
        on("wap-view/agreement/logoff", r -> new StandInServer.Page("注销协议", "<p>注销后，账号的资料、内容和资产将无法找回。</p>"));
        // the site's list of the third-party SDKs in this build (设置 → 说明 → 第三方SDK信息共享清单)
        on("wap/download/third-party-sdk-instruction", r -> new StandInServer.Page("第三方SDK信息共享清单", "<ul>"
                + "<li>腾讯浏览服务 TBS（com.tencent.tbs）：网页浏览；无内核时使用系统 WebView</li>"
                + "<li>七牛云存储 SDK（com.qiniu）：上传音乐和附件</li>"
                + "<li>MMKV（腾讯）：本机键值存储，数据只存在本机</li>"
                + "<li>友盟统计、分享 SDK：本版本不发送数据，不提供分享</li>"
                + "<li>即时通讯 SDK：本版本不连接聊天服务器</li>"
                + "<li>一键登录 SDK、微信/QQ/微博登录：本版本不可用</li>"
                + "<li>直播推流 SDK：本版本不推流</li>"
                + "<li>字节跳动小说/内容 SDK：本版本无内容</li>"
                + "<li>地图、定位 SDK：本版本不含地图，定位只取系统最近一次的位置</li>"
                + "<li>同盾设备指纹 SDK：由设备标识生成登录、注册所带的标记</li>"
                + "<li>腾讯广告（GDT）SDK、广告上报：本版本无广告，不上报</li>"
                + "<li>建设银行 SDK、微信小程序：本版本不可用</li></ul>"));
        // the site's report page (举报): the reason picked for what is reported is kept
        on("wap-view/report", r -> {
            if (!r.s("reason").isEmpty()) {
                st.reports.add(new String[]{r.s("type"), r.s("id"), r.s("uid"), r.s("reason")});
                return new StandInServer.Page("举报", "<p>已收到举报，我们会尽快处理。</p>");
            }
            StringBuilder form = new StringBuilder("<form method=\"post\">");
            for (String reason : new String[]{"垃圾广告", "色情低俗", "违法违规", "人身攻击", "其他"}) {
                form.append("<label><input type=\"radio\" name=\"reason\" value=\"").append(reason).append("\">").append(reason).append("</label><br>");
            }
            return new StandInServer.Page("举报", form.append("<button>提交</button></form>").toString());
        });
        // the site's find-password page (忘记密码): a form that sends a code to a registered phone, then resets the password with it
        on("wap-view/user/find-password", r -> {
            String said = "";
            try {
                if (r.s("op").equals("code")) {
                    r.add("type", "2");
                    said = String.valueOf(table.get("user/send-verify-code").handle(r));
                } else if (r.s("op").equals("reset")) {
                    said = String.valueOf(table.get("user/find-pwd").handle(r));
                }
            } catch (Fail f) {
                said = f.getMessage();
            }
            return new StandInServer.Page("找回密码", "<p>" + esc(said) + "</p><form method=\"post\">手机号 <input name=\"phone\" value=\"" + esc(r.s("phone"))
                    + "\"> <button name=\"op\" value=\"code\">获取验证码</button><br>验证码 <input name=\"code\"><br>新密码 <input name=\"password\" type=\"password\">"
                    + "<br><button name=\"op\" value=\"reset\">重置密码</button></form>");
        });
        on("user/chat-setting-list", r -> {
            User u = st.session(r.token);
            JSONArray list = new JSONArray();
            for (int i = 1; i < CHAT_ITEMS.length; i++) {
                list.add(obj("item", i, "item_name", CHAT_ITEMS[i], "ignore_notice", u.chatSettings.getOrDefault(i, false)));
            }
            return list;
        });
        on("user/chat-setting", r -> {
            User u = st.session(r.token);
            int type = r.i("type", 0);
            if (type < 1 || type >= CHAT_ITEMS.length) {
                throw new Fail(1, "设置项不存在");
            }
            u.chatSettings.put(type, r.i("status", 0) == 1);
            return obj("item", type, "item_name", CHAT_ITEMS[type], "ignore_notice", u.chatSettings.get(type));
        });
        on("user/institution-auth", r -> {
            st.session(r.token);
            return obj("direct", "");
        });
        on("user/clear-location", r -> {
            st.session(r.token).location = null;
            return null;
        });
        // nearby people (type 0; by sex 1/2, 0 any: the stand-in holds no ages or heights) or the pai posts of people nearby
        // (type 1), nearest first; the asker is placed at latitude/longitude
        on("user/nearby", r -> {
            User me = st.session(r.token);
            me.location = new double[]{r.d("latitude"), r.d("longitude")};
            List<User> near = new ArrayList<>();
            for (User u : st.users.values()) {
                if (u.location != null && !u.cancelled && (r.i("type", 0) == 1 || u != me && (r.i("sex", 0) == 0 || u.gender == r.i("sex", 0)))) {
                    near.add(u);
                }
            }
            near.sort(java.util.Comparator.comparingDouble(u -> km(me.location, u.location)));
            if (r.i("type", 0) == 0) {
                return module(null, page(near, r, u -> with(userJson(u, me), "distance", String.format("%.1fkm", km(me.location, u.location)))));
            }
            List<Post> posts = new ArrayList<>();
            for (User u : near) {
                for (Post p : st.posts.values()) {
                    if (p.pai && p.authorId == u.id) {
                        posts.add(0, p);
                    }
                }
            }
            return module(null, page(posts, r, p -> with(postJson(p, me, r), "distance",
                    String.format("%.1fkm", km(me.location, st.users.get(p.authorId).location)))));
        });
        on("user/update", r -> {
            User u = st.session(r.token);
            if (r.params.containsKey("nickname")) {
                u.nickname = r.s("nickname");
            }
            if (r.params.containsKey("avatar")) {
                u.avatar = r.s("avatar");
            }
            if (r.params.containsKey("sign")) {
                u.sign = r.s("sign");
                u.datingReview = 0; // the sign is the dating declaration: saving the dating profile sends it for review
            }
            for (String key : DATING_INFO) {
                if (r.params.containsKey(key)) {
                    u.datingInfo.put(key, r.s(key));
                }
            }
            u.gender = r.i("gender", u.gender);
            return userJson(u, u);
        });
        on("user/im-account", r -> "im" + st.session(r.token).id);
        on("message/chat-init", r -> {
            User me = st.session(r.token), other = st.user(r.i("uid", r.i("user_id", 0)));
            return obj("user", userJson(other, me), "im_account", "im" + other.id, "is_follow", me.follows.contains(other.id) ? 1 : 0,
                    "in_blacklist", me.blacklist.contains(other.id) ? 1 : 0);
        });
        on("user/blacklist", r -> {
            User me = st.session(r.token), other = st.user(r.i("uid", 0));
            if ("0".equals(r.s("type"))) {
                me.blacklist.add(other.id);
                me.follows.remove(other.id);
            } else {
                me.blacklist.remove(other.id);
            }
            return null;
        });
        on("user/national-mobile", r -> {
            JSONArray list = new JSONArray();
            String[][] rows = {{"中国", "CN", "86"}, {"中国香港", "HK", "852"}, {"中国澳门", "MO", "853"}, {"中国台湾", "TW", "886"}};
            for (String[] c : rows) {
                list.add(obj("name", c[0], "short_name", c[1], "intelcode", c[2], "phone_length", c[2].equals("86") ? 11 : 8));
            }
            return list;
        });
        on("init/login", r -> obj("login_tip", ""));
        on("user/verify-my-phone-type", r -> {
            User u = st.session(r.token);
            return obj("type", u.phone.isEmpty() ? 0 : 1, "phone", u.phone);
        });
    }

    /** Outside sign-in (WeChat/QQ/Weibo/one-tap) and outside platforms can't be had: each answers refused. */
    private void outsideServices() {
        for (String p : new String[]{"user/umeng-login", "user/umeng-token-decode", "user/find-user-by-umeng", "user/third-login",
                "user/bind-platform-account", "user/change-platform-pre", "user/change-platform-unbind-user"}) {
            on(p, r -> {
                throw new Fail(1, "第三方登录不可用");
            });
        }
        for (String p : new String[]{"tbk/check-auth", "tbk/tbk-link"}) {
            on(p, r -> {
                throw new Fail(1, "外部平台授权不可用");
            });
        }
        on("tool/download-token", r -> {
            throw new Fail(1, "文件存储服务不可用");
        });
        on("cloud/game-list", r -> {
            throw new Fail(1, "云游戏服务不可用");
        });
        on("plugins/xiaoe/login", r -> {
            throw new Fail(1, "小鹅通服务不可用");
        });
    }

    // ---- coupons ----

    private void coupons() {
        on("coupon/user-list", r -> {
            User u = st.session(r.token);
            List<Coupon> mine = coupons(u, c -> c.status() == 1);
            int order = r.i("order_type", 0);
            if (order == 1) {
                mine.sort((a, b) -> Long.compare(b.getAt, a.getAt));
            } else if (order == 2) {
                mine.sort((a, b) -> Long.compare(a.expireAt, b.expireAt));
            }
            JSONArray menu = new JSONArray();
            String[] names = {"默认排序", "最新领取", "即将过期"};
            for (int i = 0; i < names.length; i++) {
                menu.add(obj("type", i, "name", names[i], "selected", i == order ? 1 : 0));
            }
            return obj("order", menu, "list", page(mine, r, c -> couponJson(c, false)));
        });
        on("coupon/user-record", r -> {
            int status = r.i("status", 2);
            return page(coupons(st.session(r.token), c -> c.status() == status), r, c -> couponJson(c, false));
        });
        on("coupon/user-view", r -> {
            Coupon c = st.coupons.get(r.i("user_coupon_id", 0));
            if (c == null || c.uid != st.session(r.token).id) {
                throw new Fail(1, "优惠券不存在");
            }
            boolean show = r.i("is_show", 0) == 1 && c.status() == 1;
            if (show && c.qrKey.isEmpty()) {
                c.qrKey = "c" + c.id + "-" + st.randomDigits(8);
            }
            return couponJson(c, show);
        });
        on("coupon/confirm-info", r -> couponJson(byQr(r), false));
        on("coupon/confirm", r -> {
            st.session(r.token);
            Coupon c = byQr(r);
            if (c.id != r.i("user_coupon_id", c.id)) {
                throw new Fail(1, "优惠券不匹配");
            }
            c.status = 2;
            return "核销成功";
        });
        on("coupon/delete", r -> {
            User u = st.session(r.token);
            for (String id : r.s("user_coupon_ids").split(",")) {
                Coupon c = st.coupons.get(toInt(id));
                if (c != null && c.uid == u.id) {
                    c.status = 3;
                }
            }
            return "删除成功";
        });
    }

    private List<Coupon> coupons(User u, Predicate<Coupon> test) {
        List<Coupon> list = new ArrayList<>();
        for (Coupon c : st.coupons.values()) {
            if (c.uid == u.id && test.test(c)) {
                list.add(c);
            }
        }
        return list;
    }

    private Coupon byQr(Req r) throws Fail {
        for (Coupon c : st.coupons.values()) {
            if (!c.qrKey.isEmpty() && c.qrKey.equals(r.s("qr_key")) && c.status() == 1) {
                return c;
            }
        }
        throw new Fail(1, "二维码无效或优惠券已使用");
    }

    private JSONObject couponJson(Coupon c, boolean withQr) {
        return obj("user_coupon_id", c.id, "name", c.name, "amount", yuan(c.amountFen), "min_amount", yuan(c.minFen), "status", c.status(),
                "get_time", date(c.getAt), "expire_time", date(c.expireAt), "qr_key", withQr ? c.qrKey : "");
    }

    // ---- posts (forum threads and pai), replies, likes, collections ----

    private void posts() {
        on("forum/publish", r -> publish(r, false));
        on("side/publish", r -> publish(r, true));
        on("upload/file", r -> {
            st.session(r.token);
            return r.base + st.keepFile(r.s("name"), Base64.getDecoder().decode(r.s("data")));
        });
        // token for the Qiniu-style form upload at qiniu/upload (StandInServer.qiniuUpload); policy as Qiniu's SDK reads it
        on("tool/upload-token", r -> {
            String policy = obj("scope", "files", "deadline", System.currentTimeMillis() / 1000 + 3600).toJSONString();
            String token = "standin:" + st.randomDigits(16) + ":" + Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8));
            st.uploadTokens.put(token, st.session(r.token).id);
            return obj("token", token);
        });
        on("forum/reply", r -> {
            User u = st.session(r.token);
            Post p = post(r.i("tid", 0));
            Reply re = new Reply();
            re.id = st.id();
            re.authorId = u.id;
            re.content = need(r, "content", "回复内容不能为空");
            re.answersPid = r.i("reply_uid", 0);
            p.replies.add(re);
            return obj("pid", re.id, "replies", p.replies.size());
        });
        on("video/reply", r -> {
            // comments on a short-video post (type 0); paid videos (type 1) do not exist here
            User u = st.session(r.token);
            int id = r.i("id", 0);
            List<Reply> replies = r.i("type", 0) == 1 || st.videos.containsKey(id) ? video(id).replies : post(id).replies;
            Reply re = new Reply();
            re.id = st.id();
            re.authorId = u.id;
            re.content = need(r, "content", "评论内容不能为空");
            // an answer (reply_id: a comment of this video or post) goes under that comment
            int replyId = r.i("reply_id", 0);
            Reply to = replies.stream().filter(c -> c.id == replyId).findFirst().orElse(null);
            if (replyId != 0 && to == null) {
                throw new Fail(1, "评论不存在");
            }
            (to == null ? replies : to.answers).add(re);
            JSONObject reply = obj("id", re.id, "username", u.nickname, "content", re.content, "reply_num", "0", "items", new JSONArray());
            return obj("reply", obj("ret", 0, "text", "", "data", reply), "reply_num", String.valueOf(replies.size()));
        });
        on("forum/thread-view", r -> threadView(r));
        // the thread's own page, which its share link names (wap-view/thread/<tid>)
        on("wap-view/thread/", r -> {
            Post p = post(toInt(r.path.substring(r.path.lastIndexOf('/') + 1)));
            if (p.onlyAuthor && (me(r) == null || me(r).id != p.authorId)) {
                throw new Fail(1, "内容不存在或已删除");
            }
            return new StandInServer.Page(esc(p.title), "<div class=\"content\">" + esc(p.content).replace("\n", "<br>") + "</div>");
        });
        // a board's own page, which its share link names (wap-view/forum/<fid>): its name and its threads' titles
        on("wap-view/forum/", r -> {
            int fid = toInt(r.path.substring(r.path.lastIndexOf('/') + 1));
            StringBuilder body = new StringBuilder("<ul class=\"threads\">");
            for (Object o : posts(r, p -> !p.pai && inBoard(p, fid))) {
                body.append("<li>").append(esc(((JSONObject) o).getString("title"))).append("</li>");
            }
            return new StandInServer.Page(esc(boardName(fid)), body.append("</ul>").toString());
        });
        // the edit page a thread's author gets (allow_edit_url), opened in the app's web page with its login cookie: the title and content
        on("wap-view/thread/edit", r -> {
            Post p = post(r.i("tid", 0));
            if (me(r) == null || me(r).id != p.authorId) {
                throw new Fail(1, "无权编辑");
            }
            if (!r.s("title").trim().isEmpty()) {
                p.title = r.s("title").trim();
                p.content = r.s("content");
            }
            return new StandInServer.Page("编辑帖子", "<form method=\"post\">标题 <input name=\"title\" value=\"" + esc(p.title) + "\"><br><textarea name=\"content\">"
                    + esc(p.content) + "</textarea><br><button>保存</button></form>");
        });
        on("forum/delete-reply", r -> {
            User u = st.session(r.token);
            Post p = post(r.i("tid", 0));
            int pid = r.i("pid", 0);
            if (!p.replies.removeIf(re -> re.id == pid && (re.authorId == u.id || p.authorId == u.id))) {
                throw new Fail(1, "无权删除");
            }
            return null;
        });
        on("forum/publish-init", r -> {
            JSONArray ranges = new JSONArray();
            ranges.add(obj("type", "0", "name", "所有人可见"));
            ranges.add(obj("type", "2", "name", "仅自己可见"));
            // the rewards an attachment's download may ask for (AccessorySelectActivity takes the first by default)
            JSONArray rewards = new JSONArray();
            rewards.add(obj("cash", "0", "title", "免费"));
            rewards.add(obj("cash", "1", "title", "1元"));
            rewards.add(obj("cash", "5", "title", "5元"));
            return obj("forum_name", boardName(r.i("fid", 0)), "show_range", ranges, "reward_step", rewards,
                    "qiniu_prefix", r.base + "files/");
        });
        on("forum/publish-info", r -> {
            Post p = post(r.i("tid", 0));
            if (p.authorId != st.session(r.token).id) {
                throw new Fail(1, "无权编辑");
            }
            return obj("target_id", p.id, "target_fid", p.fid, "title", p.title, "summary", p.summary,
                    "items_data", new JSONArray(Collections.singletonList(obj("type", 1, "content", p.content))));
        });
        on("forum/check-anonymous", r -> obj("anonymous", 0));
        on("forum/ping", r -> {
            Post p = like(r, r.i("tid", 0), r.i("type", 1) == 1);
            return obj("pingnum", p.likes.size());
        });
        // the tap toggles the like; no data (the app reads side/like as BaseEntity<Void>)
        on("side/like", r -> {
            int me = st.session(r.token).id, id = r.i("side_id", 0);
            Video v = st.videos.get(id);
            if (v == null) {
                like(r, id, !post(id).likes.contains(me));
            } else if (!v.likes.remove(me)) {
                v.likes.add(me);
            }
            return null;
        });
        on("forum/collect", r -> {
            Post p = post(r.i("tid", 0));
            boolean now = p.collectors.contains(st.session(r.token).id);
            return collect(r, p, r.params.containsKey("is_collect") ? r.i("is_collect", 1) == 1 : !now);
        });
        on("side/collect", r -> {
            Post p = post(r.i("side_id", 0));
            return collect(r, p, !p.collectors.contains(st.session(r.token).id));
        });
        on("forum/delete-thread", r -> delete(r, r.i("tid", 0)));
        on("side/delete", r -> delete(r, r.i("side_id", 0)));
        on("forum/favor", r -> {
            User u = st.session(r.token);
            if (r.i("favor", 1) == 1) {
                u.favorForums.add(r.i("fid", 0));
            } else {
                u.favorForums.remove(r.i("fid", 0));
            }
            return null;
        });
        // a board's threads; a group's page (the forum tab's 本地生活) lists the threads of its boards too
        on("forum/plate-index", r -> {
            int fid = r.i("fid", 0);
            User me = me(r);
            int tab = r.i("tab_id", 0);
            JSONArray tabs = new JSONArray();
            tabs.add(obj("tab_id", 0, "tab_name", "最新"));
            tabs.add(obj("tab_id", 1, "tab_name", "热门"));
            int typeid = r.i("typeid", 0);
            return module(obj("tabid", 0, "tabs", tabs, "forum", obj("fid", fid, "name", boardName(fid), "isfavor", me != null && me.favorForums.contains(fid) ? 1 : 0,
                    "type", boardTypes(fid)), "share", obj("title", boardName(fid), "url", r.base + "wap-view/forum/" + fid, "desc", "", "image", "", "direct", "")),
                    posts(r, p -> !p.pai && inBoard(p, fid) && (tab == 0 || p.likes.size() > 0) && (typeid == 0 || p.typeid == typeid)));
        });
        // Topics are the #name# tags of pai posts; a topic's id is its name. No topic: every pai post.
        // Type 2 (hot): the most liked and replied first, as in message/daily-recommend; else the newest first.
        on("side/topic-list", r -> {
            Predicate<Post> inTopic = p -> p.pai && (r.s("topic_id").isEmpty() || p.content.contains("#" + r.s("topic_id") + "#"));
            if (r.i("type", 1) != 2) {
                return module(null, posts(r, inTopic));
            }
            List<Post> hot = new ArrayList<>(st.posts.values());
            hot.removeIf(inTopic.negate());
            hot.sort((a, b) -> b.likes.size() + b.replies.size() - a.likes.size() - a.replies.size());
            User me = me(r);
            return module(null, page(hot, r, p -> postJson(p, me, r)));
        });
        on("side/new-topic", r -> {
            Map<String, Integer> topics = new java.util.LinkedHashMap<>();
            for (Post p : st.posts.values()) {
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("#([^#\\s]+)#").matcher(p.pai ? p.content : "");
                while (m.find()) {
                    topics.merge(m.group(1), 1, Integer::sum);
                }
            }
            List<String> names = new ArrayList<>(topics.keySet());
            Collections.reverse(names);
            return module(null, page(names, r, t -> obj("id", t, "name", t, "desc", topics.get(t) + "条动态", "is_follow", 0)));
        });
        on("forum/search-thread", r -> {
            User me = me(r);
            String kw = r.s("keyword");
            if (r.i("me", 0) == 1 && me == null) {
                throw new Fail(1001, "请先登录");
            }
            return module(null, posts(r, p -> !p.pai && (p.title + p.content).contains(kw) && (r.i("me", 0) == 0 || p.authorId == me.id)
                    && inBoard(p, r.i("fid", 0))));
        });
        on("forum/like-list", r -> module(null, users(r, new ArrayList<>(post(r.i("tid", 0)).likes))));
        on("side/like-list", r -> module(null, users(r, new ArrayList<>(post(r.i("side_id", 0)).likes))));
        on("message/daily-recommend", r -> {
            List<Post> hot = new ArrayList<>(st.posts.values());
            hot.sort((a, b) -> b.likes.size() + b.replies.size() - a.likes.size() - a.replies.size());
            User me = me(r);
            hot.removeIf(p -> p.onlyAuthor && (me == null || me.id != p.authorId));
            return page(hot, r, p -> postJson(p, me, r));
        });
    }

    /** Board fid's theme types, {"types": [{typeid, typename}]}; none for a board group. */
    private JSONObject boardTypes(int fid) {
        JSONArray types = new JSONArray();
        if (st.boards.containsKey(fid)) {
            st.boards.get(fid).types.forEach((typeid, typename) -> types.add(obj("typeid", typeid, "typename", typename)));
        }
        return obj("types", types);
    }

    /** Whether p is in board fid or, fid being a board group, in one of its boards; fid 0: every board. */
    private boolean inBoard(Post p, int fid) {
        return fid == 0 || p.fid == fid || st.boards.containsKey(p.fid) && st.boards.get(p.fid).group == fid;
    }

    /** A board's name, else a board group's; "" for no board (fid 0: every board). */
    private String boardName(int fid) {
        State.Board b = st.boards.get(fid);
        return b != null ? b.name : st.boardGroups.getOrDefault(fid, "");
    }

    private Object publish(Req r, boolean pai) throws Fail {
        User u = st.session(r.token);
        Post p = new Post();
        p.pai = pai;
        p.fid = r.i("target_fid", r.i("fid", 0));
        p.title = r.s("title");
        p.summary = r.s("summary");
        // the theme type picked in the board's editor: its ThemeTypeEntity holding that one type
        JSONArray picked = r.s("themeTypeEntity").isEmpty() ? null : JSON.parseObject(r.s("themeTypeEntity")).getJSONArray("types");
        p.typeid = picked == null || picked.isEmpty() ? 0 : picked.getJSONObject(0).getIntValue("typeid");
        p.onlyAuthor = "2".equals(r.s("show_range"));
        StringBuilder text = new StringBuilder(r.s("content"));
        JSONArray items = JSON.parseArray(r.s("items_data").isEmpty() ? "[]" : r.s("items_data"));
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            if (item instanceof JSONObject && ((JSONObject) item).getString("content") != null) {
                text.append(text.length() > 0 ? "\n" : "").append(((JSONObject) item).getString("content"));
            }
        }
        p.content = text.toString();
        if (p.title.isEmpty() && p.content.isEmpty()) {
            throw new Fail(1, "内容不能为空");
        }
        int mark = r.i("ai_declaration_id", 0);
        p.aiMark = mark > 0 && mark <= AI_MARKS.length ? AI_MARKS[mark - 1] : "";
        p.id = st.id();
        p.authorId = u.id;
        st.posts.put(p.id, p);
        if (pai && !r.s("images").isEmpty()) {
            st.paiImages.put(p.id, JSON.parseArray(r.s("images"), String.class));
        } else if (!pai && !r.s("uploadFiles").isEmpty()) {
            // a thread's pictures: the files its editor uploaded (upload/file), each with the URL it got
            List<String> urls = new ArrayList<>();
            for (Object file : JSON.parseArray(r.s("uploadFiles"))) {
                urls.add(((JSONObject) file).getString("url"));
            }
            st.paiImages.put(p.id, urls);
        }
        st.gold(u, State.GOLD_FOR_POST, "发帖奖励");
        return obj("id", p.id, "order_id", 0);
    }

    /** The thread page: server-rendered HTML plus the bottom bar's params. */
    private Object threadView(Req r) throws Fail {
        Post p = post(r.i("tid", 0));
        User me = me(r), author = st.users.get(p.authorId);
        // a post shown only to its author (show_range 2) is, to anyone else, as the lists have it: not there
        if (p.onlyAuthor && (me == null || me.id != p.authorId)) {
            throw new Fail(1, "内容不存在或已删除");
        }
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>").append(esc(p.title)).append("</title></head><body>")
                .append("<h1>").append(esc(p.title)).append("</h1><p class=\"author\">").append(esc(author.nickname)).append(" · ")
                .append(date(p.time));
        // another signed-in user's 关注 / 已关注 (QF.post.follow, put in by the app, which answers client_follow with the new state)
        boolean follows = me != null && me.follows.contains(author.id);
        if (me != null && me.id != author.id) {
            html.append(" <span id=\"follow\" onclick=\"").append(esc("window.QF&&QF.post&&QF.post.follow(follow_status,'client_follow')")).append("\">")
                    .append(follows ? "已关注" : "关注").append("</span>");
        }
        html.append("</p>");
        // the thread's own content opens page 1; later pages hold only their replies
        int page = Math.max(1, r.i("page", 1)), size = PAGE_SIZE;
        if (page == 1) {
            html.append(p.aiMark.isEmpty() ? "" : "<p class=\"ai\">" + esc(p.aiMark) + "</p>").append("<div class=\"content\">").append(esc(p.content).replace("\n", "<br>")).append("</div>");
            for (String url : st.paiImages.getOrDefault(p.id, new ArrayList<>())) {
                html.append("<img src=\"").append(esc(url)).append("\">");
            }
            // each red packet sent to this post (target type 2) with parts left: 领取红包 opens the site's page that hands one out (QF openUrl, put in by the app)
            for (RedPacket rp : st.packets.values()) {
                if (rp.targetType == 2 && rp.targetId == p.id && rp.taken.size() < rp.count) {
                    html.append("<p class=\"packet\" onclick=\"").append(esc("window.QF&&QF('openUrl',{url:'" + r.base + "wap-view/packet/open?id=" + rp.id + "'})"))
                            .append("\">领取红包</p>");
                }
            }
        }
        // share_index 1: the newest reply first; page_num 1: only the author's replies; then PAGE_SIZE of them to a page
        List<Reply> replies = new ArrayList<>(p.replies);
        if (r.i("share_index", 0) == 1) {
            Collections.reverse(replies);
        }
        if (r.i("page_num", 0) == 1) {
            replies.removeIf(re -> re.authorId != p.authorId);
        }
        int totalPages = Math.max(1, (replies.size() + size - 1) / size);
        // the replies' box, which client_view_reply (the app's 评论 button and its "open at comments") scrolls into view
        html.append("<div id=\"replies\">");
        for (Reply re : replies.subList(Math.min(replies.size(), (page - 1) * size), Math.min(replies.size(), page * size))) {
            // a tap answers this reply (QF.post.replyUser, put in by the app); an answer starts with 回复 <whom it answers>
            String name = st.users.get(re.authorId).nickname, tag = re.authorId == p.authorId ? "楼主" : "";
            Reply to = p.replies.stream().filter(o -> o.id == re.answersPid).findFirst().orElse(null);
            html.append("<div class=\"reply\" id=\"pid").append(re.id).append("\" onclick=\"").append(esc("window.QF&&QF.post&&QF.post.replyUser("
                    + re.id + "," + re.authorId + "," + JSON.toJSONString(name) + "," + JSON.toJSONString(tag) + ")")).append("\"><b>").append(esc(name))
                    .append("</b>: ").append(to == null ? "" : "回复 " + esc(st.users.get(to.authorId).nickname) + ": ").append(esc(re.content)).append("</div>");
        }
        // client_comment_user (the app's call once a reply is sent) adds it to that box as the replies above read; its content is
        // HTML (the app puts smileys in as images)
        html.append("</div><script>function client_view_reply(){document.getElementById('replies').scrollIntoView();}"
                + "function client_comment_user(pid,name,avatar,content,toName){var e=function(s){return String(s).replace(/&/g,'&amp;')"
                + ".replace(/</g,'&lt;').replace(/>/g,'&gt;');};document.getElementById('replies').insertAdjacentHTML('beforeend',"
                + "'<div class=\"reply\"><b>'+e(name)+'</b>: '+(toName?'回复 '+e(toName)+': ':'')+content+'</div>');}"
                + "var follow_status=" + (follows ? 1 : 0) + ";function client_follow(f){follow_status=f;"
                + "document.getElementById('follow').innerHTML=f==1?'已关注':'关注';}</script></body></html>");
        String link = r.base + "wap-view/thread/" + p.id;
        JSONObject params = obj("tid", p.id, "fid", p.fid, "touid", p.authorId, "threadTitle", p.title, "sharelink", link, "sharecontent",
                p.content.length() > 60 ? p.content.substring(0, 60) : p.content, "is_can_del", me != null && me.id == p.authorId ? 1 : 0,
                "is_delete", 0, "totalpages", totalPages, "isfavor", me != null && p.collectors.contains(me.id) ? 1 : 0,
                "isping", me != null && p.likes.contains(me.id) ? 1 : 0, "pingnum", p.likes.size(), "replies", p.replies.size(),
                "totalReplies", p.replies.size(), "allow_like", 1, "allow_reply", 1, "shareTitle", p.title, "author", author.nickname,
                "package_open", st.settings.get("package_open"), "allow_edit_url", me != null && me.id == p.authorId ? r.base + "wap-view/thread/edit?tid=" + p.id : "");
        return obj("params", params, "data", html.toString());
    }

    private Post like(Req r, int id, boolean like) throws Fail {
        User u = st.session(r.token);
        Post p = post(id);
        if (like) {
            p.likes.add(u.id);
        } else {
            p.likes.remove(u.id);
        }
        return p;
    }

    private Object collect(Req r, Post p, boolean collect) throws Fail {
        User u = st.session(r.token);
        if (collect) {
            p.collectors.add(u.id);
        } else {
            p.collectors.remove(u.id);
        }
        return obj("favorite", collect ? 1 : 0);
    }

    private Object delete(Req r, int id) throws Fail {
        User u = st.session(r.token);
        Post p = post(id);
        if (p.authorId != u.id) {
            throw new Fail(1, "无权删除");
        }
        st.posts.remove(p.id);
        return null;
    }

    // ---- pages that links open: all boards, paid videos ----

    private void linkPages() {
        // every board under its group with its theme types; isfavor: whether user uid (none given: the signed-in user) favours it
        on("forum/forums", r -> {
            User u = r.s("uid").isEmpty() ? me(r) : st.user(r.i("uid", 0));
            JSONArray forums = new JSONArray();
            for (Map.Entry<Integer, String> group : st.boardGroups.entrySet()) {
                JSONArray boards = new JSONArray();
                for (State.Board b : st.boards.values()) {
                    if (b.group == group.getKey()) {
                        boards.add(obj("fid", String.valueOf(b.fid), "name", b.name, "isfavor", u != null && u.favorForums.contains(b.fid) ? 1 : 0,
                                "type", boardTypes(b.fid)));
                    }
                }
                forums.add(obj("fid", group.getKey(), "name", group.getValue(), "subforum", boards));
            }
            return obj("forums", forums);
        });
        // the paid videos: one module of recommended videos (type 220) on the first page; none held, no module
        on("video/pay-list", r -> {
            JSONArray items = new JSONArray();
            for (Video v : st.videos.values()) {
                if (v.needPay == 1) {
                    items.add(obj("id", v.id, "title", v.title, "view_num", String.valueOf(v.viewers.size()), "need_pay", 1, "tag_type", 1,
                            "attach", obj("origin_url", videoUrl(r, v) + ".jpg")));
                }
            }
            JSONArray feed = new JSONArray();
            if (r.i("page", 1) == 1 && !items.isEmpty()) {
                feed.add(obj("type", 220, "line", 0, "data", obj("items", items)));
            }
            return obj("top", new JSONArray(), "head", new JSONArray(), "feed", feed, "ext", new JSONObject(), "cursors", "");
        });
    }

    private static double km(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]), dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.pow(Math.sin(dLng / 2), 2);
        return 12742 * Math.asin(Math.sqrt(h));
    }

    private static JSONObject with(JSONObject o, String key, Object value) {
        o.put(key, value);
        return o;
    }

    private Video video(int id) throws Fail {
        Video v = st.videos.get(id);
        if (v == null) {
            throw new Fail(1, "视频不存在");
        }
        return v;
    }

    /** Where the stand-in would serve video v's file (it holds no media). */
    private static String videoUrl(Req r, Video v) {
        return r.base + "files/video/" + v.id + ".mp4";
    }

    private Post post(int id) throws Fail {
        Post p = st.posts.get(id);
        if (p == null) {
            throw new Fail(1, "内容不存在或已删除");
        }
        return p;
    }

    /** The page of posts that pass the test, newest first. */
    private JSONArray posts(Req r, Predicate<Post> test) {
        List<Post> list = new ArrayList<>();
        User me = me(r);
        for (Post p : st.posts.values()) {
            if (test.test(p) && (!p.onlyAuthor || me != null && me.id == p.authorId)) {
                list.add(0, p);
            }
        }
        return page(list, r, p -> postJson(p, me, r));
    }

    private JSONArray users(Req r, List<Integer> ids) {
        User me = me(r);
        return page(ids, r, id -> userJson(st.users.get(id), me));
    }

    private JSONObject postJson(Post p, User viewer, Req r) {
        return obj("id", p.id, "tid", p.id, "side_id", p.pai ? p.id : 0, "fid", p.fid, "title", p.title.isEmpty() ? p.content : p.title, "content", p.content,
                "direct", r.base + "wap-view/thread/" + p.id, "author", userJson(st.users.get(p.authorId), viewer),
                "like_num", p.likes.size(), "is_liked", viewer != null && p.likes.contains(viewer.id) ? 1 : 0,
                "is_collect", viewer != null && p.collectors.contains(viewer.id) ? 1 : 0, "reply_num", p.replies.size(), "created_at", date(p.time),
                "images", st.paiImages.getOrDefault(p.id, new ArrayList<>()));
    }

    /** A post row's module: 111 without pictures, 112 with one or two, 113 with three or more. */
    private static int postType(JSONObject post) {
        int pictures = post.containsKey("images") ? post.getJSONArray("images").size() : 0;
        return pictures >= 3 ? 113 : pictures > 0 ? 112 : 111;
    }

    // ---- people: follows, profiles, meet (dating) ----

    private void people() {
        // the anchor's live show: opened and ended (no stream here, so no gifts)
        on("live/create", r -> {
            User me = st.session(r.token);
            me.lives++;
            State.Live live = new State.Live();
            live.id = st.id();
            live.anchorId = me.id;
            st.liveRooms.put(live.id, live);
            return obj("id", live.id, "user", userJson(me, me));
        });
        on("live/close", r -> {
            User me = st.session(r.token);
            State.Live live = st.liveRooms.get(r.i("live_id", 0));
            if (live != null && live.anchorId == me.id) {
                live.ended = true;
            }
            return obj("gift_num", "0", "live_num", String.valueOf(me.lives));
        });
        on("user/follow", r -> {
            User me = st.session(r.token);
            int type = r.i("type", 1);
            if (type == 2) {
                st.user(r.i("fans_id", 0)).follows.remove(me.id);
                return "已移除粉丝";
            }
            User other = st.user(r.i("user_id", 0));
            if (other.id == me.id) {
                throw new Fail(1, "不能关注自己");
            }
            if (type == 1) {
                me.follows.add(other.id);
            } else {
                me.follows.remove(other.id);
            }
            return type == 1 ? "关注成功" : "已取消关注";
        });
        // the user's own page, which the profile's share link names (wap-view/homepage/profile/<uid>): the name and signature
        on("wap-view/homepage/profile/", r -> {
            User u = st.user(toInt(r.path.substring(r.path.lastIndexOf('/') + 1)));
            return new StandInServer.Page(esc(u.nickname), u.sign.isEmpty() ? "" : "<p>" + esc(u.sign) + "</p>");
        });
        on("user/userinfo", r -> {
            // a cancelled account's page still loads, marked logged off
            User me = me(r), u = r.s("uid").isEmpty() && me != null ? me : st.users.get(r.i("uid", 0));
            if (u == null) {
                throw new Fail(1, "用户不存在");
            }
            int follow = me != null && me.follows.contains(u.id) ? 1 : 0, followed = me != null && u.follows.contains(me.id) ? 1 : 0;
            int black = me != null && me.blacklist.contains(u.id) ? 1 : 0;
            JSONObject ext = obj("user", userJson(u, me), "is_user", 1, "is_logoff", u.cancelled ? 1 : 0, "is_follow", follow, "is_be_followed", followed,
                    "in_blacklist", black, "in_her_blacklist", me != null && u.blacklist.contains(me.id) ? 1 : 0,
                    "home_page_privacy", obj("user_list_who", 0, "user_list_how_long", 0), "share", obj("title", u.nickname, "url", r.base + "wap-view/homepage/profile/" + u.id),
                    "tabs", JSONArray.parseArray("[{\"type\":1,\"text\":\"动态\"},{\"type\":3,\"text\":\"资料\"}]"));
            if (st.infos.values().stream().anyMatch(i -> i.uid == u.id)) {
                ext.getJSONArray("tabs").add(obj("type", 4, "text", "分类信息"));
            }
            JSONObject page = module(ext, posts(r, p -> p.authorId == u.id));
            page.putAll(obj("user_id", u.id, "username", u.username, "is_follow", follow, "is_be_followed", followed, "in_blacklist", black));
            int fans = 0, hot = 0;
            for (User x : st.users.values()) {
                fans += x.follows.contains(u.id) ? 1 : 0;
            }
            for (Post p : st.posts.values()) {
                hot += p.authorId == u.id ? p.likes.size() : 0;
            }
            JSONObject card = userJson(u, me);
            card.put("is_followed", me == u ? -1 : follow);
            page.getJSONArray("top").add(obj("type", 134, "line", 0, "data", obj("user", card, "fans", fans, "follows", u.follows.size(), "hot", hot)));
            if (u.companyAlbum != null) {
                page.getJSONArray("head").add(obj("type", 135, "line", 0, "data", obj("user_id", u.id, "username", u.nickname.isEmpty() ? u.username : u.nickname,
                        "phone", u.phone, "desc", u.sign, "attaches", JSON.parseArray(u.companyAlbum), "max_num", 9)));
            }
            return page;
        });
        on("user/company-album", r -> {
            JSON.parseArray(need(r, "attaches", "相册不能为空"));
            st.session(r.token).companyAlbum = r.s("attaches");
            return "保存成功";
        });
        on("user/profile", r -> {
            User u = st.user(r.i("uid", 0)), me = me(r);
            return module(obj("user", userJson(u, me), "follow_num", u.follows.size()), posts(r, p -> p.authorId == u.id));
        });
        on("user/list", r -> {
            // paged after the last post of the previous page (last_post_id), newest first; a cancelled account's too
            User u = st.users.get(r.i("uid", 0));
            if (u == null) {
                throw new Fail(1, "用户不存在");
            }
            int last = r.i("last_post_id", 0);
            return module(null, posts(r, p -> p.authorId == u.id && (last == 0 || p.id < last)));
        });
        on("user/center", r -> {
            User u = st.session(r.token);
            return module(obj("user", userJson(u, u), "gold", u.gold, "balance", yuan(u.cashFen), "follow_num", u.follows.size(),
                    "coupon_num", coupons(u, c -> c.status() == 1).size()), new JSONArray());
        });
        on("side/hot-user-list", r -> {
            List<Integer> ids = new ArrayList<>();
            User me = me(r);
            for (User u : st.users.values()) {
                if (!u.cancelled && u != me) {
                    ids.add(u.id);
                }
            }
            ids.sort((a, b) -> postsBy(b) - postsBy(a));
            // each user also carries its dating card (age, height, job, vip, online: the make-friends column's cards)
            JSONArray list = users(r, ids);
            for (Object o : list) {
                datingHeader(st.users.get(((JSONObject) o).getIntValue("user_id"))).forEach(((JSONObject) o)::putIfAbsent);
            }
            JSONObject page = module(null, list);
            if (!st.meetNotice.isEmpty()) {
                page.getJSONArray("head").add(obj("type", 2108, "line", 0, "data", obj("icon", "", "content", st.meetNotice, "show_close", 1)));
            }
            return page;
        });
        on("user/jiaoyou-info", r -> {
            // logged out (no viewer): not joined, no review, no friendship
            User me = me(r), u = st.user(r.i("uid", 0));
            String choice = (me == null ? "" : me.id) + ">" + u.id, back = u.id + ">" + (me == null ? "" : me.id);
            boolean friends = me != null && Integer.valueOf(1).equals(st.meetChoices.get(choice)) && Integer.valueOf(1).equals(st.meetChoices.get(back));
            return obj("join_status", joinStatus(u), "join_status_me", me == null ? 0 : joinStatus(me), "review_status_me", me == null ? -1 : me.datingReview, "is_friend", friends ? 1 : 0, "privacy_status", 0, "is_meet_vip", 0,
                    "declaration", u.sign, "photos_num", u.datingPhotos.size(),
                    "photos", new JSONArray(u.datingPhotos.stream().map(f -> (Object) obj("url", r.base + f, "big_url", r.base + f, "key", f)).collect(java.util.stream.Collectors.toList())), "audio", obj("url", "", "attach_time", 0), "list", datingInfo(u),
                    "list_visible", obj("constellation", u.datingInfo.containsKey("birthday") && !u.datingInfo.get("birthday").isEmpty() ? 1 : 0,
                            "weight", 1, "education", 1, "job", 1, "income", 1, "house", 1, "car", 1, "marital_status", 1));
        });
        on("meet/home", r -> {
            User me = me(r), u = st.user(toInt(r.s("uid")));
            if (me != null && me != u) {
                st.meetVisits.add(new int[]{me.id, u.id, now()});
            }
            JSONObject page = module(obj("user", userJson(u, me), "login_vip", 0, "chat_unlock", 0, "chat_unlock_card", 0,
                    "chat_info", obj("user_id", String.valueOf(u.id), "username", datingName(u), "avatar", u.avatar)), new JSONArray());
            page.put("top", new JSONArray(Collections.singletonList(obj("type", 154, "line", 0, "data", datingHeader(u)))));
            return page;
        });
        on("meet/unlock-chat", r -> {
            st.user(r.i("uid", 0));
            st.session(r.token);
            throw new Fail(1, "解锁聊天需要开通会员，支付服务不可用");
        });
        on("meet/name-info", r -> {
            User u = st.session(r.token);
            return obj("need_change", u.datingName.isEmpty() ? 1 : 0, "nickname", u.datingName.isEmpty() ? u.nickname : u.datingName,
                    "list", new JSONArray(Collections.singletonList(u.nickname)));
        });
        on("meet/update-nickname", r -> {
            String name = need(r, "nickname", "昵称不能为空");
            if (name.length() < 2 || name.length() > 12) {
                throw new Fail(1, "昵称为2-12个字");
            }
            st.session(r.token).datingName = name;
            return null;
        });
        on("meet/gift-received", r -> meetGifts(st.session(r.token), 1, r));
        on("meet/gift-sent", r -> meetGifts(st.session(r.token), 0, r));
        on("meet/delete-record", r -> {
            User me = st.session(r.token);
            // hides the user from my lists only; the likes either way stay as they were
            st.meetDeleted.add(me.id + ">" + r.i("id", 0));
            return null;
        });
        on("meet/list", r -> {
            User me = st.session(r.token);
            int gender = r.i("gender", 0);
            List<User> list = new ArrayList<>();
            for (User u : st.users.values()) {
                if (!u.cancelled && u.id != me.id && (gender == 0 || u.gender == gender)) {
                    list.add(u);
                }
            }
            return page(list, r, u -> userJson(u, me));
        });
        on("meet/view", r -> meetView(r));
        on("meet/view-again", r -> meetView(r));
        on("meet/choice", r -> {
            User me = st.session(r.token), other = st.user(r.i("user_id", 0));
            int type = r.i("type", 1);
            st.meetChoices.put(me.id + ">" + other.id, type);
            st.meetDeleted.remove(me.id + ">" + other.id);
            boolean matched = type == 1 && Integer.valueOf(1).equals(st.meetChoices.get(other.id + ">" + me.id));
            return obj("is_match", matched ? 1 : 0, "is_vip", 0, "user", userJson(other, me));
        });
        on("meet/say-hi", r -> {
            User me = st.session(r.token), other = st.user(r.i("uid", 0));
            if (other.blacklist.contains(me.id)) {
                throw new Fail(1, "对方已将你拉黑");
            }
            int text = r.i("notifytext_id", 0);
            st.greetings.add(new int[]{me.id, other.id, text});
            return obj("message", HI_TEXTS[text > 0 && text <= HI_TEXTS.length ? text - 1 : 0], "uid", other.id, "say_hi_alert", "");
        });
        on("meet/hi-list", r -> {
            // the greeting texts the user can send to uid (PaiGreetEvent carries the chosen id)
            st.session(r.token);
            JSONArray list = new JSONArray();
            for (int i = 0; i < HI_TEXTS.length; i++) {
                list.add(obj("id", i + 1, "text", HI_TEXTS[i]));
            }
            return list;
        });
        on("meet/notice", r -> {
            User me = st.session(r.token);
            int count = 0;
            for (int[] g : st.greetings) {
                count += g[1] == me.id ? 1 : 0;
            }
            return obj("count", count, "number", count);
        });
        on("meet/footprint", r -> {
            // type 0: whom I viewed, 1: who viewed me; one row a user: visit count and last visit
            User me = st.session(r.token);
            int type = r.i("type", 0);
            Map<Integer, int[]> seen = new java.util.LinkedHashMap<>();
            for (int i = st.meetVisits.size() - 1; i >= 0; i--) {
                int[] v = st.meetVisits.get(i);
                if (v[type] == me.id) {
                    seen.computeIfAbsent(v[1 - type], k -> new int[]{0, v[2]})[0]++;
                }
            }
            return page(new ArrayList<>(seen.entrySet()), r, e -> obj("user", obj("data", datingHeader(st.users.get(e.getKey()))),
                    "times_desc", (type == 0 ? "看过TA " : "看过你 ") + e.getValue()[0] + " 次", "last_access_desc", date(e.getValue()[1] * 1000L)));
        });
        on("meet/my-meet", r -> {
            // type 2: like each other, 1: I like, 0 and 3 (special remind): like me; filter 1: online only
            User me = st.session(r.token);
            int type = r.i("type", 0);
            List<User> list = new ArrayList<>();
            for (User u : st.users.values()) {
                boolean mine = Integer.valueOf(1).equals(st.meetChoices.get(me.id + ">" + u.id));
                boolean theirs = Integer.valueOf(1).equals(st.meetChoices.get(u.id + ">" + me.id));
                if (u != me && !st.meetDeleted.contains(me.id + ">" + u.id) && (type == 2 ? mine && theirs : type == 1 ? mine : theirs)
                        && (r.i("filter", 0) != 1 || st.sessions.containsValue(u.id))) {
                    list.add(u);
                }
            }
            return obj("list", page(list, r, u -> obj("data", datingHeader(u))), "is_vip", 0);
        });
        on("meet/charm-rank", r -> giftRank(r, true));
        on("meet/gift-popularity", r -> giftRank(r, false));
        on("meet/ai-declaration", r -> {
            JSONArray list = new JSONArray();
            for (int i = 0; i < AI_MARKS.length; i++) {
                list.add(obj("mark_id", i + 1, "content", AI_MARKS[i]));
            }
            return list;
        });
    }

    private int postsBy(int uid) {
        int n = 0;
        for (Post p : st.posts.values()) {
            n += p.authorId == uid ? 1 : 0;
        }
        return n;
    }

    private static int now() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    /** 0 not joined dating (no profile filled in), 1 joined (under review or passed), 2 refused. */
    private static int joinStatus(User u) {
        return u.datingReview == -1 ? 0 : u.datingReview == 2 ? 2 : 1;
    }

    /** The dating profile's basic info as jiaoyou-info's list, as shown: the gender's word; the age ("0岁" hides it) counts from the birthday. */
    private static JSONObject datingInfo(User u) {
        JSONObject list = obj("gender", u.gender == 1 ? "男" : u.gender == 2 ? "女" : "保密", "age", "0岁");
        list.putAll(u.datingInfo);
        try {
            java.time.LocalDate born = java.time.LocalDate.parse(u.datingInfo.get("birthday"));
            list.put("age", java.time.Period.between(born, java.time.LocalDate.now()).getYears() + "岁");
            // the sign of the zodiac: the one starting on or before the birthday (摩羯座 from 12-22 to 01-19)
            int day = born.getMonthValue() * 100 + born.getDayOfMonth(), sign = 0;
            while (sign < SIGN_STARTS.length && day >= SIGN_STARTS[sign]) {
                sign++;
            }
            list.put("constellation", SIGNS[sign % SIGNS.length]);
        } catch (RuntimeException e) {
            // no birthday (or not a date): the age and the sign stay hidden
        }
        return list;
    }

    private static String datingName(User u) {
        return u.datingName.isEmpty() ? u.nickname : u.datingName;
    }

    private JSONObject datingHeader(User u) {
        JSONObject info = datingInfo(u);
        return obj("user_id", String.valueOf(u.id), "username", datingName(u), "avatar", u.avatar, "gender", u.gender, "is_vip", 0,
                "is_online", st.sessions.containsValue(u.id) ? 1 : 0, "age", "0岁".equals(info.get("age")) ? "" : info.get("age"),
                "height", info.getOrDefault("height", ""), "job", info.getOrDefault("job", ""), "education", info.getOrDefault("education", ""), "last_login", "");
    }

    /** Dating gifts (rewards of target type 7) a user received (side 1) or sent (side 0). */
    private Object meetGifts(User me, int side, Req r) {
        List<int[]> log = new ArrayList<>();
        Map<Integer, Integer> byGold = new java.util.TreeMap<>();
        for (int[] w : st.rewards) {
            if (w[3] == 7 && w[side] == me.id) {
                log.add(0, w);
                byGold.merge(w[4], 1, Integer::sum);
            }
        }
        JSONArray items = new JSONArray();
        byGold.forEach((gold, n) -> items.add(obj("cover", "", "num", n)));
        return obj("gifts_num", String.valueOf(log.size()), "items", r.i("page", 1) == 1 ? items : new JSONArray(), "log", page(log, r, w -> {
            User other = st.users.get(w[1 - side]);
            return obj("user_id", other.id, "username", datingName(other), "avatar", other.avatar, "gold", w[4], "time", date(w[5] * 1000L));
        }));
    }

    /**
     * Dating ranking by gifts (type 0: last 7 days, 1: all). Popularity counts the gifts each user received; charm sums
     * their gold, or with a uid ranks who gave uid the most gold.
     */
    private Object giftRank(Req r, boolean charm) {
        int since = r.i("type", 0) == 0 ? now() - 7 * 86400 : 0, uid = charm ? r.i("uid", 0) : 0;
        Map<Integer, Integer> sums = new HashMap<>();
        for (int[] w : st.rewards) {
            if (w[3] == 7 && w[5] >= since && (uid == 0 || w[1] == uid)) {
                sums.merge(uid == 0 ? w[1] : w[0], charm ? w[4] : 1, Integer::sum);
            }
        }
        List<Map.Entry<Integer, Integer>> rank = new ArrayList<>(sums.entrySet());
        rank.sort((a, b) -> b.getValue() - a.getValue());
        User me = me(r);
        JSONObject mine = null;
        for (int i = 0; me != null && i < rank.size(); i++) {
            if (rank.get(i).getKey() == me.id) {
                mine = obj("rank", String.valueOf(i + 1), "avatar", me.avatar, "username", datingName(me));
            }
        }
        if (me != null && mine == null) {
            mine = obj("rank", "-", "avatar", me.avatar, "username", datingName(me));
        }
        return obj("list", page(rank, r, e -> {
            User u = st.users.get(e.getKey());
            return obj("user_id", u.id, "username", datingName(u), "avatar", u.avatar, "value", e.getValue());
        }), "user_send", mine);
    }

    private Object meetView(Req r) throws Fail {
        User me = st.session(r.token);
        List<User> list = new ArrayList<>();
        for (User u : st.users.values()) {
            if (!u.cancelled && u.id != me.id && !st.meetChoices.containsKey(me.id + ">" + u.id)) {
                list.add(u);
            }
        }
        return obj("list", page(list, r, u -> userJson(u, me)));
    }

    // ---- money: wallet, red packets, rewards, orders (always unpaid) ----

    /** The user's shipping addresses (address/list, address/add, address/delete). */
    private void addresses() {
        on("address/list", r -> {
            JSONArray list = new JSONArray();
            st.session(r.token).addresses.forEach((id, a) -> list.add(obj("id", id, "name", a[0], "mobile", a[1], "address", a[2])));
            return list;
        });
        on("address/add", r -> {
            User u = st.session(r.token);
            String[] a = {need(r, "name", "请输入收货人"), need(r, "mobile", "请输入手机号"), need(r, "address", "请输入详细地址")};
            int id = st.id();
            u.addresses.put(id, a);
            return obj("id", id, "name", a[0], "mobile", a[1], "address", a[2]);
        });
        on("address/delete", r -> {
            if (st.session(r.token).addresses.remove(r.i("id", 0)) == null) {
                throw new Fail(1, "地址不存在");
            }
            return null;
        });
    }

    private void money() {
        on("wallet/detail", r -> {
            User u = st.session(r.token);
            return obj("balance", yuan(u.cashFen), "gold", String.valueOf(u.gold), "gold_name", "金币", "cash", 1, "charge", 1, "buy_gold", 1,
                    "tips", u.phone.isEmpty() ? "请先绑定手机号" : u.payPassword.isEmpty() ? "钱包尚未激活，去设置支付密码" : "",
                    "tips_type", u.phone.isEmpty() ? 1 : u.payPassword.isEmpty() ? 2 : 0, "record", r.base + "wap-view/wallet/record");
        });
        // 消费记录 (wallet/detail's record), opened in the app's web page with its login cookie: what its user has spent, newest first
        on("wap-view/wallet/record", r -> {
            User u = me(r);
            if (u == null) {
                throw new Fail(1, "请先登录");
            }
            StringBuilder body = new StringBuilder("<ul>");
            for (int i = st.records.size() - 1; i >= 0; i--) {
                State.Record rec = st.records.get(i);
                if (rec.uid == u.id && rec.amount < 0 && !rec.desc.equals("提现")) {
                    body.append("<li>").append(esc(rec.desc)).append(' ').append("cash".equals(rec.kind) ? yuan(-rec.amount) + "元" : -rec.amount + "金币")
                            .append(' ').append(date(rec.time)).append("</li>");
                }
            }
            return new StandInServer.Page("消费记录", body.append("</ul>").toString());
        });
        on("wallet/withdraw-info", r -> {
            User u = st.session(r.token);
            return obj("balance", yuan(u.cashFen), "pwd", u.payPassword.isEmpty() ? 0 : 1, "phone", u.phone.isEmpty() ? 0 : 1, "is_wx", 0, "is_ali", 1,
                    "max", yuan(u.cashFen), "min", 1.0, "fee", 0.0, "fee_min", 0.0, "fee_max", 0.0, "tips", "");
        });
        on("wallet/withdraw", r -> {
            User u = st.session(r.token);
            if (u.payPassword.isEmpty()) {
                throw new Fail(1, "请先设置支付密码");
            }
            if (!u.payPassword.equals(r.s("pay_pwd"))) {
                throw new Fail(1, "支付密码错误");
            }
            long fen = Math.round(r.d("amount") * 100);
            if (fen < 100 || fen > u.cashFen) {
                throw new Fail(1, "提现金额无效或余额不足");
            }
            st.cash(u, -fen, "提现");
            return "提现申请已提交";
        });
        on("wallet/set-pay-pwd", r -> {
            User u = st.session(r.token);
            if (u.phone.isEmpty()) {
                throw new Fail(1, "请先绑定手机号");
            }
            st.useCode(u.phone, code(r));
            u.payPassword = need(r, "pay_pwd", "请输入支付密码");
            return "支付密码设置成功";
        });
        on("wallet/records", r -> {
            User u = st.session(r.token);
            String kind = r.s("kind");
            List<State.Record> list = new ArrayList<>();
            for (State.Record rec : st.records) {
                boolean reward = rec.desc.contains("打赏");
                if (rec.uid == u.id && ("reward".equals(kind) ? reward : rec.kind.equals(kind))) {
                    list.add(0, rec);
                }
            }
            return obj("list", page(list, r, rec -> obj("desc", rec.desc, "amount",
                    "cash".equals(rec.kind) ? yuan(rec.amount) : String.valueOf(rec.amount), "created_at", date(rec.time))));
        });
        on("wallet/recharge", r -> {
            long fen = Math.round(r.d("amount") * 100);
            if (fen <= 0) {
                throw new Fail(1, "请输入正确的充值金额");
            }
            return orderJson(order(st.session(r.token), 1, "recharge", fen));
        });
        on("packet/send", r -> {
            User u = st.session(r.token);
            long fen = Math.round(r.d("amount") * 100);
            int count = r.i("count", 1);
            if (fen <= 0 || count <= 0 || fen < count) {
                throw new Fail(1, "红包金额或个数无效");
            }
            if (fen > u.cashFen) {
                return orderJson(order(u, 3, "redpacket", fen));
            }
            RedPacket p = new RedPacket();
            p.id = st.id();
            p.senderId = u.id;
            p.count = count;
            p.totalFen = p.leftFen = fen;
            p.wish = r.s("wish");
            p.targetType = r.i("target_type", 0);
            p.targetId = r.i("target_id", 0);
            st.packets.put(p.id, p);
            st.cash(u, -fen, "发红包");
            return obj("red_packet_id", p.id, "order_id", 0);
        });
        on("packet/open", r -> {
            User u = st.session(r.token);
            RedPacket p = st.packets.get(r.i("id", 0));
            if (p == null) {
                throw new Fail(1, "红包不存在");
            }
            if (p.taken.containsKey(u.id)) {
                throw new Fail(1, "你已领取过该红包");
            }
            if (p.taken.size() >= p.count) {
                throw new Fail(1, "红包已领完");
            }
            long share = p.taken.size() == p.count - 1 ? p.leftFen : p.leftFen / (p.count - p.taken.size());
            p.leftFen -= share;
            p.taken.put(u.id, share);
            st.cash(u, share, "领取红包");
            return obj("amount", yuan(share), "status", p.taken.size() >= p.count ? 2 : 1);
        });
        // 领取红包 on a post's page, opened in the app's web page with its login cookie: opens the packet for that user and says what it gave
        on("wap-view/packet/open", r -> {
            String said;
            try {
                said = "领到 " + ((JSONObject) table.get("packet/open").handle(r)).getString("amount") + " 元";
            } catch (Fail f) {
                said = f.getMessage();
            }
            return new StandInServer.Page("领取红包", "<p>" + esc(said) + "</p>");
        });
        on("packet/record", r -> {
            User u = st.session(r.token);
            List<RedPacket> list = new ArrayList<>();
            for (RedPacket p : st.packets.values()) {
                int type = r.i("type", 1);
                // 1 sent, 2 received, 3 received from activities (post / pai red packets)
                if (type == 1 ? p.senderId == u.id : p.taken.containsKey(u.id) && (type != 3 || p.targetType >= 2)) {
                    list.add(0, p);
                }
            }
            return obj("list", page(list, r, p -> obj("id", p.id, "total", yuan(p.totalFen), "count", p.count, "taken_count", p.taken.size(),
                    "amount", yuan(p.taken.getOrDefault(u.id, 0L)), "wish", p.wish, "created_at", date(p.time))));
        });
        on("reward/reward", r -> {
            User u = st.session(r.token), to = st.user(r.i("touid", 0));
            int gold = (int) Math.round(r.d("gold"));
            if (to.id == u.id || gold <= 0) {
                throw new Fail(1, "打赏对象或金额无效");
            }
            if (gold > u.gold) {
                throw new Fail(1, "金币不足");
            }
            st.gold(u, -gold, "打赏");
            st.gold(to, gold, "收到打赏");
            st.rewards.add(new int[]{u.id, to.id, r.i("targetid", 0), r.i("targettype", 0), gold, now()});
            return obj("gold", u.gold, "desc", r.s("desc"));
        });
        on("reward/reward-list", r -> {
            List<Map.Entry<Integer, Integer>> rank = rewarders(toInt(r.s("id")));
            User me = me(r);
            return obj("list", page(rank, r, e -> obj("user", userJson(st.users.get(e.getKey()), me), "gold", e.getValue())), "total", rank.size());
        });
        on("reward/user-info", r -> {
            User to = st.user(r.i("uid", 0)), me = st.session(r.token);
            return obj("user", userJson(to, me), "my_gold", me.gold);
        });
        on("payment/create-for-js-v22", r -> orderJson(order(st.session(r.token), r.i("type", 0), r.s("item"), 0)));
        on("payment/order-read", r -> {
            User u = st.session(r.token);
            for (Order o : st.orders.values()) {
                if (o.uid == u.id && o.type == r.i("type", 0) && o.item.contains(r.s("target_id"))) {
                    o.read = true;
                }
            }
            return null;
        });
        on("payment/query-is-pay", r -> {
            mine(r);
            return "0";
        });
        on("payment/info-for-pay", r -> orderJson(mine(r)));
        on("payment/pay", r -> {
            mine(r);
            throw new Fail(1, "支付服务不可用，订单未支付");
        });
    }

    private Order order(User u, int type, String item, long fen) {
        Order o = new Order();
        o.id = st.id();
        o.uid = u.id;
        o.type = type;
        o.item = item;
        o.amountFen = fen;
        st.orders.put(o.id, o);
        return o;
    }

    private Order mine(Req r) throws Fail {
        Order o = st.orders.get(r.i("order_id", 0));
        if (o == null || o.uid != st.session(r.token).id) {
            throw new Fail(1, "订单不存在");
        }
        return o;
    }

    private JSONObject orderJson(Order o) {
        return obj("order_id", o.id, "amount", yuan(o.amountFen), "is_pay", 0, "status", 0);
    }

    // ---- pages built from state: start config, videos ----

    private void pages() {
        on("init/start", r -> obj("dispatch", obj("time", "0", "url", "")));
        // video/view: head = the video (InfoFlowVideoEntity), feed = its comments, newest first
        on("video/view", r -> {
            Video v = video(r.i("id", 0));
            User me = me(r);
            JSONObject info = obj("id", v.id, "title", v.title, "description", v.title, "video_url", v.needPay == 0 ? videoUrl(r, v) : "",
                    "need_pay", v.needPay, "view_num", String.valueOf(v.viewers.size()), "reply_num", String.valueOf(v.replies.size()),
                    "is_like", me != null && v.likes.contains(me.id), "like_num", String.valueOf(v.likes.size()));
            List<Reply> replies = new ArrayList<>(v.replies);
            Collections.reverse(replies);
            // cursor = the id of the last comment sent; the next page holds the older ones (ids grow, so none is sent twice)
            int before = toInt(r.s("cursor")), last = before;
            JSONArray feed = new JSONArray();
            for (Reply re : replies) {
                if ((before == 0 || re.id < before) && feed.size() < PAGE_SIZE) {
                    feed.add(comment(re));
                    last = re.id;
                }
            }
            JSONObject page = module(obj("share", obj("title", v.title, "url", r.base + "wap-view/video/" + v.id), "hot_reply", new JSONArray()), feed);
            page.put("cursors", String.valueOf(last));
            page.put("head", new JSONArray(Collections.singletonList(obj("type", 0, "line", 0, "data", obj("items", new JSONArray(Collections.singletonList(info)))))));
            return page;
        });
        // the video's own page, which its share link names (wap-view/video/<id>); a paid video's page says so
        on("wap-view/video/", r -> {
            Video v = video(toInt(r.path.substring(r.path.lastIndexOf('/') + 1)));
            return new StandInServer.Page(esc(v.title), v.needPay == 0 ? "" : "<p>付费内容，购买后观看</p>");
        });
        on("video/ping", r -> {
            Video v = video(r.i("id", 0));
            v.likes.add(st.session(r.token).id);
            return obj("like_num", String.valueOf(v.likes.size()));
        });
        on("video/add-exp", r -> {
            video(r.i("id", 0)).viewers.add(st.session(r.token).id);
            return null;
        });
        // the short-video feed: the free videos, from target_id's on, as PaiNewDetailEntity rows; cursor = the next row's index.
        // A user's video takes gold rewards (reward_mode 1), with who rewarded it; the site's own account (视频号) takes none.
        on("video/feed", r -> {
            List<Video> free = new ArrayList<>();
            for (Video v : st.videos.values()) {
                if (v.needPay == 0) {
                    free.add(v);
                }
            }
            int first = Math.max(0, free.indexOf(st.videos.get(r.i("target_id", 0)))), from = Math.max(0, r.i("cursor", 0));
            Collections.rotate(free, -first);
            User me = me(r);
            JSONArray feed = new JSONArray();
            for (int i = from; i < Math.min(free.size(), from + PAGE_SIZE); i++) {
                Video v = free.get(i);
                User author = st.users.get(v.authorId);
                JSONArray rewarded = new JSONArray();
                rewarders(v.id).forEach(e -> rewarded.add(userJson(st.users.get(e.getKey()), me)));
                feed.add(obj("type", 127, "data", obj("type", 127, "status", 1, "target_id", v.id, "target_type", 2, "content", v.title,
                        "author", author == null ? obj("user_id", 0, "username", "视频号", "is_followed", -1) : obj("user_id", author.id, "username",
                                author.nickname, "avatar", author.avatar, "is_followed", me != null && me.follows.contains(author.id) ? 1 : 0),
                        "reward_mode", author == null ? 0 : 1, "reward_list", rewarded, "reward_str", String.valueOf(rewarded.size()), "is_liked", me != null && v.likes.contains(me.id) ? 1 : 0,
                        "like_num", v.likes.size(), "reply_num", v.replies.size(), "attaches", new JSONArray(Collections.singletonList(obj("width", v.width,
                                "height", v.height, "thumb_url", videoUrl(r, v) + ".jpg", "play_url", videoUrl(r, v)))))));
            }
            return obj("head", new JSONArray(), "feed", feed, "ext", new JSONObject(), "cursors", String.valueOf(from + feed.size()));
        });
    }

    /** Who rewarded target id: user id -> gold given, most gold first. */
    private List<Map.Entry<Integer, Integer>> rewarders(int id) {
        Map<Integer, Integer> sums = new HashMap<>();
        for (int[] w : st.rewards) {
            if (w[2] == id) {
                sums.merge(w[0], w[4], Integer::sum);
            }
        }
        List<Map.Entry<Integer, Integer>> rank = new ArrayList<>(sums.entrySet());
        rank.sort((a, b) -> b.getValue() - a.getValue());
        return rank;
    }

    /** A video or pai comment (PaiReplyEntity): its first answers (the app shows up to 3 under it) in items, their count in reply_num. */
    private JSONObject comment(Reply re) {
        JSONArray items = new JSONArray();
        for (Reply a : re.answers.subList(0, Math.min(3, re.answers.size()))) {
            items.add(obj("id", a.id, "username", st.users.get(a.authorId).nickname, "content", a.content));
        }
        return obj("id", re.id, "username", st.users.get(re.authorId).nickname, "content", re.content,
                "reply_num", String.valueOf(re.answers.size()), "items", items);
    }

    /** The info-flow module page (ModuleDataEntity.DataEntity): posts are type 111-113 items (postType), people type 141. */
    private JSONObject module(JSONObject ext, JSONArray feed) {
        JSONArray items = new JSONArray();
        for (Object o : feed) {
            JSONObject data = (JSONObject) o;
            if (data.containsKey("user_id") && !data.containsKey("tid")) {
                // a person's row (module 141) shows its title: the person's name
                data.put("title", "".equals(data.getString("nickname")) ? data.getString("username") : data.getString("nickname"));
            }
            items.add(obj("type", data.containsKey("tid") ? postType(data) : 141, "line", 0, "data", data));
        }
        return obj("top", new JSONArray(), "head", new JSONArray(), "feed", items, "ext", ext != null ? ext : new JSONObject(), "cursors", "");
    }

    // ---- profile: fans, collect folders ----

    private void profile() {
        on("user/fans-list", r -> {
            User me = st.session(r.token);
            List<Integer> ids = new ArrayList<>();
            for (User u : st.users.values()) {
                if (u.follows.contains(me.id) && !u.cancelled) {
                    ids.add(u.id);
                }
            }
            return users(r, ids);
        });
        on("favorite/folders", r -> {
            User me = st.session(r.token);
            int all = 0;
            for (Post p : st.posts.values()) {
                all += p.collectors.contains(me.id) ? 1 : 0;
            }
            JSONArray list = new JSONArray();
            list.add(obj("id", 0, "name", "默认收藏夹", "total", all, "isDefault", 1));
            me.folders.forEach((id, name) -> list.add(obj("id", id, "name", name, "total", 0, "isDefault", 0)));
            return list;
        });
        on("favorite/create-folder", r -> {
            User me = st.session(r.token);
            String name = r.s("name").trim();
            if (name.isEmpty() || me.folders.containsValue(name)) {
                throw new Fail(1, name.isEmpty() ? "请输入收藏夹名称" : "收藏夹已存在");
            }
            me.folders.put(st.id(), name);
            return null;
        });
        on("favorite/delete-folder", r -> {
            if (st.session(r.token).folders.remove(r.i("favorite_id", -1)) == null) {
                throw new Fail(1, "收藏夹不存在");
            }
            return null;
        });
        on("favorite/list", r -> {
            User me = st.session(r.token);
            int folder = r.i("favorite_id", 0);
            return module(null, posts(r, p -> folder == 0 && p.collectors.contains(me.id)));
        });
    }

    // ---- link screens: the blacklist, a user's pai topics, a pai post's page ----

    private void linkScreens() {
        on("user/blacklist-list", r -> {
            User me = st.session(r.token);
            JSONArray list = new JSONArray();
            for (int id : me.blacklist) {
                list.add(userJson(st.users.get(id), me));
            }
            return list;
        });
        // the #name# topics of uid's pai posts, the newest first, each with the number of uid's posts on it
        on("side/my-topic", r -> {
            User u = st.user(r.i("uid", 0));
            Map<String, Integer> topics = new java.util.LinkedHashMap<>();
            for (Post p : st.posts.values()) {
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("#([^#\\s]+)#").matcher(p.pai && p.authorId == u.id ? p.content : "");
                while (m.find()) {
                    topics.merge(m.group(1), 1, Integer::sum);
                }
            }
            List<String> names = new ArrayList<>(topics.keySet());
            Collections.reverse(names);
            return module(null, page(names, r, t -> obj("id", t, "name", t, "desc", topics.get(t) + "条动态", "is_follow", 0)));
        });
        // a pai post's page: head (page 1) its card (module 121), feed its replies (module 141), the oldest first
        on("side/view", r -> {
            Post p = post(r.i("side_id", 0));
            User me = me(r), author = st.users.get(p.authorId);
            JSONObject page = module(obj("reply_num", p.replies.size()), page(p.replies, r, this::comment));
            if (r.i("page", 1) == 1) {
                page.getJSONArray("head").add(obj("type", 121, "line", 0, "data", obj("id", p.id, "user_id", author.id, "username", author.nickname,
                        "avatar", author.avatar, "content", p.content, "created_at", date(p.time), "images", st.paiImages.getOrDefault(p.id, new ArrayList<>()),
                        "like_num", String.valueOf(p.likes.size()), "is_like", me != null && p.likes.contains(me.id) ? 1 : 0, "direct", "")));
            }
            return page;
        });
    }

    // ---- the site's settings and what its admin makes: discover, tribes, classified infos, ads, verification, groups ----

    private void siteData() {
        on("site/base-setting", r -> {
            JSONObject settings = obj("web_base_url", r.base, "app_domain", r.base,
                    "credential_images", new JSONArray(Collections.singletonList(r.base + "wap/credential/1.png")),
                    "wx_qr_code_url", r.base + "wap/matchmaker/qrcode.png");
            settings.putAll(st.settings);
            return settings;
        });
        // the site's credential image (设置 → 说明 → 证照信息): a plain placeholder card
        on("wap/credential/1.png", r -> card(320, 200));
        // the matchmaker's WeChat QR code (红娘 page, wx_qr_code_url): a plain placeholder square
        on("wap/matchmaker/qrcode.png", r -> card(240, 240));
        // the splash ads whose window (data start_at .. expire_at, in seconds) holds now
        on("home/start-ad", r -> {
            JSONArray list = new JSONArray();
            for (Map<String, Object> ad : st.startAds) {
                JSONObject data = (JSONObject) JSON.toJSON(ad.get("data"));
                if (data.getLongValue("start_at") <= now() && now() <= data.getLongValue("expire_at")) {
                    list.add(ad);
                }
            }
            return list;
        });
        on("home/share-words", r -> new JSONArray(new ArrayList<>(st.shareWords)));
        on("site/discover", r -> with(module(null, new JSONArray()), "head", JSON.toJSON(st.discoverModules)));
        on("log/discover", r -> {
            int id = r.i("id", 0);
            if (st.discoverModules.stream().noneMatch(m -> Integer.valueOf(id).equals(m.get("id")))) {
                throw new Fail(1, "模块不存在");
            }
            st.discoverLog.merge(id + ":" + r.i("action", 0), 1, Integer::sum);
            return null;
        });
        on("meet/recommend-ad", r -> JSON.toJSON(st.recommendAds));
        on("user/face-result", r -> {
            Object[] result = st.faceResults.get(st.session(r.token).id);
            return result == null ? obj("status", -1, "reason", "") : obj("status", result[0], "reason", result[1]);
        });
        // a user's paid items: the posts their paid orders bought (payment never succeeds here, so none until an order is paid)
        on("user/pay-list", r -> {
            User u = st.user(r.i("uid", 0)), me = me(r);
            List<Post> bought = new ArrayList<>();
            for (Order o : st.orders.values()) {
                if (o.uid == u.id && o.paid && st.posts.containsKey(toInt(o.item))) {
                    bought.add(0, st.posts.get(toInt(o.item)));
                }
            }
            return obj("cursor", r.i("page", 1), "ext", obj("icon", u.avatar, "username", u.nickname.isEmpty() ? u.username : u.nickname),
                    "feed", typed(111, page(bought, r, p -> postJson(p, me, r))));
        });
        on("tribe/index", this::tribeIndex);
        on("tribe/view", r -> {
            State.Tribe t = tribe(r.i("side_id", 0));
            return module(obj("tribe", obj("id", t.id, "name", t.name, "member_num", t.members.size())), posts(r, p -> t.members.contains(p.authorId)));
        });
        on("tribe/rank", r -> {
            List<State.Tribe> list = new ArrayList<>();
            for (State.Tribe t : st.tribes.values()) {
                if (r.s("name").isEmpty() || t.tag.equals(r.s("name"))) {
                    list.add(t);
                }
            }
            list.sort((a, b) -> b.members.size() - a.members.size());
            int size = Math.max(1, r.i("perPage", PAGE_SIZE)), from = (Math.max(1, r.i("page", 1)) - 1) * size;
            return tribeList(r, r.s("name").isEmpty() ? "支部榜单" : r.s("name"), list.subList(Math.min(from, list.size()), Math.min(from + size, list.size())), from);
        });
        on("tribe/my-tribe-status", r -> {
            State.Tribe t = tribeOf(st.session(r.token));
            return obj("tribe_id", t == null ? 0 : t.id, "alert_obj", t == null ? obj("message", "你还没有加入支部", "buttons", new JSONArray()) : null);
        });
        // the activities of a tribe (tribe_id) and of a category (cate_id), or those the user joined (me 1)
        on("home/activities", r -> {
            User me = me(r);
            int tribe = r.i("tribe_id", 0), cate = r.i("cate_id", 0);
            if (r.i("me", 0) == 1 && me == null) {
                throw new Fail(1001, "请先登录");
            }
            List<State.Activity> list = new ArrayList<>();
            for (State.Activity a : st.activities.values()) {
                if ((tribe == 0 || a.tribeId == tribe) && (cate == 0 || a.cateId == cate) && (r.i("me", 0) != 1 || a.users.contains(me.id))) {
                    list.add(a);
                }
            }
            return feedPage(typed(111, page(list, r, a -> obj("id", a.id, "title", a.title, "user_num", a.users.size(),
                    "is_join", me != null && a.users.contains(me.id) ? 1 : 0))), "");
        });
        on("tribe/activity-user-list", r -> {
            State.Activity a = st.activities.get(r.i("activity_id", 0));
            if (a == null) {
                throw new Fail(1, "活动不存在");
            }
            return module(null, users(r, new ArrayList<>(a.users)));
        });
        // a user's classified infos, newest first; cursor = how many came before
        on("fenlei/user-infoes", r -> {
            User u = st.user(r.i("user_id", 0));
            List<State.Info> list = new ArrayList<>();
            for (State.Info i : st.infos.values()) {
                if (i.uid == u.id) {
                    list.add(0, i);
                }
            }
            int from = Math.min(list.size(), toInt(r.s("cursor"))), to = Math.min(list.size(), from + PAGE_SIZE);
            JSONArray feed = new JSONArray();
            for (State.Info i : list.subList(from, to)) {
                String link = r.base + "wap-view/fenlei/" + i.id;
                feed.add(obj("info_id", i.id, "link", link, "direct", link, "operate_time", date(i.time), "done", 0, "top_effective", false,
                        "category", obj("id", i.categoryId, "name", i.category), "varInList", obj("title", obj("val", i.title),
                                "address", obj("val", i.address), "price", obj("val", i.price), "images", obj("val", new JSONArray()))));
            }
            return feedPage(typed(316, feed), String.valueOf(to));
        });
        // an info's own page, which its row links to (wap-view/fenlei/<id>): its title, category, address and price
        on("wap-view/fenlei/", r -> {
            State.Info i = st.infos.get(toInt(r.path.substring(r.path.lastIndexOf('/') + 1)));
            if (i == null) {
                throw new Fail(1, "信息不存在");
            }
            StringBuilder body = new StringBuilder();
            for (String[] field : new String[][]{{"分类", i.category}, {"地址", i.address}, {"价格", i.price}}) {
                if (!field[1].isEmpty()) {
                    body.append("<p>").append(field[0]).append("：").append(esc(field[1])).append("</p>");
                }
            }
            return new StandInServer.Page(esc(i.title), body.toString());
        });
        on("fenlei/delete-info", r -> {
            State.Info i = st.infos.get(r.i("info_id", 0));
            if (i == null || i.uid != st.session(r.token).id) {
                throw new Fail(1, "信息不存在");
            }
            st.infos.remove(i.id);
            return null;
        });
        on("chatgroup/can-create", r -> {
            int now = owned(st.session(r.token));
            return obj("limit", now >= State.GROUP_MAX ? 1 : 0, "max", State.GROUP_MAX, "now", now);
        });
        // a new group gets its IM group id; its owner is its first member
        on("chatgroup/create", r -> {
            User me = st.session(r.token);
            String name = need(r, "name", "请输入群名称");
            if (owned(me) >= State.GROUP_MAX) {
                throw new Fail(1, "创建的群已达上限");
            }
            State.Group g = new State.Group();
            g.id = st.id();
            g.ownerId = me.id;
            g.name = name;
            g.imId = "g" + g.id;
            g.members.add(me.id);
            st.groups.put(g.id, g);
            return groupJson(g);
        });
        on("chatgroup/my-groups", r -> {
            User me = st.session(r.token);
            List<State.Group> mine = new ArrayList<>();
            for (State.Group g : st.groups.values()) {
                if (g.members.contains(me.id)) {
                    mine.add(g);
                }
            }
            return obj("list", page(mine, r, this::groupJson));
        });
        // the IM group id of each former EaseMob group id asked for that a group of the site had
        on("chatgroup/im-group-ids", r -> {
            st.session(r.token);
            JSONArray list = new JSONArray();
            for (String em : r.all("huanxin_group_ids[]")) {
                for (State.Group g : st.groups.values()) {
                    if (!g.easemobId.isEmpty() && g.easemobId.equals(em)) {
                        list.add(obj("huanxin_group_id", em, "group_id", g.imId));
                    }
                }
            }
            return obj("list", list);
        });
    }

    /**
     * A tribe's feed: its members' posts, of one subject (a board, subject_id = fid) or all. tribe_id 0 is the signed-in
     * user's tribe; a user in none gets the tribes as one module (type 130, the data of ZhiBuResponseEntity).
     */
    private Object tribeIndex(Req r) throws Fail {
        State.Tribe t = r.i("tribe_id", 0) == 0 ? tribeOf(me(r)) : tribe(r.i("tribe_id", 0));
        if (t == null) {
            List<State.Tribe> all = new ArrayList<>(st.tribes.values());
            JSONArray feed = new JSONArray();
            if (r.i("page", 1) == 1) {
                feed.add(obj("type", 130, "line", 0, "data", tribeList(r, "支部", all, 0)));
            }
            return feedPage(feed, "");
        }
        int subject = r.i("subject_id", 0);
        return module(obj("tribe", obj("id", t.id, "name", t.name)), posts(r, p -> t.members.contains(p.authorId) && (subject == 0 || p.fid == subject)));
    }

    /** Tribes as ZhiBuResponseEntity: each with its member count and the link of its page (tid). */
    private JSONObject tribeList(Req r, String title, List<State.Tribe> tribes, int first) {
        JSONArray list = new JSONArray();
        for (State.Tribe t : tribes) {
            list.add(obj("name", t.name, "cover", "", "badge", t.tag, "score", String.valueOf(t.members.size()), "unit", "人",
                    "index", first + list.size() + 1, "direct", r.base + "wap-view/tribe?tid=" + t.id));
        }
        return obj("title", title, "list", list);
    }

    private State.Tribe tribe(int id) throws Fail {
        State.Tribe t = st.tribes.get(id);
        if (t == null) {
            throw new Fail(1, "支部不存在");
        }
        return t;
    }

    private State.Tribe tribeOf(User u) {
        for (State.Tribe t : st.tribes.values()) {
            if (u != null && t.members.contains(u.id)) {
                return t;
            }
        }
        return null;
    }

    private int owned(User u) {
        int n = 0;
        for (State.Group g : st.groups.values()) {
            n += g.ownerId == u.id ? 1 : 0;
        }
        return n;
    }

    private JSONObject groupJson(State.Group g) {
        return obj("id", g.id, "name", g.name, "group_id", g.imId, "member_num", g.members.size());
    }

    /** Module items of one type around data objects. */
    private static JSONArray typed(int type, JSONArray data) {
        JSONArray items = new JSONArray();
        for (Object o : data) {
            items.add(obj("type", type == 111 ? postType((JSONObject) o) : type, "line", 0, "data", o));
        }
        return items;
    }

    /** A module page (ModuleDataEntity.DataEntity) of ready module items. */
    private static JSONObject feedPage(JSONArray feed, String cursors) {
        return obj("top", new JSONArray(), "head", new JSONArray(), "feed", feed, "ext", new JSONObject(), "cursors", cursors);
    }

    // ---- channels (home/channel) and the data of their columns (home/column-data) ----

    private void channels() {
        on("home/channel", r -> {
            State.Channel c = channel(r);
            User me = me(r);
            JSONArray head = new JSONArray(), tabs = new JSONArray();
            for (Object m : r.i("page", 1) == 1 ? c.heads : new ArrayList<>()) {
                JSONObject module = (JSONObject) m;
                head.add(module.getIntValue("type") == 132 ? obj("type", 132, "line", module.get("line"), "data", me == null ? new JSONObject()
                        : obj("username", me.nickname.isEmpty() ? me.username : me.nickname, "avatar", me.avatar, "signature", me.sign)) : module);
            }
            for (int id : c.columns) {
                State.Column col = st.columns.get(id);
                tabs.add(obj("col_id", col.id, "col_name", col.name, "col_type", col.type));
            }
            JSONObject channel = module(obj("title", c.title, "tabs", tabs, "tab_position", c.tabPosition,
                    "share", obj("title", c.title, "url", r.base + "wap-view/channel/" + c.id)), c.columns.isEmpty() && c.listsPosts ? posts(r, p -> true) : new JSONArray());
            channel.put("head", head);
            return channel;
        });
        // what a column holds follows its type; a column the site does not list is an info flow
        on("home/column-data", r -> {
            State.Column col = st.columns.get(r.i("tab_id", 0));
            int type = col == null ? 2 : col.type;
            if (type == 4) {
                return table.get("side/new-topic").handle(r);
            }
            if (type == 3 || type == 6) {
                // a board's column shows the board's entrance (forumInfo) over its posts
                return module(col.target == 0 ? null : obj("forumInfo", obj("show_entrance", 1, "fid", col.target, "fname", boardName(col.target), "descrip", "", "logo", "")),
                        posts(r, p -> !p.pai && (col.target == 0 || p.fid == col.target)));
            }
            JSONObject column = module(obj("tabid", r.i("tab_id", 0)), posts(r, p -> type != 5 || p.pai));
            if (r.i("page", 1) == 1) {
                column.put("head", new JSONArray(st.columnHeads.getOrDefault(r.i("tab_id", 0), new ArrayList<>())));
            }
            return column;
        });
    }

    /** The channel asked for: a channel column's (col_id), else channel_id, else cid. */
    private State.Channel channel(Req r) throws Fail {
        State.Column col = st.columns.get(r.i("col_id", 0));
        State.Channel c = st.channels.get(col != null ? col.target : r.i("channel_id", 0) > 0 ? r.i("channel_id", 0) : r.i("cid", -1));
        if (c == null) {
            throw new Fail(1, "频道不存在");
        }
        return c;
    }

    // ---- helpers ----

    private JSONObject login(User u) {
        JSONObject o = userJson(u, u);
        o.put("bearer_token", st.newToken(u));
        o.put("login_at", System.currentTimeMillis() / 1000);
        o.put("im_account", "im" + u.id);
        return o;
    }

    private void logoutEverywhere(User u) {
        st.sessions.values().removeIf(id -> id == u.id);
    }

    private JSONObject userJson(User u, User viewer) {
        JSONObject o = obj("user_id", u.id, "username", u.username, "nickname", u.nickname, "avatar", u.avatar, "gender", u.gender, "sign", u.sign,
                "signature", u.sign, "is_follow", viewer != null && viewer.follows.contains(u.id) ? 1 : 0);
        if (viewer == u) {
            o.put("phone", u.phone);
            o.put("gold", u.gold);
            o.put("birthday", u.datingInfo.getOrDefault("birthday", ""));
        }
        return o;
    }

    private User me(Req r) {
        Integer uid = st.sessions.get(r.token);
        return uid == null ? null : st.users.get(uid);
    }

    private User byPhone(String phone) {
        for (User u : st.users.values()) {
            if (!u.cancelled && phone.equals(u.phone)) {
                return u;
            }
        }
        return null;
    }

    private static String newPassword(String pw, String old) throws Fail {
        if (pw.length() < 6 || pw.length() > 16) {
            throw new Fail(1, "密码长度为6-16位");
        }
        if (pw.equals(old)) {
            throw new Fail(1, "新密码不能与原密码相同");
        }
        return pw;
    }

    /** A password field, Base64-decoded when the request says encode=1. */
    private static String password(Req r, String key) {
        String pw = r.s(key);
        return r.i("encode", 0) == 1 ? new String(Base64.getMimeDecoder().decode(pw), StandardCharsets.UTF_8) : pw;
    }

    private static String code(Req r) {
        return r.s("verifyCode").isEmpty() ? r.s("code") : r.s("verifyCode");
    }

    private static String need(Req r, String key, String text) throws Fail {
        if (r.s(key).trim().isEmpty()) {
            throw new Fail(1, text);
        }
        return r.s(key).trim();
    }

    /** A plain placeholder picture as PNG: a white card on the site's blue. */
    private static byte[] card(int width, int height) {
        java.awt.image.BufferedImage card = new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = card.createGraphics();
        g.setColor(new java.awt.Color(0x4B8DFF));
        g.fillRect(0, 0, width, height);
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(20, 20, width - 40, height - 40);
        g.dispose();
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(card, "png", png);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return png.toByteArray();
    }

    interface ToJson<T> {
        Object apply(T t);
    }

    private static <T> JSONArray page(List<T> all, Req r, ToJson<T> toJson) {
        int page = Math.max(1, r.i("page", 1));
        JSONArray out = new JSONArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) {
            out.add(toJson.apply(all.get(i)));
        }
        return out;
    }

    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) {
            o.put((String) kv[i], kv[i + 1]);
        }
        return o;
    }

    private static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String yuan(long fen) {
        return String.format("%.2f", fen / 100.0);
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String date(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(millis));
    }

    // ---- joins: a live as a viewer sees it; the real-name form's submission ----

    private void joins() {
        // the viewer joins the live's viewers while it runs; status 1 once the anchor closed it
        on("live/view", r -> {
            State.Live live = st.liveRooms.get(r.i("live_id", 0));
            if (live == null) {
                throw new Fail(1, "直播不存在");
            }
            User me = me(r), anchor = st.users.get(live.anchorId);
            if (me != null && !live.ended && me != anchor) {
                live.viewers.add(me.id);
            }
            return obj("id", live.id, "user", userJson(anchor, me), "status", live.ended ? 1 : 0,
                    "is_follow", me != null && me.follows.contains(anchor.id) ? 1 : 0, "look_num", String.valueOf(live.viewers.size()));
        });
        // real name and an 18-digit ID card number whose last character is its check code; kept for the site's review
        on("user/identification", r -> {
            User me = st.session(r.token);
            String name = r.s("realname"), card = r.s("idcard").toUpperCase();
            if (name.isEmpty() || !card.matches("\\d{17}[\\dX]") || card.charAt(17) != idCardCheck(card)) {
                throw new Fail(1, "请填写正确的姓名和身份证号");
            }
            st.identifications.put(me.id, new String[]{name, card});
            st.faceResults.put(me.id, new Object[]{0, ""});
            return null;
        });
    }

    /** The check character of an 18-digit ID card number (GB 11643). */
    private static char idCardCheck(String card) {
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (card.charAt(i) - '0') * ((1 << (17 - i)) % 11);
        }
        return "10X98765432".charAt(sum % 11);
    }
}
