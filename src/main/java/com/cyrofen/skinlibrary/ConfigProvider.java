package com.cyrofen.skinlibrary;

import android.content.Context;
import android.content.res.AssetManager;

import com.alibaba.fastjson.JSON;
import com.cyrofen.skinlibrary.bean.config.Base_setting;
import com.cyrofen.skinlibrary.bean.config.Config;
import com.cyrofen.skinlibrary.bean.config.Layout_setting;
import com.cyrofen.skinlibrary.bean.config.Module;
import com.cyrofen.skinlibrary.bean.config.Other_setting;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Holds the app's skin configuration (bottom tabs, their top bars, base and other settings), read once from
 * the asset {@link #CONFIG_ASSET}. Missing parts are filled with empty settings, so callers can read through
 * getConfig() without null checks.
 */
public class ConfigProvider {
    public static final String CONFIG_ASSET = "config.json";

    private static volatile ConfigProvider instance;

    private final Config builtIn;
    private volatile Config config;

    private ConfigProvider(Context context) {
        builtIn = parse(getJson(context.getAssets(), CONFIG_ASSET));
        config = builtIn;
    }

    public static ConfigProvider getInstance(Context context) {
        if (instance == null) {
            synchronized (ConfigProvider.class) {
                if (instance == null) {
                    instance = new ConfigProvider(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /** The configuration in force. */
    public Config getConfig() {
        return config;
    }

    /** The configuration the app was built with (the asset); the guide images are read from it. */
    public Config getOldConfig() {
        return builtIn;
    }

    /** Puts a skin's configuration (JSON text) in force. */
    public void load(String json) {
        JSON.parseObject(json, Config.class);
        config = parse(json);
    }

    /** Puts the built-in configuration back in force. */
    public void reset() {
        config = builtIn;
    }

    /** The first bottom-tab module of the given type, or null. */
    public Module getModuleByType(String type) {
        for (Module module : config.getLayout_setting().getModules()) {
            if (type != null && type.equals(module.getType())) {
                return module;
            }
        }
        return null;
    }

    /** The text of an asset file, or "" when it cannot be read. */
    public static String getJson(AssetManager assets, String fileName) {
        try (InputStream in = assets.open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    static Config parse(String json) {
        Config parsed = null;
        try {
            parsed = JSON.parseObject(json, Config.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (parsed == null) {
            parsed = new Config();
        }
        if (parsed.getBase_setting() == null) {
            parsed.setBase_setting(new Base_setting());
        }
        if (parsed.getLayout_setting() == null) {
            parsed.setLayout_setting(new Layout_setting());
        }
        if (parsed.getLayout_setting().getModules() == null) {
            parsed.getLayout_setting().setModules(new ArrayList<Module>());
        }
        if (parsed.getOther_setting() == null) {
            parsed.setOther_setting(new Other_setting());
        }
        return parsed;
    }
}
