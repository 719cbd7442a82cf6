/*
 * Drives the app's Retrofit service interfaces against a StandInServer and asserts the decoded
 * replies. Data is seeded straight into server.state, or through HomeSeed, before each call. Each
 * test gets a new server from the field initializer. Setup points the ApiUrls base-URL property at
 * it, initialises DbHelper and clears the signed-in user, so every call goes to this server with
 * no login carried over. Teardown clears the property and stops the server. Several tests change
 * the state between two calls to show the reply follows it.
 */
package backend;

import static org.junit.Assert.assertEquals;

import app.api.DailyRecommendApi;
import app.api.DiscoverApi;
import app.api.PaiFriendApi;
import app.api.TbkApi;
import app.api.UploadLogApi;
import app.api.UserProfileApi;
import com.alibaba.fastjson.JSON;
import com.cyrofen.base.apiservice.HomeService;
import com.cyrofen.base.apiservice.UserService;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.my.FaceAuthResultEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app73284.entity.UploadLogEntity;
import com.pelmevex.app73284.entity.WaiMaiAuthorizationEntity;
import com.pelmevex.app73284.entity.home.HomeHotEntity;
import com.pelmevex.app73284.qfim.entity.GroupIdsEntity;
import com.pelmevex.app73284.qfim.sync.GroupIdsApi;

import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.ApiUrls;
import db.DbHelper;
import network.RetrofitManager;
import user.UserManager;

/** Jobs S4, S5, S7, S12, S14, S16, S17, J3, J7, B3/B4: each Retrofit interface, through the app's RetrofitManager, gets what the stand-in holds. */
@RunWith(RobolectricTestRunner.class)
public class ApiInterfacesTest {
    /**
     * A field initializer, so JUnit's fresh instance per test method gives every test its own
     * server and empty state.
     */
    private final StandInServer server = StandInServer.start(0);

    @Before
    public void pointTheAppAtIt() {
        System.setProperty(ApiUrls.BASE_URL_PROPERTY, server.url());
        DbHelper.init(RuntimeEnvironment.getApplication());
        // Clears any user an earlier test saved; tests that need a login add their own through
        // HomeSeed.login.
        UserManager.getInstance().clearUser();
    }

    @After
    public void stop() {
        // Cleared before stopping, so a later test class does not inherit the URL of a server that
        // is gone.
        System.clearProperty(ApiUrls.BASE_URL_PROPERTY);
        server.stop();
    }

    private static <T> T api(Class<T> service) {
        return RetrofitManager.getInstance().create(service);
    }

    /** A post by author with that many likes; returns its id. */
    private int post(State.User author, String title, int likes) {
        State.Post p = new State.Post();
        p.id = server.state.id();
        p.authorId = author.id;
        p.title = title;
        p.content = title;
        for (int i = 0; i < likes; i++) {
            p.likes.add(-1 - i);
        }
        server.state.posts.put(p.id, p);
        return p.id;
    }

    @Test
    public void s4_dailyRecommendListsTheMostLikedPostFirst() throws Exception {
        // One author with posts of 0 and 2 likes; the quiet post goes in first, so a hot post at
        // index 0 shows the list is ordered by likes, not insertion.
        State.User author = server.state.register("writer", "12345678", "", 0);
        post(author, "quiet", 0);
        int hot = post(author, "busy", 2);
        List<HomeHotEntity> list = api(DailyRecommendApi.class).getDailyRecommend(1).execute().body().getData();
        assertEquals(2, list.size());
        assertEquals(hot, list.get(0).getTid());
    }

    @Test
    public void s12_takeoutAuthorisationIsRefused() throws Exception {
        // The call is made as a signed-in user, yet the reply still has ret 1 and the refusal
        // text.
        HomeSeed.login(server);
        BaseEntity<WaiMaiAuthorizationEntity> reply = api(TbkApi.class).checkTbkAuth(1).execute().body();
        assertEquals(1, reply.getRet());
        assertEquals("外部平台授权不可用", reply.getText());
    }

    @Test
    public void s14_trackingEventIsTakenByTheLogHost() {
        // The URL is absolute (server url plus log/track), and RxJava's blockingFirst waits for
        // the first emitted reply.
        UploadLogEntity reply = api(UploadLogApi.class).uploadLog(server.url() + "log/track",
                Collections.singletonMap("event", "open_app")).blockingFirst();
        assertEquals(0, reply.code);
        // The server keeps each tracked event's map; index 0 is this test's only event.
        assertEquals("open_app", server.state.trackedEvents.get(0).get("event"));
    }

    @Test
    public void s16_profileAndUserListHoldTheUsersPosts() throws Exception {
        // Two authors with one post each; both the profile feed and the user list must hold only
        // author's single post.
        State.User author = server.state.register("writer", "12345678", "", 0);
        post(author, "mine", 0);
        post(server.state.register("other", "12345678", "", 0), "theirs", 0);
        UserProfileApi profiles = api(UserProfileApi.class);
        ModuleDataEntity.DataEntity profile = profiles.getUserProfile(author.id).execute().body().getData();
        assertEquals(1, profile.getFeed().size());
        assertEquals(1, profiles.getUserList(author.id, "", 0, 0).execute().body().getData().getFeed().size());
    }

    @Test
    public void s17_formerEaseMobGroupIdsMapToTheGroupsImIds() throws Exception {
        HomeSeed.login(server);
        // Two ids go in but the reply holds one entry, group_id g7001; the other id yields no
        // entry.
        GroupIdsEntity ids = api(GroupIdsApi.class).fetchGroupIds(new String[]{"em-1001", "em-2"}).execute().body().getData();
        assertEquals(1, ids.getList().size());
        assertEquals("g7001", ids.getList().get(0).getGroup_id());
    }

    @Test
    public void s5_discoverHoldsTheAdminsModulesAndLogsActionsOnThem() throws Exception {
        DiscoverApi discover = api(DiscoverApi.class);
        // The first head module has type 201; logging (1, 2) returns ret 0 and counts once under
        // the key "1:2", while (99, 2) is refused with ret 1.
        assertEquals(201, discover.getSiteDiscover().execute().body().getData().getHead().get(0).getType());
        assertEquals(0, discover.logDiscover(1, 2).execute().body().getRet());
        assertEquals(1, (int) server.state.discoverLog.get("1:2"));
        assertEquals(1, discover.logDiscover(99, 2).execute().body().getRet());
    }

    @Test
    public void s7_recommendSlotsAreTheSites() throws Exception {
        assertEquals(server.state.recommendAds.size(), api(PaiFriendApi.class).getRecommendAds().execute().body().getData().size());
    }

    @Test
    public void j3_payListHoldsWhatPaidOrdersBought() throws Exception {
        // The order's item is the post id as a string. While unpaid it adds nothing to payList.
        // Setting paid on the same object the map holds makes the next call list the post, with no
        // need to put it again.
        State.User buyer = server.state.register("buyer", "12345678", "", 0);
        State.Order order = new State.Order();
        order.uid = buyer.id;
        order.item = String.valueOf(post(buyer, "paid read", 0));
        server.state.orders.put(server.state.id(), order);
        UserService users = api(UserService.class);
        assertEquals(0, users.payList(String.valueOf(buyer.id), 1, 0).execute().body().getData().getFeed().size());
        order.paid = true;
        assertEquals(1, users.payList(String.valueOf(buyer.id), 1, 0).execute().body().getData().getFeed().size());
    }

    @Test
    public void j7_faceResultIsTheUsersVerification() throws Exception {
        // Before any result is stored the status is -1. The entry keyed by the session's uid is
        // then set to {status, reason}, and the next call returns both.
        String token = HomeSeed.login(server);
        UserService users = api(UserService.class);
        assertEquals(-1, users.faceResult(1).execute().body().getData().getStatus());
        server.state.faceResults.put(server.state.sessions.get(token), new Object[]{2, "照片不清晰"});
        FaceAuthResultEntity result = users.faceResult(1).execute().body().getData();
        assertEquals(2, result.getStatus());
        assertEquals("照片不清晰", result.getReason());
    }

    @Test
    public void b3b4_startAdsInTheirWindowAndTheShareWords() throws Exception {
        // Times are in seconds. One window is open now (started 60 s ago, ends in 600); the other
        // ended 60 s ago. Only the open one must come back: list size 1, expire_at now + 600.
        long now = System.currentTimeMillis() / 1000;
        for (long[] window : new long[][]{{now - 60, now + 600}, {now - 600, now - 60}}) {
            server.state.startAds.add(JSON.parseObject("{\"type\":500,\"data\":{\"start_at\":" + window[0] + ",\"expire_at\":" + window[1] + "}}"));
        }
        HomeService home = api(HomeService.class);
        // getData is written to JSON and parsed again so expire_at can be read as a long, whatever
        // object fastjson decoded it into.
        assertEquals(now + 600, JSON.parseObject(JSON.toJSONString(home.getStartAd().blockingFirst().get(0).getData())).getLongValue("expire_at"));
        assertEquals(1, home.getStartAd().blockingFirst().size());
        assertEquals(server.state.shareWords, home.getShareWords().execute().body().getData());
    }
}
