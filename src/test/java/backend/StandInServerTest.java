/*
 * Checks the server's own account and post handling by calling it through the app's Retrofit
 * services. Per-test setup matches ApiInterfacesTest: each instance has a new server, the base-URL
 * property points at it, DbHelper is initialised and the signed-in user cleared; afterwards the
 * property is cleared and the server stopped.
 */
package backend;

import static org.junit.Assert.assertEquals;

import app.api.LoginApi;
import com.alibaba.fastjson.JSONObject;
import com.cyrofen.base.apiservice.ForumService;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.forum.newforum.ForumItemEntity;
import com.cyrofen.base.entity.forum.newforum.PublishForumPageData;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.wangjing.dbhelper.UserDataManager;
import com.wangjing.dbhelper.model.UserDataEntity;

import java.util.HashMap;
import java.util.Map;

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

/** The backend stand-in's own logic, reached through the app's RetrofitManager: accounts hold their password; a post is listed. */
@RunWith(RobolectricTestRunner.class)
public class StandInServerTest {
    private final StandInServer server = StandInServer.start(0);

    @Before
    public void pointTheAppAtIt() {
        System.setProperty(ApiUrls.BASE_URL_PROPERTY, server.url());
        DbHelper.init(RuntimeEnvironment.getApplication());
        UserManager.getInstance().clearUser();
    }

    @After
    public void stop() {
        System.clearProperty(ApiUrls.BASE_URL_PROPERTY);
        server.stop();
    }

    /**
     * Builds a map from alternating key/value arguments; an odd count throws on the missing last
     * value, and a non-String key fails the cast.
     */
    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    /**
     * The three calls run in the order the server checks: send a code, confirm it with the code
     * the server reports through sentCode, then register the same phone, with the password sent
     * under encode 1.
     */
    private BaseEntity<UserDataEntity> register(LoginApi api) throws Exception {
        api.sendVerifyCode(map("phone", "13800000000", "type", 0)).execute();
        api.checkVerifyCode(map("phone", "13800000000", "verifyCode", server.sentCode("13800000000"))).execute();
        return api.register(map("username", "alice", "password", "c2VjcmV0MQ==\n", "encode", 1, "phone", "13800000000")).execute().body();
    }

    @Test
    public void loginChecksThePasswordTheAccountHolds() throws Exception {
        LoginApi api = RetrofitManager.getInstance().create(LoginApi.class);
        // ret 0 means the account was created. A wrong password returns the error text. Logging in
        // with the phone number and "secret1" returns the account named alice, so login accepts
        // the phone as well as the username.
        assertEquals(0, register(api).getRet());
        assertEquals("密码错误", api.login(map("username", "alice", "password", "wrong1")).execute().body().getText());
        assertEquals("alice", api.login(map("username", "13800000000", "password", "secret1")).execute().body().getData().getUsername());
    }

    @Test
    public void aCreatedPostAppearsInItsList() throws Exception {
        // Saves the registered user locally, so the publish call below is made signed in.
        UserDataManager.getInstance().saveUser(register(RetrofitManager.getInstance().create(LoginApi.class)).getData());
        ForumService forum = RetrofitManager.getInstance().create(ForumService.class);
        PublishForumPageData post = new PublishForumPageData();
        post.target_fid = 3;
        post.title = "Hi";
        ForumItemEntity text = new ForumItemEntity();
        text.content = "hello";
        post.items_data.add(text);
        forum.addForum(post).execute();
        // Reads board 3, the post's target_fid; the first feed item's data arrives as a fastjson
        // JSONObject whose content is the text item's.
        ModuleDataEntity.DataEntity page = forum.getForumPlateIndex(1, 0, "3", 0, 0, null).execute().body().getData();
        assertEquals("hello", ((JSONObject) page.getFeed().get(0).getData()).getString("content"));
    }
}
