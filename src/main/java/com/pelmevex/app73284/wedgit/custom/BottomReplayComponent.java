/*
 * Lays out a bottom bar of up to five action buttons supplied as data and forwards taps to a web
 * view's JavaScript. setButtonData stores the web view and the list, then hides the bar when the
 * list is null or empty. Otherwise it trims the list and calls addButtons, which rebuilds one
 * EveryButton per entry. Each click calls the entry's JavaScript callback through WebJsBridge, or
 * opens the login screen for an entry that needs login when no user is logged in.
 */
package com.pelmevex.app73284.wedgit.custom;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.LoginActivity;
import com.cyrofen.base.entity.EveryButtonData;

import java.util.ArrayList;
import java.util.List;

import listener.OnNoDoubleClickListener;
import webview.CommonWebView;
import user.UserManager;
import jsbridge.WebJsBridge;

/**
 * 底部回复组件
 */

public class BottomReplayComponent extends LinearLayout {

    /**
     * Entries on show; after trimming this can be a subList view of the caller's list, so later
     * changes to that list show through.
     */
    public List<EveryButtonData> buttonDataList = new ArrayList<>();
    public List<EveryButton> buttonViews = new ArrayList<>();
    public LinearLayout buttonContainer;
    public Context context;
    /**
     * Web view whose JavaScript gets the button callbacks; set by setButtonData.
     */
    public CommonWebView listener;

    public BottomReplayComponent(Context context) {
        this(context, null);
    }

    public BottomReplayComponent(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public BottomReplayComponent(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public final void initView() {
        // Inflates the bar layout into this view and keeps the inner container that holds the
        // buttons.
        View view = inflate(context, R.layout.bottom_reply_component, this);
        buttonContainer = view.findViewById(R.id.ll_bottom);
    }


    public final void addButtons() {
        // Clearing both the container and the view list first keeps buttonViews index-aligned with
        // buttonDataList across repeated calls.
        buttonContainer.removeAllViews();
        buttonViews.clear();
        for (int i = 0; i < buttonDataList.size(); i++) {
            final EveryButtonData buttonData = buttonDataList.get(i);
            EveryButton everyButton = new EveryButton(context);
            everyButton.bind(buttonDataList.size(), i, buttonData);
            everyButton.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // login 0 fires the callback with no login check, and any other value needs a
                    // logged-in user; the callback gets an empty JSON object, and a null callback
                    // name becomes the text null through the string concatenation.
                    if (buttonData.login == 0) {
                        JSONObject jo = new JSONObject();
                        WebJsBridge.callJsFunction(listener, 1, jo.toString(), buttonData.callBack + "");
                    } else {
                        if (!UserManager.getInstance().isLogin()) {
                            //这个是跳转登录，不需要传一个参数
                            Intent intent = new Intent(context, LoginActivity.class);
                            context.startActivity(intent);
                        } else {
                            JSONObject jo = new JSONObject();
                            WebJsBridge.callJsFunction(listener, 1, jo.toString(), buttonData.callBack + "");
                        }
                    }
                }
            });
            buttonViews.add(everyButton);
            buttonContainer.addView(everyButton);
        }

        // Layout params are set in a second pass because a button only has LinearLayout params
        // after addView, and updateLayoutParams casts them.
        for (int i = 0; i < buttonDataList.size(); i++) {
            buttonViews.get(i).updateLayoutParams(buttonDataList.size(), i, buttonDataList.get(i));
        }
    }

    //设置默认数据
    public final List<EveryButtonData> buildDefaultButtons() {
        // Builds a single sample entry with badge 11 and login 0, so its callback fires without a
        // login check.
        List<EveryButtonData> buttons = new ArrayList<>();
        EveryButtonData buttonData = new EveryButtonData();
        buttonData.icon = "input-pencil";
        buttonData.icon_url = "input";
        buttonData.msg = "去你大爷";
        buttonData.badge = "11";
        buttonData.login = 0;
        buttonData.callBack = "回调的方法名";
        buttons.add(buttonData);
        return buttons;
    }

    /**
     * 传递过来的button的数据
     *
     * @param buttonList
     */
    public void setButtonData(List<EveryButtonData> buttonList, CommonWebView listener) {
        // The web view is stored before the list check; a null or empty list only hides the bar
        // and leaves any earlier buttons in the container.
        this.listener = listener;
        buttonDataList = buttonList;

        if (buttonDataList == null || buttonDataList.size() == 0) {
            setVisibility(GONE);

        } else {
            // More than five entries are cut to the first five; for example, seven entries show
            // indices 0 to 4.
            if (buttonList.size() > 5) {
                buttonDataList = buttonList.subList(0, 5);
            } else {
                buttonDataList = buttonList;
            }
            setVisibility(VISIBLE);
            addButtons();
        }
    }

}
