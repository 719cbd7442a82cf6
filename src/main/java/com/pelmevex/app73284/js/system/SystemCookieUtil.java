package com.pelmevex.app73284.js.system;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.pelmevex.app73284.js.system.cookie.AbstractCookieManager;
import com.pelmevex.app73284.js.system.cookie.SystemCookieManager;
import com.pelmevex.app73284.js.system.cookie.X5CookieManager;

import java.util.LinkedHashSet;
import java.util.Set;

import api.ApiUrls;
import user.UserManager;

/**
 * The login cookies of the app's web pages, in both engines' cookie stores. The cookies go only
 * to the allowed domains: the app server's host and each domain announced with a leading dot
 * ({@code syncBBSCookie(context, ".example.com")}).
 */
public final class SystemCookieUtil {
    public static final String COOKIE_TOKEN = "token";
    public static final String COOKIE_UID = "uid";

    private static final Set<String> announcedDomains = new LinkedHashSet<>();

    private SystemCookieUtil() {
    }

    /**
     * Puts the signed-in user's cookies on {@code urlOrDomain} when it is an allowed domain (an
     * argument starting with "." is a domain and becomes allowed). Nothing is set when no user
     * is signed in.
     */
    public static void syncBBSCookie(Context context, String urlOrDomain) {
        if (TextUtils.isEmpty(urlOrDomain)) {
            return;
        }
        String cookieUrl;
        String host;
        if (urlOrDomain.startsWith(".")) {
            host = urlOrDomain.substring(1).toLowerCase();
            if (host.isEmpty()) {
                return;
            }
            synchronized (announcedDomains) {
                announcedDomains.add(host);
            }
            cookieUrl = "https://" + host + "/";
        } else {
            host = Uri.parse(urlOrDomain).getHost();
            cookieUrl = urlOrDomain;
        }
        String domain = allowedDomainOf(host);
        if (domain == null || !UserManager.getInstance().isLogin()) {
            return;
        }
        String token = UserManager.getInstance().getToken();
        // a single-label host (localhost) takes host-only cookies
        String attributes = (domain.contains(".") ? "; domain=" + domain : "") + "; path=/";
        for (AbstractCookieManager manager : managers()) {
            try {
                manager.setCookie(cookieUrl, COOKIE_TOKEN + "=" + (token == null ? "" : token) + attributes);
                manager.setCookie(cookieUrl, COOKIE_UID + "=" + UserManager.getInstance().getUid() + attributes);
                manager.flush();
            } catch (RuntimeException e) {
                // the X5 store is unusable before its SDK has been set up; the other store is set
            }
        }
    }

    /** true while no domain may receive the login cookies. */
    public static boolean getAllowdomainsIsEmpty() {
        return allowedDomains().isEmpty();
    }

    /** Removes every cookie of both engines (on logout or account switch). */
    public static void removeCookie() {
        android.webkit.CookieManager.getInstance().removeAllCookies(null);
        android.webkit.CookieManager.getInstance().flush();
        try {
            com.tencent.smtt.sdk.CookieManager.getInstance().removeAllCookies(null);
            com.tencent.smtt.sdk.CookieManager.getInstance().flush();
        } catch (RuntimeException e) {
            // the X5 store is unusable before its SDK has been set up; the system store is cleared
        }
    }

    static Set<String> allowedDomains() {
        Set<String> domains = new LinkedHashSet<>();
        String serverHost = Uri.parse(ApiUrls.baseUrl()).getHost();
        if (!TextUtils.isEmpty(serverHost)) {
            domains.add(serverHost.toLowerCase());
        }
        synchronized (announcedDomains) {
            domains.addAll(announcedDomains);
        }
        return domains;
    }

    /** The allowed domain that {@code host} is or lies under, or null. */
    static String allowedDomainOf(String host) {
        if (TextUtils.isEmpty(host)) {
            return null;
        }
        host = host.toLowerCase();
        for (String domain : allowedDomains()) {
            if (host.equals(domain) || host.endsWith("." + domain)) {
                return domain;
            }
        }
        return null;
    }

    private static AbstractCookieManager[] managers() {
        return new AbstractCookieManager[]{SystemCookieManager.INSTANCE, X5CookieManager.INSTANCE};
    }
}
