// Stand-in for androidx.databinding.DataBindingUtil (databinding-runtime is not served by the
// registries). The generated mapper is replaced by the naming rule of generated bindings: layout
// activity_foo_bar -> class ActivityFooBarBinding with a static bind(View), looked up in the
// app's "databinding" package and in com.binding.
package androidx.databinding;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Method;

public class DataBindingUtil {

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (attachToParent && parent != null) {
            // With attachToParent only the parent's last child is bound, whereas the library binds
            // every view the inflation added.
            view = parent.getChildAt(parent.getChildCount() - 1);
        }
        return bind(view, layoutId);
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View view = activity.getLayoutInflater().inflate(layoutId, content, false);
        activity.setContentView(view);
        return bind(view, layoutId);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View root, int layoutId) {
        Context context = root.getContext();
        String name = bindingClassName(context.getResources().getResourceEntryName(layoutId));
        String[] packages = {context.getPackageName() + ".databinding.", "com.binding."};
        for (String pkg : packages) {
            try {
                Class<?> cls = Class.forName(pkg + name);
                Method bind = cls.getMethod("bind", View.class);
                return (T) bind.invoke(null, root);
            } catch (ClassNotFoundException e) {
                // try the next package
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot bind " + pkg + name, e);
            }
        }
        throw new IllegalArgumentException("no binding class " + name + " for layout " + layoutId);
    }

    /** activity_foo_bar -> ActivityFooBarBinding */
    static String bindingClassName(String layoutName) {
        StringBuilder sb = new StringBuilder();
        boolean upper = true;
        for (char c : layoutName.toCharArray()) {
            if (c == '_') {
                upper = true;
            } else {
                sb.append(upper ? Character.toUpperCase(c) : c);
                upper = false;
            }
        }
        return sb.append("Binding").toString();
    }
}
