package com.pelmevex.app73284.fragment.chat;

import android.os.Bundle;
import android.text.InputType;

import com.pelmevex.app73284.wedgit.FormLayout;

/**
 * The send form for a red packet in a one-to-one chat: one part, amount and wish.
 */
public class sendPersonRedPacketFragment extends sendGroupRedPacketFragment {

    public static sendPersonRedPacketFragment newInstance(Bundle bundle) {
        sendPersonRedPacketFragment fragment = new sendPersonRedPacketFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void addFields(FormLayout form) {
        amountField = form.addField("金额（元）", InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    @Override
    protected int count() {
        return 1;
    }
}
