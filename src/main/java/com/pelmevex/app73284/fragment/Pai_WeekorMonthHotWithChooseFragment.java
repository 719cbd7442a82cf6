package com.pelmevex.app73284.fragment;

import android.os.Bundle;

import com.cyrofen.base.apiservice.PaiService;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app73284.fragment.home.HomeInfoFlowFragment;

import network.RetrofitManager;
import retrofit2.Call;

/**
 * The hot pai (short posts) of the week or month ([type] 1 week, 2 month), as an info flow.
 */
public class Pai_WeekorMonthHotWithChooseFragment extends HomeInfoFlowFragment {

    /** [from]: where it is shown (StaticUtil.Pai_WeekorMonthHotWithChooseFragment.TYPE). */
    public static Pai_WeekorMonthHotWithChooseFragment newInstance(int type, int from) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("from", from);
        Pai_WeekorMonthHotWithChooseFragment fragment = new Pai_WeekorMonthHotWithChooseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Call<BaseEntity<ModuleDataEntity.DataEntity>> request(int page, String cursor) {
        return RetrofitManager.getInstance().create(PaiService.class).getPaiTagNewList(page, "", getArguments().getInt("type"));
    }
}
