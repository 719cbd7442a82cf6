package com.qianfan;

import com.cyrofen.base.entity.emoji.Emojicon;
import com.cyrofen.base.wedgit.expression.ExpressionDataManager;
import com.cyrofen.base.wedgit.expression.entity.EveryExpression;
import com.cyrofen.base.wedgit.expression.entity.ExpressionClassification;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The emoji display rules, read from the expression sets: a code such as "[s:12]" is shown as that expression.
 */
public class DisplayRules {

    /** The expressions whose code holds digitCount digits (e.g. 2 for "[s:12]"). */
    public static List<Emojicon> getAllByType(int digitCount) {
        List<Emojicon> list = new ArrayList<>();
        for (String name : getMapAll().keySet()) {
            if (name.replaceAll("[^0-9]", "").length() == digitCount) {
                list.add(toEmojicon(name));
            }
        }
        return list;
    }

    /** The emoji of that code; an emoji with an empty code when there is none. */
    public static Emojicon getEmojiFromName(String name) {
        return toEmojicon(getMapAll().containsKey(name) ? name : "");
    }

    /** Every code, in panel order, with its position. */
    public static Map<String, Integer> getMapAll() {
        Map<String, Integer> map = new LinkedHashMap<>();
        for (ExpressionClassification classification : ExpressionDataManager.getInstance().getClassifications()) {
            for (EveryExpression expression : classification.allExpression) {
                if (expression.getName() != null && !map.containsKey(expression.getName())) {
                    map.put(expression.getName(), map.size());
                }
            }
        }
        return map;
    }

    private static Emojicon toEmojicon(String name) {
        Emojicon emojicon = new Emojicon();
        emojicon.setEmojiStr(name);
        return emojicon;
    }
}
