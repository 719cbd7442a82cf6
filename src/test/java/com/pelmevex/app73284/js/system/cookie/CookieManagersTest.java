package com.pelmevex.app73284.js.system.cookie;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job P1: the login cookie written through either engine's store is read back for the site. */
@RunWith(RobolectricTestRunner.class)
public class CookieManagersTest {

    @Test
    public void cookieIsKeptPerEngine() {
        for (AbstractCookieManager store : new AbstractCookieManager[]{SystemCookieManager.INSTANCE, X5CookieManager.INSTANCE}) {
            store.setCookie("http://localhost:8080/", "token=abc");
            store.flush();
            assertTrue(store.getCookie("http://localhost:8080/page").contains("token=abc"));
        }
    }
}
