package backend;

import static org.junit.Assert.assertEquals;

import app.api.LoginApi;
import com.alibaba.fastjson.JSONObject;
import com.cyrofen.base.entity.BaseEntity;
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
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import user.UserManager;

/** The backend stand-in's own logic, reached through the app's RetrofitManager: accounts hold their password; a post is listed. */
@RunWith(RobolectricTestRunner.class)
public class StandInServerTest {
    /** Forum paths of ForumService (not in the build yet), as api-paths.md gives them. */
    interface Forum {
        @POST("forum/publish")
        Call<BaseEntity<JSONObject>> publish(@Body Map<String, Object> body);

        @GET("forum/plate-index")
        Call<BaseEntity<JSONObject>> plate(@Query("fid") int fid, @Query("page") int page);
    }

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

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private BaseEntity<UserDataEntity> register(LoginApi api) throws Exception {
        api.sendVerifyCode(map("phone", "13800000000", "type", 0)).execute();
        api.checkVerifyCode(map("phone", "13800000000", "verifyCode", server.sentCode("13800000000"))).execute();
        return api.register(map("username", "alice", "password", "c2VjcmV0MQ==\n", "encode", 1, "phone", "13800000000")).execute().body();
    }

    @Test
    public void loginChecksThePasswordTheAccountHolds() throws Exception {
        LoginApi api = RetrofitManager.getInstance().create(LoginApi.class);
        assertEquals(0, register(api).getRet());
        assertEquals("密码错误", api.login(map("username", "alice", "password", "wrong1")).execute().body().getText());
        assertEquals("alice", api.login(map("username", "13800000000", "password", "secret1")).execute().body().getData().getUsername());
    }

    @Test
    public void aCreatedPostAppearsInItsList() throws Exception {
        UserDataManager.getInstance().saveUser(register(RetrofitManager.getInstance().create(LoginApi.class)).getData());
        Forum forum = RetrofitManager.getInstance().create(Forum.class);
        forum.publish(map("target_id", 3, "title", "Hi", "items_data", "[{\"text\":\"hello\"}]")).execute();
        JSONObject page = forum.plate(3, 1).execute().body().getData();
        assertEquals("hello", page.getJSONArray("feed").getJSONObject(0).getJSONObject("data").getString("content"));
    }
}
