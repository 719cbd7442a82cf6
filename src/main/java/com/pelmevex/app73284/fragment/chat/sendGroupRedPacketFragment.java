/*
 * Builds a red-packet send form in code, with no layout resource, and posts it to the target
 * carried in the arguments. readArguments stores the SendPacketEntity whose target type and id
 * send() later passes on. createContentView lets a subclass add its own fields through addFields,
 * then appends the shared wish field and the send button. send() asks count() for the number of
 * parts, so a subclass can fix that number and drop the count field. The reply either opens
 * PayActivity with an order id or posts a PayResultEvent on DefaultBus.
 */
package com.pelmevex.app73284.fragment.chat;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.cyrofen.base.BaseFragment;
import com.cyrofen.base.apiservice.PackageService;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.event.my.PayResultEvent;
import com.cyrofen.base.entity.packet.SendPacketEntity;
import com.cyrofen.base.entity.packet.SendRedPacketEntity;
import com.cyrofen.base.util.DefaultBus;
import com.pelmevex.app73284.activity.My.wallet.PayActivity;
import com.pelmevex.app73284.wedgit.FormLayout;

import callback.ToastCallback;
import network.RetrofitManager;

/**
 * The send form for a group / share red packet: total amount, number of parts and a wish. The
 * backend pays it from the balance, or answers an order that the pay screen pays. Once paid, a
 * PayResultEvent 9000 reaches the hosting SendRedPacketActivity.
 */
public class sendGroupRedPacketFragment extends BaseFragment {
    /**
     * Set only in readArguments and only when arguments exist; send() reads its target type and
     * target id.
     */
    protected SendPacketEntity packet;
    /**
     * Created only in addFields; count() is its only reader, so a subclass that skips this field
     * must also override count().
     */
    protected EditText countField;
    protected EditText amountField;
    protected EditText wishField;

    public static sendGroupRedPacketFragment newInstance(Bundle bundle) {
        sendGroupRedPacketFragment fragment = new sendGroupRedPacketFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void readArguments() {
        if (getArguments() != null) {
            packet = (SendPacketEntity) getArguments().getSerializable("red_packet_entity");
        }
    }

    @Override
    public int getLayoutId() {
        // No layout id; the view is built in code by createContentView.
        return 0;
    }

    /** The form's fields; the person form has no count. */
    protected void addFields(FormLayout form) {
        // Digits only with no decimal flag, so the count is a whole number.
        countField = form.addField("红包个数", InputType.TYPE_CLASS_NUMBER);
        amountField = form.addField("总金额（元）", InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    /**
     * Blank or non-numeric text gives 0, which send() rejects; for example "3 " trims and parses
     * to 3.
     */
    protected int count() {
        try {
            return Integer.parseInt(countField.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        FormLayout form = new FormLayout(mContext, "");
        addFields(form);
        // Added after the subclass fields, so the wish always sits just above the button; send()
        // falls back to this field's hint when it is left empty.
        wishField = form.addField("恭喜发财，大吉大利", 0);
        form.addButton("塞钱进红包", v -> send());
        return form.inScrollView();
    }

    @Override
    public void init() {
        // Nothing is fetched before the user sends, so the loading view is only dismissed.
        mLoadingView.dismissLoadingView();
    }

    private void send() {
        String amount = amountField.getText().toString().trim();
        int count = count();
        double yuan;
        try {
            yuan = Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            yuan = 0;
        }
        // Each part needs at least one cent: with an amount of 0.05 and 6 parts, 5 < 6 is
        // rejected, while 5 parts pass; an amount that fails to parse becomes 0 and is rejected.
        if (yuan <= 0 || count <= 0 || yuan * 100 < count) {
            Toast.makeText(mContext, "请输入正确的金额和个数", Toast.LENGTH_SHORT).show();
            return;
        }
        String wish = wishField.getText().toString().trim();
        if (wish.isEmpty()) {
            wish = wishField.getHint().toString();
        }
        // The amount goes out as the trimmed text, not the parsed double. The target type goes out
        // as its enum ordinal, so reordering that enum's constants changes the number sent.
        RetrofitManager.getInstance().create(PackageService.class)
                .sendRedPacket(amount, count, wish, packet.getTargetType().ordinal(), packet.getTargetId())
                .enqueue(new ToastCallback<BaseEntity<SendRedPacketEntity>>(mContext) {
                    @Override
                    public void onSuc(BaseEntity<SendRedPacketEntity> entity) {
                        SendRedPacketEntity data = entity.getData();
                        // Only a positive order id leads to the pay screen; null data or an id of
                        // zero or less takes the event path.
                        if (data != null && data.getOrder_id() > 0) {
                            Intent intent = new Intent(mContext, PayActivity.class);
                            intent.putExtra("pay_info", data.getOrder_id());
                            startActivity(intent);
                        } else {
                            // paid from the balance
                            PayResultEvent event = new PayResultEvent();
                            // The event is posted only on this path; the order path hands over to
                            // PayActivity instead.
                            event.setResultCode(9000);
                            DefaultBus.post(event);
                        }
                    }
                });
    }
}
