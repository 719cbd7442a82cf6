package com.pelmevex.app73284.fragment.video;

import com.cyrofen.base.apiservice.VideoApiService;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app73284.fragment.home.HomeInfoFlowFragment;

import network.RetrofitManager;
import retrofit2.Call;

/**
 * The video tab (and the "videoList" link's screen): the site's paid videos (video/pay-list), a module
 * of recommended videos whose cells open the paid video.
 */
public class HomeContentPayVideoListOutFragment extends HomeInfoFlowFragment {

    @Override
    public Call<BaseEntity<ModuleDataEntity.DataEntity>> request(int page, String cursor) {
        return RetrofitManager.getInstance().create(VideoApiService.class).payList(page, cursor);
    }
}
