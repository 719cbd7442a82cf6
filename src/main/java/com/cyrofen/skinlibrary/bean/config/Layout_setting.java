/*
 * Tab layout of the skin configuration, filled by fastjson.
 */
package com.cyrofen.skinlibrary.bean.config;

import java.io.Serializable;
import java.util.List;

/**
 * The bottom-tab modules, in tab order.
 */
public class Layout_setting implements Serializable {
    /**
     * List order is the tab order; getModuleByType returns the first entry whose type matches.
     */
    private List<Module> modules;

    public List<Module> getModules() {
        return modules;
    }

    public void setModules(List<Module> modules) {
        this.modules = modules;
    }
}
