/*
 * Builds and places a paid order to refresh or top one classified item from a bottom-sheet page,
 * then hands the new order id to the payment screen. The host supplies a Bundle and a Handler
 * through newInstance. The setters let it change the entity, mode and top place later, and refresh
 * re-applies the title. Both the back button and a successful order post empty message 0 to that
 * handler, so the host decides what closing means. The pay button stays disabled while one
 * createOrder request is in flight.
 */
package com.pelmevex.app73284.classify.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.wallet.CreateOrderEntity;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.My.wallet.PayActivity;
import com.pelmevex.app73284.classify.entity.ClassifyBottomEntity;

import app.api.PaymentApi;
import callback.HttpCallback;
import network.RetrofitManager;
import retrofit2.Call;

/**
 * Page 1 of the classify bottom sheet: paid refresh (mode 1) or paid top (mode 2; mode 3 is top
 * with a place already chosen). Confirming creates an order for the item and opens the payment
 * screen with it (the sheet closes: message 0); the order stays unpaid until a payment goes
 * through. Back returns to the manager page.
 */
public class ClassifyRefreshFragment extends Fragment {
    /** Order type of a classified-info refresh or top. */
    public static final int ORDER_TYPE_CLASSIFY = 20;
    public Handler handler;
    public ClassifyBottomEntity bottomEntity;
    /**
     * Mode 1 means refresh. Every other value, not just 2 and 3, is treated as top by both refresh
     * and order.
     */
    public int showMode;
    /**
     * topLocation and topPosition are sent only when showMode is not 1.
     */
    public int topLocation;
    public int topPosition;
    public boolean isSelected;
    public TextView titleView;

    public static ClassifyRefreshFragment newInstance(Bundle args, Handler handler) {
        ClassifyRefreshFragment fragment = new ClassifyRefreshFragment();
        fragment.setArguments(args);
        fragment.handler = handler;
        // getInt and getBoolean yield 0 or false for a missing key, so a missing showMode gives
        // top mode. args itself must not be null, or these calls throw.
        fragment.showMode = args.getInt("showMode");
        fragment.bottomEntity = (ClassifyBottomEntity) args.getSerializable("bottomEntity");
        fragment.topLocation = args.getInt("topLocation");
        fragment.topPosition = args.getInt("topPosition");
        fragment.isSelected = args.getBoolean("isSelected");
        return fragment;
    }

    public void setBottomEntity(ClassifyBottomEntity bottomEntity) {
        this.bottomEntity = bottomEntity;
    }

    /**
     * Setting the mode does not update the title. Call refresh afterwards if the view already
     * exists.
     */
    public void setShowMode(int showMode) {
        this.showMode = showMode;
    }

    public void setTopState(int topLocation, int topPosition, boolean isSelected) {
        this.topLocation = topLocation;
        this.topPosition = topPosition;
        this.isSelected = isSelected;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_classify_refresh, container, false);
        titleView = view.findViewById(R.id.tv_title);
        view.findViewById(R.id.tv_back).setOnClickListener(v -> handler.sendEmptyMessage(0));
        view.findViewById(R.id.tv_pay).setOnClickListener(this::order);
        // Applies the title for whatever mode was set before the view existed.
        refresh();
        return view;
    }

    /** Shows the page for the current mode. */
    public void refresh() {
        // Before onCreateView, titleView is null, so a refresh call at that point does nothing and
        // the title is set later.
        if (titleView != null) {
            titleView.setText(showMode == 1 ? R.string.classify_refresh_title : R.string.classify_top_title);
        }
    }

    private void order(View button) {
        JSONObject item = new JSONObject();
        // bottomEntity must be set before the pay button is tapped, or this line throws a
        // NullPointerException.
        item.put("info_id", bottomEntity.getInfo_id());
        item.put("action", showMode == 1 ? "refresh" : "top");
        // Example: showMode 2, info_id 5, topLocation 1 and topPosition 3 give an item with
        // info_id 5, action top, top_location 1 and top_position 3. showMode 1 gives only info_id
        // and action refresh.
        if (showMode != 1) {
            item.put("top_location", topLocation);
            item.put("top_position", topPosition);
        }
        // Disabling the button keeps a second tap from creating a duplicate order. onAfter
        // re-enables it once the request ends, whatever the outcome.
        button.setEnabled(false);
        RetrofitManager.getInstance().create(PaymentApi.class).createOrder(ORDER_TYPE_CLASSIFY, item.toJSONString(), 0, "", 0, 0)
                .enqueue(new HttpCallback<BaseEntity<CreateOrderEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<CreateOrderEntity.DataEntity> entity) {
                        // If the fragment has detached or the response has no data, nothing
                        // happens and the sheet stays open.
                        if (getContext() != null && entity.getData() != null) {
                            startActivity(new Intent(getContext(), PayActivity.class).putExtra("pay_info", entity.getData().getOrder_id()));
                            handler.sendEmptyMessage(0);
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<CreateOrderEntity.DataEntity>> call, Throwable t, int err_type) {
                        // onFail shows a fixed message, while onOtherRet shows the text the server
                        // sent back with its other ret value.
                        tell(getString(R.string.classify_request_failed));
                    }

                    @Override
                    public void onOtherRet(BaseEntity<CreateOrderEntity.DataEntity> entity, int ret) {
                        tell(entity.getText());
                    }

                    @Override
                    public void onAfter() {
                        button.setEnabled(true);
                    }
                });
    }

    /**
     * Shows a toast only while the fragment has a context, so callbacks that arrive after detach
     * are dropped silently.
     */
    private void tell(String text) {
        if (getContext() != null) {
            Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
        }
    }
}
