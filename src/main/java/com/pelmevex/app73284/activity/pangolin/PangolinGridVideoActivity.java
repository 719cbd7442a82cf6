/*
 * Shows a grid of videos from NewsManager under a toolbar with a close button. init shows the
 * loading view first, then places the grid fragment in grid_frame. The fragment's request
 * callbacks drive the loading view: a success while it is showing either dismisses it or shows the
 * empty state, and a failure shows the failed state. onDestroy sends the destroy lifecycle call
 * under the same videoTag used to build the fragment.
 */
package com.pelmevex.app73284.activity.pangolin;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import news.NewsManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app73284.R;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.pangolin.videoandarticle.VideoListener;
import com.cyrofen.base.pangolin.videoandarticle.VideoMethodType;
import com.wangjing.utilslibrary.LogUtil;

import java.util.List;
import java.util.Map;

public class PangolinGridVideoActivity extends BaseActivity {
    /**
     * Passed both to getVideoGridFragment and to videoLifecycle in onDestroy, so the two calls
     * refer to the same fragment only while this value is unchanged.
     */
    public String videoTag = "PangolinGridVideoActivity";
    @BindView(R.id.tool_bar_grid_video)
    Toolbar toolbar;
    @BindView(R.id.finish_grid_video)
    RelativeLayout rl_finish;
    @BindView(R.id.title_grid_video)
    TextView titleTv;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pangolin_gridvideo);
        ButterKnife.bind(this);
        setSlideBack();

        toolbar.setContentInsetsAbsolute(0, 0); //取消左边的空白
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Shown before the fragment exists, so the grid starts behind the loading view until
        // requestSuccess or requestFail replies.
        mLoadingView.showLoading(false);

        FragmentManager fm = getSupportFragmentManager();
        // Of the listener callbacks, only shareClick, requestSuccess and requestFail do anything;
        // all the others are empty.
        Fragment videoGridFragment = NewsManager.getInstance().getVideoGridFragment(videoTag, new VideoListener() {
            @Override
            public void videoPlay(Map<String, Object> itemData) {

            }

            @Override
            public void videoPause(Map<String, Object> itemData) {

            }

            @Override
            public void videoContinue(Map<String, Object> itemData) {

            }

            @Override
            public void videoOver(Map<String, Object> itemData) {

            }

            @Override
            public void videoCompletion(Map<String, Object> itemData) {

            }

            @Override
            public void authorNameClick(Map<String, Object> itemData) {

            }

            @Override
            public void avatarClick(Map<String, Object> itemData) {

            }

            @Override
            public void pageClose() {

            }

            @Override
            public void likeClick(boolean isLike, Map<String, Object> itemData) {

            }

            @Override
            public void shareClick(Map<String, Object> itemData) {
                // Logs the shared item's map as a string.
                LogUtil.log("===", itemData.toString());
            }

            @Override
            public void pageChange(int nextPos) {

            }

            @Override
            public void commentClick(Map<String, Object> itemData) {

            }

            @Override
            public void reportResult(boolean isSuccess) {

            }

            @Override
            public void requestStart(Map<String, Object> listData) {

            }

            @Override
            public void requestSuccess(List<Map<String, Object>> listData) {
                // The loading view is changed only when it exists and isShowing reports true. In
                // that case a non-empty list (for example, 12 items) dismisses it, while a null or
                // empty list shows the empty state instead.
                if (mLoadingView != null) {
                    if (mLoadingView.isShowing()) { //真正该显示数据
                        if (listData != null && listData.size() > 0) {
                            mLoadingView.dismissLoadingView();
                        } else {
                            mLoadingView.showEmpty(false);
                        }
                    }
                }
            }

            @Override
            public void requestFail(int listSize, String errorInfo, @Nullable Map<String, Object> listData) {
                // Acts whether or not the loading view is showing, and passes on the list size
                // reported by the fragment to the failed state.
                mLoadingView.showFailed(false, listSize);
            }

            @Override
            public void clientShow(@Nullable Map<String, Object> data) {

            }

            @Override
            public void gridItemClick(Map<String, Object> itemData) {

            }

            @Override
            public void refreshFinish() {

            }

            @Override
            public void pageChange(int nextPos, Map<String,Object> itemData) {
            }

            @Override
            public void reportResult(boolean isSuccess, Map<String,Object> itemData) {
            }
        });
        // replace swaps out whatever is already in grid_frame. commitAllowingStateLoss lets the
        // commit go through even after the activity's state has been saved.
        fm.beginTransaction()
                .replace(R.id.grid_frame, videoGridFragment)
                .commitAllowingStateLoss();

        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void setAppTheme() {
        setStatusBarIconDark(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy with the same videoTag, so the grid fragment created in
        // init is the one told to destroy.
        NewsManager.getInstance().videoLifecycle(VideoMethodType.MethodType_Destroy, videoTag, false);
    }
}
