/*
 * Keeps one shared list of expression classifications. init clears the list, then fills it from
 * the bundled JSON asset and, when present, from index.json in the downloaded smiley folder, in
 * that order. init and getClassifications share the instance lock, and readers get a copy.
 */
package com.cyrofen.base.wedgit.expression;

import com.alibaba.fastjson.JSON;
import com.cyrofen.base.wedgit.expression.entity.ExpressionClassification;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.wangjing.utilslibrary.ActivityUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The expression (smiley) sets: read from the asset {@link #ASSET} (a JSON list of classifications), plus any
 * set downloaded into {@link #localSmileDir} (the same JSON in its index.json).
 */
public class ExpressionDataManager {
    public static final String ASSET = "expression.json";
    /**
     * Stays an empty string until init runs with an available app context.
     */
    public static String localSmileDir = "";

    private static final ExpressionDataManager INSTANCE = new ExpressionDataManager();

    private final List<ExpressionClassification> classifications = new ArrayList<>();

    public static ExpressionDataManager getInstance() {
        return INSTANCE;
    }

    /**
     * The list is cleared first, so calling init again reloads instead of appending duplicates.
     */
    public synchronized void init() {
        classifications.clear();
        android.content.Context context = ActivityUtil.getAppContext();
        // Without an app context the list stays empty and localSmileDir keeps its earlier value.
        if (context == null) {
            return;
        }
        // Ends with a separator, so a relative file name can be appended directly to build a path.
        localSmileDir = new File(context.getFilesDir(), "smiley").getPath() + File.separator;
        addAll(ConfigProvider.getJson(context.getAssets(), ASSET));
        File index = new File(localSmileDir, "index.json");
        // Downloaded sets are added after the asset ones, so they come later in the list. A read
        // error is logged and leaves the asset sets in place.
        if (index.exists()) {
            try {
                addAll(new String(java.nio.file.Files.readAllBytes(index.toPath()), java.nio.charset.StandardCharsets.UTF_8));
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void addAll(String json) {
        // Blank or missing JSON adds nothing. A parse failure is logged and leaves the list
        // unchanged.
        if (json == null || json.trim().isEmpty()) {
            return;
        }
        try {
            List<ExpressionClassification> list = JSON.parseArray(json, ExpressionClassification.class);
            if (list != null) {
                classifications.addAll(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized List<ExpressionClassification> getClassifications() {
        // Returns a copy, so callers can iterate it while another init rebuilds the shared list.
        return new ArrayList<>(classifications);
    }
}
