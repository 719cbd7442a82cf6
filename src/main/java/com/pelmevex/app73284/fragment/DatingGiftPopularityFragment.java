/*
 * Reuses the charm ranking's list, paging and rows. It changes only the endpoint, through request,
 * and passes the reply's user_send object to a callback, through onLoaded.
 */
package com.pelmevex.app73284.fragment;

import com.alibaba.fastjson.JSONObject;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app73284.entity.UserSend;

import app.api.MeetApi;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import network.RetrofitManager;
import retrofit2.Call;

/** One tab of the gift popularity ranking; reports the user's own place (UserSend, null when logged out). */
public class DatingGiftPopularityFragment extends DatingCharmFragment {
    /**
     * Optional; a page that loads before the callback is set does not report its user_send.
     */
    private Function1<UserSend, Unit> userSendCallback;

    public void setUserSendCallback(Function1<UserSend, Unit> callback) {
        userSendCallback = callback;
    }

    @Override
    protected Call<BaseEntity<JSONObject>> request(int type, String uid, int page) {
        return RetrofitManager.getInstance().create(MeetApi.class).getGiftPopularity(type, uid, page);
    }

    @Override
    protected void onLoaded(JSONObject data) {
        if (userSendCallback != null) {
            // Called after every page, page 1 and later ones alike, with user_send read from that
            // page's reply.
            userSendCallback.invoke(data.getObject("user_send", UserSend.class));
        }
    }
}
