/*
 * Lists activities in a column by replacing the column-data request with an activities call keyed
 * by tribe, category and a "me" flag. The factory stores those three values as strings in the
 * arguments, next to the column keys, and request reads them back for every page.
 */
package com.pelmevex.app73284.fragment.home;

import android.os.Bundle;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.channel.ChannelAuthEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;

import app.api.TribeApi;
import network.RetrofitManager;
import retrofit2.Call;

/**
 * Column type 9: the site's activities ([me] 1: the user's own; of a tribe, of a category).
 */
public class MultiHomeActivityFragment extends HomeInfoFlowFragment {
    public static MultiHomeActivityFragment newInstance(int tabId, int channelId, boolean isInChannel, String cateId, int me, String tribeId, ChannelAuthEntity auth) {
        MultiHomeActivityFragment fragment = withColumnArgs(new MultiHomeActivityFragment(), tabId, channelId, isInChannel, auth);
        // These keys are added after withColumnArgs because that call installs a fresh Bundle. me
        // is stored as text, so 1 becomes "1".
        fragment.getArguments().putString("cate_id", cateId);
        fragment.getArguments().putString("me", String.valueOf(me));
        fragment.getArguments().putString("tribe_id", tribeId);
        return fragment;
    }

    @Override
    public Call<BaseEntity<ModuleDataEntity.DataEntity>> request(int page, String cursor) {
        // The cursor parameter is not used; only the page number is sent, as text, so page 2 goes
        // out as "2".
        Bundle args = getArguments();
        return RetrofitManager.getInstance().create(TribeApi.class)
                .getHomeActivities(args.getString("tribe_id"), args.getString("cate_id"), args.getString("me"), String.valueOf(page));
    }
}
