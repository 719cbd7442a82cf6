package com.pelmevex.app73284.fragment.pai.adapter;

import android.content.Context;

import com.cyrofen.base.apiservice.PaiService;

import network.RetrofitManager;

/**
 * The "new" tab of the pai home: the newest pai posts (side/topic-list, type 1), one row each.
 */
public class PaiCustomFragment_New_Adapter extends PaiCustomFragment_Friend_Adapter {

    public PaiCustomFragment_New_Adapter(Context context) {
        super(context, RetrofitManager.getInstance().create(PaiService.class).getPaiTagNewList(1, "", 1));
    }
}
