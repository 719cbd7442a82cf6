package config;

import android.app.ActivityThread;
import android.app.Application;
import android.content.pm.ApplicationInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * State of the running app that several screens share.
 */
public final class AppState {

    /** The basic-function (teen/basic) mode is on: only the basic screens are shown. */
    public static boolean isBaseFunctionMode;

    private static volatile boolean conflict;
    private static int screenWidth;
    private static List<String> shareWords = new ArrayList<>();

    private AppState() {
    }

    /** The app is a debuggable build. */
    /** The state code web pages receive in the User-Agent: 1 in base-function mode, else 0. */
    public static int getState() {
        return isBaseFunctionMode ? 1 : 0;
    }

    public static boolean isDebug() {
        Application app = ActivityThread.currentApplication();
        return app != null && (app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** The account was found logged in on another device (or removed) and is being handled. */
    public static boolean isConflict() {
        return conflict;
    }

    public static void setConflict(boolean conflict) {
        AppState.conflict = conflict;
    }

    public static int getScreenWidth() {
        return screenWidth;
    }

    public static void setScreenWidth(int screenWidth) {
        AppState.screenWidth = screenWidth;
    }

    /** Words the server gives for share texts. */
    public static List<String> getShareWords() {
        return shareWords;
    }

    public static void setShareWords(List<String> words) {
        shareWords = words == null ? new ArrayList<>() : words;
    }
}
