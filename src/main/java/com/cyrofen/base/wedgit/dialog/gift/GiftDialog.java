/*
 * Lists the gifts as buttons in a FormLayout. Tapping one sends a reward request to the user
 * described by the GiftSourceEntity passed to showDialog or show. On success it shows a toast,
 * posts a GiftResultEvent with isSuccess 1 on DefaultBus, and dismisses. Failures are reported by
 * ToastCallback.
 */
package com.cyrofen.base.wedgit.dialog.gift;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.event.gift.GiftResultEvent;
import com.cyrofen.base.entity.gift.GiftSourceEntity;
import com.cyrofen.base.util.DefaultBus;
import com.cyrofen.base.entity.reward.RewardResultEntity;
import com.pelmevex.app73284.wedgit.FormLayout;

import app.api.RewardApi;
import callback.ToastCallback;
import network.RetrofitManager;

/**
 * Sends a gift (paid in gold through reward/reward) to the user of a GiftSourceEntity; success is
 * posted as GiftResultEvent(isSuccess 1).
 */
public class GiftDialog extends DialogFragment {
    /**
     * NAMES and GOLD are parallel arrays of equal length: gift i is named NAMES[i] and costs
     * GOLD[i] gold.
     */
    private static final String[] NAMES = {"鲜花", "咖啡", "火箭"};
    private static final int[] GOLD = {1, 5, 20};

    private GiftSourceEntity source;

    public void showDialog(FragmentManager manager, GiftSourceEntity source) {
        this.source = source;
        show(manager, "GiftDialog");
    }

    /**
     * Only delegates to showDialog, so both entry points store the source before showing.
     */
    public void show(FragmentManager manager, GiftSourceEntity source) {
        showDialog(manager, source);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FormLayout form = new FormLayout(requireContext(), "送礼物");
        for (int i = 0; i < NAMES.length; i++) {
            final int index = i;
            // The label joins the name and its price. For example, index 2 gives NAMES[2] followed
            // by "（20金币）".
            form.addButton(NAMES[i] + "（" + GOLD[i] + "金币）", v -> send(index));
        }
        return form;
    }

    private void send(int index) {
        // The source exists only as a field set by showDialog, so a dialog re-created by the
        // fragment manager has none and just closes.
        if (source == null) {
            dismissAllowingStateLoss();
            return;
        }
        // The gift's price GOLD[index] and name NAMES[index] are sent along with the source's
        // target id, type and receiver uid. The other arguments are fixed values passed as they
        // stand.
        RetrofitManager.getInstance().create(RewardApi.class)
                .reward(2, source.getTargetId(), source.getType(), "", 0, source.getToUid(), GOLD[index], NAMES[index])
                .enqueue(new ToastCallback<BaseEntity<RewardResultEntity>>(requireContext()) {
                    @Override
                    public void onSuc(BaseEntity<RewardResultEntity> entity) {
                        // The reply may come after the fragment has detached, so the toast needs a
                        // context check.
                        if (getContext() != null) Toast.makeText(getContext(), "赠送成功", Toast.LENGTH_SHORT).show();
                        GiftResultEvent event = new GiftResultEvent();
                        event.setIsSuccess(1);
                        DefaultBus.post(event);
                        dismissAllowingStateLoss();
                    }
                });
    }
}
