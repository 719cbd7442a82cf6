/*
 * Adapts untyped answer lists for the inherited GiftAdapter by serializing each list to JSON and
 * parsing it back as GiftDataEntity objects.
 */
package com.pelmevex.app73284.fragment.adapter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cyrofen.base.entity.gift.GiftDataEntity;
import com.pelmevex.app73284.activity.adapter.GiftAdapter;

import java.util.List;

/** The gifts summary row of the sent-gifts tab: the answer's items ({cover, num}) shown by GiftAdapter. */
public class DatingSendGiftAdapter extends GiftAdapter {
    public DatingSendGiftAdapter(Context context) {
        super(context);
    }

    public void setNewData(List<Object> items) {
        if (items != null) {
            setGifts(JSON.parseArray(JSON.toJSONString(items), GiftDataEntity.class));
        }
    }

    public void addData(List<Object> items) {
        if (items != null) {
            // Appends to the inherited gifts list directly and redraws everything. A null list
            // changes nothing.
            gifts.addAll(JSON.parseArray(JSON.toJSONString(items), GiftDataEntity.class));
            notifyDataSetChanged();
        }
    }
}
