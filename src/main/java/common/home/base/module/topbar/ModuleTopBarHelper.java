package common.home.base.module.topbar;

import com.cyrofen.base.wedgit.MainTabBar.MainTabBar;
import com.cyrofen.base.wedgit.doubleclick.OnDoubleClickListener;
import com.cyrofen.skinlibrary.bean.config.Module;

/**
 * Sets a home tab's top bar up from the tab's configured module.
 */
public class ModuleTopBarHelper {

    /**
     * Draws [bar] from [module] (colours, title, left and right parts); a double tap on it calls
     * [onDoubleClick] when given. Nothing happens without a bar.
     */
    public static void setup(Module module, OnDoubleClickListener onDoubleClick, MainTabBar bar) {
        if (bar == null) {
            return;
        }
        bar.bindModule(module);
        if (onDoubleClick != null) {
            bar.setOnDoubleClickListener(onDoubleClick);
        }
    }
}
