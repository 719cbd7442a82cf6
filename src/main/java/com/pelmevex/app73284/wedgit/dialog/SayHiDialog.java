package com.pelmevex.app73284.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.cyrofen.base.entity.event.pai.PaiGreetEvent;
import com.cyrofen.base.util.DefaultBus;
import com.pelmevex.app73284.entity.pai.PaiHiEntity;
import com.pelmevex.app73284.wedgit.FormLayout;

import java.util.List;

/**
 * Lets the user pick a greeting for a user; the pick is posted as a PaiGreetEvent carrying the
 * page's tag, so only the page that opened the dialog sends it.
 */
public class SayHiDialog extends Dialog {
    private final String tag;

    public SayHiDialog(Context context, String tag) {
        super(context);
        this.tag = tag;
    }

    public void showDialog(int uid, List<PaiHiEntity.PaiHiData> greetings, String avatar, String userName, boolean isVip) {
        FormLayout form = new FormLayout(getContext(), "和" + (userName == null ? "TA" : userName) + "打个招呼");
        for (PaiHiEntity.PaiHiData hi : greetings) {
            TextView item = form.addText(hi.getText());
            item.setOnClickListener(v -> {
                PaiGreetEvent event = new PaiGreetEvent();
                event.setTag(tag);
                event.setUid(uid);
                event.setNotifytext_id(hi.getId());
                DefaultBus.post(event);
                dismiss();
            });
        }
        setContentView(form);
        show();
    }
}
