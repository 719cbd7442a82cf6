package com.pelmevex.app73284.fragment.pai;

import com.cyrofen.base.apiservice.PaiService;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app73284.fragment.home.HomeInfoFlowFragment;

import network.RetrofitManager;
import retrofit2.Call;

/**
 * The make-friends tab: people to meet (side/hot-user-list of the page's tab), as an info flow.
 */
public class PaiFriendFragment extends HomeInfoFlowFragment {

    @Override
    public Call<BaseEntity<ModuleDataEntity.DataEntity>> request(int page, String cursor) {
        return RetrofitManager.getInstance().create(PaiService.class).getHotUserList(page, tabId);
    }
}
