/*
 * Holds the powerful-search hint and tab list in one shared instance. updateSetting rebuilds them
 * from a settings JSON object, and the getters hand out copies. Every method locks the same
 * instance, so a getter never sees a list that an update is halfway through rebuilding. Callers
 * can change the lists they get without touching the stored ones.
 */
package com.cyrofen.base.business.powerfulsearch;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The settings of the "powerful search" page, refreshed whenever the base settings arrive: the search box hint
 * and the tabs (each with its name and type).
 */
public class PowerfulSearchUtils {
    public static final PowerfulSearchUtils INSTANCE = new PowerfulSearchUtils();

    private String hint = "";
    private final List<String> tabNames = new ArrayList<>();
    private final List<Integer> tabTypes = new ArrayList<>();

    public synchronized void updateSetting(JSONObject setting) {
        // Both lists are emptied first, so a null setting or a missing tabs array leaves none of
        // the previous tabs behind.
        tabNames.clear();
        tabTypes.clear();
        if (setting == null) {
            hint = "";
            return;
        }
        hint = setting.getString("search_hint") == null ? "" : setting.getString("search_hint");
        JSONArray tabs = setting.getJSONArray("tabs");
        if (tabs != null) {
            // Names and types are added in pairs, so index i of both lists describes the same tab.
            // A null entry is skipped in both lists. A tab without a type gets 0 from getIntValue.
            for (int i = 0; i < tabs.size(); i++) {
                JSONObject tab = tabs.getJSONObject(i);
                if (tab != null) {
                    tabNames.add(tab.getString("name"));
                    tabTypes.add(tab.getIntValue("type"));
                }
            }
        }
    }

    public synchronized String getHint() {
        return hint;
    }

    public synchronized List<String> getTabNames() {
        return new ArrayList<>(tabNames);
    }

    public synchronized List<Integer> getTabTypes() {
        return new ArrayList<>(tabTypes);
    }
}
