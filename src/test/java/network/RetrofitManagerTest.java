/*
 * Starts a local HTTP server on a free loopback port and points ApiUrls.BASE_URL_PROPERTY at it.
 * The After method restores the previous value afterwards. Calls made through RetrofitManager are
 * then checked three ways: HttpCallback routes ret 0 to onSuc and other rets to onOtherRet, always
 * followed by onAfter. A Flowable of the data fails with ApiRetException carrying the envelope.
 * The stored user's bearer token is sent to the API host and not to another host name. The server
 * handler records the Authorization header of each request, which the test thread reads
 * afterwards.
 */
package network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.retrofit.rx.ApiRetException;
import com.sun.net.httpserver.HttpServer;

import com.wangjing.dbhelper.UserDataManager;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import api.ApiUrls;
import callback.HttpCallback;
import io.reactivex.Flowable;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

import static org.robolectric.Shadows.shadowOf;

/** A call through RetrofitManager reaches the server at app.base.url; HttpCallback sorts the reply by ret. */
@RunWith(RobolectricTestRunner.class)
public class RetrofitManagerTest {

    /**
     * Calls onto the test server. Paths ending in /ok return ret 0 with data "hello", and
     * probe/other returns ret 1001. otherData reads the same reply as a stream of the data alone,
     * and at takes a full address.
     */
    interface Probe {
        @GET("probe/ok")
        Call<BaseEntity<String>> ok();

        @GET("probe/other")
        Call<BaseEntity<String>> other();

        @GET("probe/other")
        Flowable<String> otherData();

        @GET
        Call<BaseEntity<String>> at(@Url String url);
    }

    private HttpServer server;
    private String oldBaseUrl;
    /**
     * Volatile because the server's handler thread writes it and the test thread reads it.
     */
    private volatile String authorization;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back through getAddress.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/probe/", exchange -> {
            authorization = exchange.getRequestHeaders().getFirst("Authorization");
            // Only paths ending in /ok get the success envelope; every other path under /probe/
            // gets ret 1001 with the text "not allowed".
            String body = exchange.getRequestURI().getPath().endsWith("/ok")
                    ? "{\"ret\":0,\"text\":\"\",\"data\":\"hello\"}"
                    : "{\"ret\":1001,\"text\":\"not allowed\",\"data\":null}";
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // The previous value is kept so stopServer can put it back, or clear it if there was none.
        oldBaseUrl = System.getProperty(ApiUrls.BASE_URL_PROPERTY);
        System.setProperty(ApiUrls.BASE_URL_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void stopServer() {
        server.stop(0);
        if (oldBaseUrl == null) {
            System.clearProperty(ApiUrls.BASE_URL_PROPERTY);
        } else {
            System.setProperty(ApiUrls.BASE_URL_PROPERTY, oldBaseUrl);
        }
    }

    /** Enqueues the call and runs the main looper (where Retrofit delivers) until onAfter. */
    private List<String> run(Call<BaseEntity<String>> call) throws InterruptedException {
        List<String> events = new ArrayList<>();
        call.enqueue(new HttpCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> entity) {
                events.add("suc:" + entity.getData());
            }

            @Override
            public void onFail(Call<BaseEntity<String>> c, Throwable t, int errType) {
                events.add("fail:" + errType);
            }

            @Override
            public void onOtherRet(BaseEntity<String> entity, int ret) {
                events.add("other:" + ret + ":" + entity.getText());
            }

            @Override
            public void onAfter() {
                events.add("after");
            }
        });
        // Polls every 10 ms for up to 10 s. A reply that never reaches onAfter leaves "after" out
        // of the returned list and fails the assertion.
        long end = System.currentTimeMillis() + 10_000;
        while (!events.contains("after") && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return events;
    }

    @Test
    public void retZeroGoesToOnSucAndOtherRetToOnOtherRet() throws Exception {
        Probe probe = RetrofitManager.getInstance().create(Probe.class);

        assertEquals(List.of("suc:hello", "after"), run(probe.ok()));
        // A non-zero ret must go to onOtherRet with both the ret and the text, and never to onSuc
        // or onFail.
        assertEquals(List.of("other:1001:not allowed", "after"), run(probe.other()));
    }

    @Test
    public void rxStreamOfDataFailsWithTheEnvelopeWhenRetIsNotZero() {
        Probe probe = RetrofitManager.getInstance().create(Probe.class);
        try {
            // blockingFirst rethrows the stream's error, which is expected to be the
            // ApiRetException that carries the envelope.
            probe.otherData().blockingFirst();
            throw new AssertionError("expected ApiRetException");
        } catch (ApiRetException e) {
            assertEquals(1001, e.getEntity().getRet());
            assertTrue(e.getMessage().contains("not allowed"));
        }
    }

    @Test
    public void theSessionTokenGoesToTheApiHostAlone() throws Exception {
        UserDataEntity user = new UserDataEntity();
        user.setUser_id(7);
        user.setBearer_token("t0ken");
        // Saving a user with a bearer token makes RetrofitManager attach it to API requests.
        UserDataManager.getInstance().saveUser(user);
        Probe probe = RetrofitManager.getInstance().create(Probe.class);
        probe.ok().execute();
        // execute runs synchronously, so the header is already recorded when this assertion runs.
        assertEquals("Bearer t0ken", authorization);
        // a caller-given address on another host
        probe.at("http://localhost:" + server.getAddress().getPort() + "/probe/ok").execute();
        assertNull(authorization);
    }
}
