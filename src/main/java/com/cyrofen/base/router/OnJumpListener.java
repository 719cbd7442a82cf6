/*
 * Declares the navigation calls the library makes without knowing app classes; each call takes a
 * Context so screens can be reached from it.
 */
package com.cyrofen.base.router;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrofen.base.business.newforum.GetDataListener;
import com.cyrofen.base.entity.MapAddressResultData;

/**
 * What the base library asks of the app when it navigates: the app (MyApplication.initRouter) answers.
 */
public interface OnJumpListener {
    void onJump(Context context, String url, int channelId, int topicId);

    void toTypeIntent(Context context, int channelType, String channelId, String fromUserId, String chatUserName, int showGift, String category);

    /**
     * Unlike the void overload, this one returns an int. needLogin is a boxed Boolean, so it may
     * also be null.
     */
    int onJump(Context context, String url, Boolean needLogin);

    /**
     * The picked address comes back later through listener, not as a return value. Coordinates
     * travel as strings.
     */
    void startWithCallBackForNavigate(Context context, String type, String latitude, String longtitude, boolean toShowSignInAddress, String isHouse, GetDataListener<MapAddressResultData> listener);

    Intent onGetIntent(Context context, String route, Bundle bundle);

    Class onGetClass(QfRouterClass qfRouterClass);
}
