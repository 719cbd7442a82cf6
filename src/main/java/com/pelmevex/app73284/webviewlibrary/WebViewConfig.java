package com.pelmevex.app73284.webviewlibrary;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.wangjing.qfwebview.custom.CustomWebview;

import java.util.ArrayList;
import java.util.List;

import webview.IWebview;

/** App-wide rules for web views: page permission requests, the full-screen video back button. */
public final class WebViewConfig {
    public static final int REQUEST_CODE_WEB_PERMISSION = 7301;

    /** A page's request for camera / microphone access, whichever engine made it. */
    public interface WebPermissionRequest {
        String[] getResources();

        void grant(String[] resources);

        void deny();
    }

    private WebViewConfig() {
    }

    /**
     * Grants the page the capture resources whose Android permission the app holds (camera for
     * video, microphone for audio) and denies the request when there are none. Missing Android
     * permissions are asked for, so a later request of the page can be granted.
     */
    public static void handlePermissionRequest(Context context, WebPermissionRequest request) {
        List<String> granted = new ArrayList<>();
        List<String> missing = new ArrayList<>();
        String[] resources = request.getResources();
        if (resources != null && context != null) {
            for (String resource : resources) {
                String permission = androidPermissionFor(resource);
                if (permission == null) {
                    continue;
                }
                if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                    granted.add(resource);
                } else if (!missing.contains(permission)) {
                    missing.add(permission);
                }
            }
        }
        if (granted.isEmpty()) {
            request.deny();
        } else {
            request.grant(granted.toArray(new String[0]));
        }
        if (!missing.isEmpty() && context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, missing.toArray(new String[0]), REQUEST_CODE_WEB_PERMISSION);
        }
    }

    static String androidPermissionFor(String resource) {
        if (resource == null) {
            return null;
        }
        if (resource.endsWith("VIDEO_CAPTURE")) {
            return Manifest.permission.CAMERA;
        }
        if (resource.endsWith("AUDIO_CAPTURE")) {
            return Manifest.permission.RECORD_AUDIO;
        }
        return null;
    }

    /** Whether a back button is shown over full-screen web video. */
    public static boolean isVideoBackEnabled() {
        return WebViewSettings.INSTANCE.getSwitch(WebViewSettings.KEY_VIDEO_BACK_ENABLED);
    }

    /** A web view not shown on screen, for code that needs one to talk to (a reply panel). */
    public static IWebview create(Context context) {
        return new CustomWebview(context);
    }
}
