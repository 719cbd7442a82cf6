package com.pelmevex.app73284.fragment.circle;

import android.os.Bundle;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app73284.fragment.home.HomeInfoFlowFragment;

import app.api.TribeApi;
import network.RetrofitManager;
import retrofit2.Call;

/**
 * A tribe's page (the user's own tribe, or the one of [tid]): its feed (tribe/index), paged by cursor.
 */
public class DangZhiBuFragment extends HomeInfoFlowFragment {

    /** The signed-in user's tribe; [inTab]: shown as a bottom tab. */
    public static DangZhiBuFragment newInstance(boolean inTab) {
        return newInstanceWithTid(0, inTab);
    }

    public static DangZhiBuFragment newInstanceWithTid(int tid, boolean inTab) {
        return withTid(new DangZhiBuFragment(), tid, inTab);
    }

    static <F extends DangZhiBuFragment> F withTid(F fragment, int tid, boolean inTab) {
        Bundle args = new Bundle();
        args.putInt("tid", tid);
        args.putBoolean("is_in_tab", inTab);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Call<BaseEntity<ModuleDataEntity.DataEntity>> request(int page, String cursor) {
        return RetrofitManager.getInstance().create(TribeApi.class)
                .getTribeIndex(getArguments().getInt("tid"), "", String.valueOf(page), cursor);
    }
}
