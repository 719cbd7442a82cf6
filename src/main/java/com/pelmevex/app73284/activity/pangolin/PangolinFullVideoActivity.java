/*
 * Hosts a full-screen video page supplied by NewsManager. init builds the fragment under videoTag
 * with a listener and puts it into draw_style1_frame. onDestroy sends the destroy lifecycle call
 * for the same tag. Of the listener callbacks, only shareClick acts, by logging the shared item.
 * Fragment state is blanked out when the activity saves its state.
 */
package com.pelmevex.app73284.activity.pangolin;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import news.NewsManager;

import com.pelmevex.app73284.R;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.pangolin.videoandarticle.VideoListener;
import com.cyrofen.base.pangolin.videoandarticle.VideoMethodType;
import com.wangjing.utilslibrary.LogUtil;

import java.util.List;
import java.util.Map;

public class PangolinFullVideoActivity extends BaseActivity {
    /**
     * Ties this page's video fragment to its lifecycle calls. The same value is passed when the
     * fragment is created and again in onDestroy, so the two uses must stay equal.
     */
    public String videoTag = "PangolinFullVideoActivity";

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pangolin_fullvideo);
        setSlideBack();

        FragmentManager fm = getSupportFragmentManager();
        // Every listener callback except shareClick is left empty, so play, paging, request and
        // click events have no effect on this activity.
        Fragment videoFragment = NewsManager.getInstance().getVideoFragment(videoTag, false, false, new VideoListener() {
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
                // Logs the whole item map first, then separately the item's cover_list entry.
                LogUtil.log("===1", itemData.toString());
                LogUtil.log("===2", itemData.get("cover_list").toString());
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

            }

            @Override
            public void requestFail(int listSize, String errorInfo, @Nullable Map<String, Object> listData) {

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

            // This overload, and the two-argument reportResult below, also receive the item map;
            // both are empty, like their shorter forms.
            @Override
            public void pageChange(int nextPos, Map<String,Object> itemData) {
            }

            @Override
            public void reportResult(boolean isSuccess, Map<String,Object> itemData) {
            }
        });
        // replace swaps out whatever is already in draw_style1_frame. commitAllowingStateLoss lets
        // the commit go through even after the activity's state has been saved.
        fm.beginTransaction()
                .replace(R.id.draw_style1_frame, videoFragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Because null replaces the fragment state in the bundle, the fragment is not carried over
        // with the saved state. After recreation, init's replace is what puts a video fragment
        // back into the frame.
        outState.putParcelable("android:support:fragments", null); // drop the saved fragment state
    }

    @Override
    public void setAppTheme() {
        setStatusBarIconDark(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and passes videoTag, so the destroy call is addressed to the
        // fragment created in init.
        NewsManager.getInstance().videoLifecycle(VideoMethodType.MethodType_Destroy, videoTag, false);
    }
}
