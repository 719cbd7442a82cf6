package com.pelmevex.app73284.fragment.home;

import com.cyrofen.base.apiservice.ForumService;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;

import network.RetrofitManager;
import retrofit2.Call;

/**
 * The all-forums tab: the posts of every board (forum/plate-index of fid 0), as an info flow.
 */
public class HomeAllForumFragment extends HomeInfoFlowFragment {

    @Override
    public Call<BaseEntity<ModuleDataEntity.DataEntity>> request(int page, String cursor) {
        return RetrofitManager.getInstance().create(ForumService.class).getForumPlateIndex(page, 0, "0", 0, 0, null);
    }
}
