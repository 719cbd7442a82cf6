/*
 * Starts SystemWebviewActivity with a url extra under Robolectric and checks that the WebView
 * placed in web_container loaded that url. It then checks that WebJsBridge.callJs sends a
 * JavaScript callback call into that same view.
 */
package com.pelmevex.app73284.webviewlibrary;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.pelmevex.app73284.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import jsbridge.WebJsBridge;
import webview.IWebview;

/** The plain web page screen opens the url it is given, and the page's callbacks reach the page. */
@RunWith(RobolectricTestRunner.class)
public class SystemWebviewActivityTest {

    @Test
    public void loadsTheUrlExtraAndAnswersPageCallbacks() {
        String url = "https://example.com/wap/download/third-party-sdk-instruction";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SystemWebviewActivity.class)
                .putExtra("url", url);
        // setup() takes the activity through create, start and resume, so the view exists and the
        // url has been loaded before the assertions run.
        SystemWebviewActivity activity = Robolectric.buildActivity(SystemWebviewActivity.class, intent).setup().get();

        FrameLayout container = activity.findViewById(R.id.web_container);
        WebView webView = (WebView) container.getChildAt(0);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        assertEquals(url, activity.getUrl());

        // The view is cast to IWebview, so the activity's WebView must implement that interface;
        // the payload is {"ok":"a\"b"}, with an escaped quote inside the value.
        WebJsBridge.callJs((IWebview) webView, 1, "{\"ok\":\"a\\\"b\"}", "onDone");
        // The script takes the form name(status,"payload"): quotes in the payload become \" and
        // its existing backslash becomes \\, so the inner a\"b arrives as a\\\"b.
        assertEquals("onDone(1,\"{\\\"ok\\\":\\\"a\\\\\\\"b\\\"}\");", shadowOf(webView).getLastEvaluatedJavascript());
    }
}
