package router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrofen.base.router.OnJumpListener;
import com.cyrofen.base.router.QfRouterClass;

/**
 * The base library's router: it holds the app's OnJumpListener and opens screens by QfRouterClass or URL
 * through it.
 */
public class QfRouter {
    public static OnJumpListener onJumpListener;

    public static void setOnJumpListener(OnJumpListener listener) {
        onJumpListener = listener;
        if (listener != null) {
            for (QfRouterClass routerClass : QfRouterClass.values()) {
                Class<?> target = listener.onGetClass(routerClass);
                if (target != null) {
                    RouteRegistry.INSTANCE.register(target.getSimpleName(), target);
                }
            }
        }
    }

    /** The class the app maps to routerClass, or null. */
    public static Class<?> getClass(QfRouterClass routerClass) {
        return onJumpListener == null ? null : onJumpListener.onGetClass(routerClass);
    }

    /** True when activity is an instance of the screen mapped to routerClass. */
    public static boolean isActivityOf(Activity activity, QfRouterClass routerClass) {
        Class<?> target = getClass(routerClass);
        return activity != null && target != null && target.isInstance(activity);
    }

    public static Intent getIntent(Context context, QfRouterClass routerClass) {
        Class<?> target = getClass(routerClass);
        return target == null ? null : new Intent(context, target);
    }

    public static Intent getIntent(Context context, String route, Bundle bundle) {
        return onJumpListener == null ? null : onJumpListener.onGetIntent(context, route, bundle);
    }
}
