/*
 * Drafts screen with three ViewPager tabs: drafts waiting to be published, uploads in progress,
 * and failed publishes. deleteDateById removes a stored draft together with its linked database
 * rows. uploadForum posts a forum draft. It either completes at once or, when the server returns a
 * pay order, opens PayActivity and waits for a matching PayResultEvent on the event bus. Both
 * paths end in publishForumSuccess, which opens the board, deletes the draft and refreshes the
 * waiting list. publishData, publishResult and draftId carry the state from upload to completion.
 */
package com.pelmevex.app73284.activity.My;

import network.RetrofitManager;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app73284.MyApplication;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.Forum.ForumPlateActivity;
import com.pelmevex.app73284.activity.LoginActivity;
import com.pelmevex.app73284.activity.My.adapter.MyDraftPagerAdapter;
import com.pelmevex.app73284.activity.My.fragment.PublishFailDraftFragment;
import com.pelmevex.app73284.activity.My.fragment.PublishUploadingFragment;
import com.pelmevex.app73284.activity.My.fragment.WaitForPublishDraftFragment;
import com.pelmevex.app73284.activity.My.wallet.PayActivity;
import com.pelmevex.app73284.newforum.activity.NewForumPublish2Activity;
import com.pelmevex.app73284.wedgit.PagerSlidingTabStrip;
import com.greendao.ImageEntityDao;
import com.greendao.ImagePathEntityDao;
import com.greendao.Pai_PublishEntityDao;
import com.greendao.PublishVideoEntityDao;
import com.cyrofen.base.apiservice.ForumService;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.event.my.PayResultEvent;
import com.cyrofen.base.entity.event.pai.UpdateDraftEvent;
import com.cyrofen.base.entity.forum.newforum.ForumPublishResultData;
import com.cyrofen.base.entity.forum.newforum.PublishForumPageData;
import com.wangjing.dbhelper.model.MyDraftEntity;
import com.wangjing.dbhelper.model.Pai_PublishEntity;
import com.wangjing.utilslibrary.ActivityUtil;

import java.util.ArrayList;
import java.util.List;

import db.ViewHistoryManager;

import draft.DraftManager;

import user.UserManager;

import stat.ForumStatService;

import callback.HttpCallback;

/**
 * 草稿箱
 */


public class MyDraftActivity extends BaseActivity {
    public static String TAG = "MyDraftActivity";

    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.tv_clean)
    TextView tv_clean;
    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.tabLayout)
    PagerSlidingTabStrip tabLayout;
    @BindView(R.id.view_page)
    ViewPager view_page;

    public List<Fragment> fragments = new ArrayList<>();

    public MyDraftPagerAdapter pagerAdapter;

    public int currentTabIndex = 0;
    public final static String TABINDEX = "tabIndex";
    /**
     * -1 means no stored draft is tied to the current upload, so publishForumSuccess deletes
     * nothing.
     */
    public Long draftId = -1L;
    /**
     * Holds the server reply from uploadForum. Its order_id decides whether payment is needed, and
     * the pay-result handler compares against it.
     */
    public ForumPublishResultData publishResult;
    public PublishForumPageData publishData;

    @Override
    public void init(Bundle bundle) {
        setContentView(R.layout.activity_my_draft);
        ButterKnife.bind(this);
        // Registration happens before the login check, so a redirected guest is also registered
        // until onDestroy unregisters.
        MyApplication.getBus().register(this);
        setSlideBack();
        if (UserManager.getInstance().isLogin()) {
            initView();
        } else {
            startActivity(new Intent(mContext, LoginActivity.class));
            finish();
        }
    }

    private void initView() {
        toolbar.setContentInsetsAbsolute(0, 0);

        // Order matters: publishForumSuccess casts the entry at index 0 to
        // WaitForPublishDraftFragment.
        fragments.add(new WaitForPublishDraftFragment());
        fragments.add(new PublishUploadingFragment());
        fragments.add(new PublishFailDraftFragment());
        // With only three pages, a limit of 3 keeps every tab's fragment alive while the user
        // switches tabs.
        view_page.setOffscreenPageLimit(3);
        pagerAdapter = new MyDraftPagerAdapter(getSupportFragmentManager(), fragments);

        view_page.setAdapter(pagerAdapter);
        tabLayout.setViewPager(view_page);
        // The tabIndex extra picks the starting tab. It defaults to 0, the waiting tab, and
        // ViewPager clamps values outside 0..2 to the nearest page.
        currentTabIndex = getIntent().getIntExtra(TABINDEX, 0);
        view_page.setCurrentItem(currentTabIndex);
    }

    /**
     * 按 id 删除草稿
     */
    public void deleteDateById(Long id) {
        // Expects id to name a stored draft, because the result is used without a null check.
        MyDraftEntity myDraftEntity = DraftManager.getById(id);
        // A non-null pid links the draft to a Pai_PublishEntity row. That row's video, the row
        // itself and its image paths are removed first.
        if (myDraftEntity.getPid() != null) {//帖泡
            Pai_PublishEntity pai_publishEntity = ViewHistoryManager.getPaiPublishDao().queryBuilder().where(Pai_PublishEntityDao.Properties.Id.eq(myDraftEntity.getPid())).unique();
            if (pai_publishEntity != null) {
                // The video id is read from the publish row, so the video must be deleted before
                // that row is deleted.
                ViewHistoryManager.getPublishVideoDao().queryBuilder().where(PublishVideoEntityDao.Properties.Id.eq(pai_publishEntity.getVideo())).buildDelete().executeDeleteWithoutDetachingEntities();
            }
            ViewHistoryManager.getPaiPublishDao().queryBuilder().where(Pai_PublishEntityDao.Properties.Id.eq(myDraftEntity.getPid())).buildDelete().executeDeleteWithoutDetachingEntities();
            ViewHistoryManager.getImagePathDao().queryBuilder().where(ImagePathEntityDao.Properties.PaiPublish.eq(myDraftEntity.getPid())).buildDelete().executeDeleteWithoutDetachingEntities();
        }
        ViewHistoryManager.getMyDraftDao().delete(myDraftEntity);
        // Images are keyed by the draft's own id, not pid, and are removed for every kind of
        // draft. executeDeleteWithoutDetachingEntities runs the DELETE on the table without
        // evicting matching objects from greenDAO's identity cache.
        ViewHistoryManager.getImageDao().queryBuilder().where(ImageEntityDao.Properties.Pid.eq(myDraftEntity.getId())).buildDelete().executeDeleteWithoutDetachingEntities();

    }

    @OnClick({R.id.rl_finish, R.id.tv_clean})
    public void onClick(View v) {
        // Clicks on both rl_finish and tv_clean arrive here, but only rl_finish has a branch.
        int id = v.getId();
        if (id == R.id.rl_finish) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onRestart() {
        super.onRestart();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void onEvent(UpdateDraftEvent event) {

    }

    /**
     * tid becomes draftId, so the matching draft is deleted once the publish completes.
     */
    public void uploadForum(final PublishForumPageData publishData, Long tid) {
        this.publishData = publishData;
        draftId = tid;
        // The dialog is final so the callback can dismiss it in onAfter. Because it is cancelable,
        // the user can hide it while the request keeps running.
        final ProgressDialog dialog = new ProgressDialog(mContext);
        dialog.setMessage("正在加载...");
        dialog.setCancelable(true);
        dialog.show();
        RetrofitManager.getInstance().create(ForumService.class).addForum(publishData).enqueue(new HttpCallback<BaseEntity<ForumPublishResultData>>() {
            @Override
            public void onSuc(BaseEntity<ForumPublishResultData> entity) {
                // Reports the publish with the user id, target id, items serialised as JSON, the
                // title and the fixed type "4".
                ForumStatService.getInstance().reportLogV2(String.valueOf(UserManager.getInstance().getUid()),String.valueOf(publishData.target_id),
                        JSON.toJSONString(publishData.items_data),publishData.title,"4");

                publishResult = entity.getData();
                // An order_id above 0 means payment is required. For example, order_id 57 opens
                // PayActivity with pay_info 57, and publishing finishes only when a paid result
                // for order 57 arrives. An order_id of 0 or below finishes at once.
                if (entity.getData().order_id > 0) {
                    Intent mIntent = new Intent(getPayContext(MyDraftActivity.this), PayActivity.class);
                    mIntent.putExtra("pay_info", entity.getData().order_id);
                    getStartContext(MyDraftActivity.this).startActivity(mIntent);
                } else {
                    callPublishForumSuccess(MyDraftActivity.this);
                }

            }

            @Override
            public void onFail(retrofit2.Call<BaseEntity<ForumPublishResultData>> call, Throwable t, int statusCode) {

            }

            @Override
            public void onOtherRet(BaseEntity<ForumPublishResultData> entity, int statusCode) {

            }


            @Override
            public void onAfter() {
                dialog.dismiss();
            }
        });


    }

    /**
     * A paid result (9000) for the order of this screen's upload completes the publish; any other
     * result, or one for another order, leaves the draft as it is.
     */
    public void onEvent(PayResultEvent event) {
        // Example: result 9000 for order 57 while publishResult.order_id is 57 goes on. The same
        // code for order 58, any other code, or no upload yet (publishResult null) returns.
        if (event == null || event.getResultCode() != 9000 || publishResult == null || event.getOrderId() != publishResult.order_id) {
            return;
        }
        publishForumSuccess();
    }

    public final void publishForumSuccess() {
        // Closes any open NewForumPublish2Activity before the board is shown.
        ActivityUtil.finishActivity(NewForumPublish2Activity.class);

        Intent intent = new Intent(mContext, ForumPlateActivity.class);
        // REORDER_TO_FRONT brings an already running ForumPlateActivity forward instead of
        // stacking a new instance.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // Prefixing the values with "" passes them as String extras, whatever type the fields
        // have.
        intent.putExtra("fid", "" + publishData.target_fid);
        intent.putExtra("FNAME", "" + publishData.forum_name);
        if (publishResult != null) {
            // The created post's id is written back into publishData. The intent above is already
            // filled and does not carry it.
            publishData.target_id = publishResult.id;
        }
        intent.putExtra("isGoToMain", false);
        startActivity(intent);
        if (draftId != -1) {
            DraftManager.deleteDraft(draftId);
        }
        // Only initView fills fragments, so this skips the refresh when the tabs were never built.
        // Index 0 is the waiting-drafts tab.
        if (fragments.size() > 1) {
            WaitForPublishDraftFragment draftFragment = (WaitForPublishDraftFragment) fragments.get(0);
            draftFragment.refreshDraftList();
        }
    }

    /**
     * Static accessors that return the activity's mContext. The upload callback uses them to open
     * PayActivity.
     */
    public static Context getPayContext(MyDraftActivity context) {
        return context.mContext;
    }

    public static Context getStartContext(MyDraftActivity context) {
        return context.mContext;
    }

    /**
     * 调用发帖成功接口
     */
    public static void callPublishForumSuccess(MyDraftActivity context) {
        // The upload callback uses this when order_id is 0 or below, that is, when no payment is
        // needed.
        context.publishForumSuccess();
    }
}
