package com.cyrofen.skinlibrary.resource;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.cyrofen.skinlibrary.ConfigProvider;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Puts the skin in force: the configuration (bottom tabs, colours, guide pictures) of the downloaded skin package
 * (its assets/config.json) when there is one, else the configuration the app was built with.
 */
public class ResourcesHelper {
    public static final String SKIN_CONFIG_ENTRY = "assets/" + ConfigProvider.CONFIG_ASSET;

    public static void loadResource(Context context) {
        ConfigProvider provider = ConfigProvider.getInstance(context);
        String skinConfig = SkinApkManager.hasApk(context) ? readSkinConfig(SkinApkManager.getApkPath(context)) : "";
        if (skinConfig.isEmpty()) {
            provider.reset();
        } else {
            provider.load(skinConfig);
        }
    }

    /**
     * The drawable that stands for the app's drawable resId under the skin: a skin package holds only
     * configuration, so it is the app's own drawable.
     */
    public static Drawable getSkinDrawableByAppResId(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    static String readSkinConfig(String apkPath) {
        try (ZipFile zip = new ZipFile(apkPath)) {
            ZipEntry entry = zip.getEntry(SKIN_CONFIG_ENTRY);
            if (entry == null) {
                return "";
            }
            try (InputStream in = zip.getInputStream(entry)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            return "";
        }
    }
}
