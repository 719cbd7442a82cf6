/*
 * Lists the upload tasks from the shared UploadTaskManager whose state is 1 and keeps that list
 * current. loadData registers the fragment on the application bus, fills the tasks list once and
 * binds an UploadingAdapter over that same list. It then starts a handler loop that reloads the
 * list every 3 seconds. Bus events for file entities and for upload success or failure also call
 * reloadTasks, and so does becoming visible after having been hidden. onDestroy unregisters from
 * the bus and removes the pending reload, which stops the loop.
 */
package com.pelmevex.app73284.activity.My.fragment;

import android.os.Handler;

import events.UploadForumFailedEvent;
import events.UploadPaiFailedEvent;
import events.UploadPaiSuccessEvent;
import events.UploadPublishForumSuccessEvent;

import butterknife.BindView;

import com.pelmevex.app73284.MyApplication;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.wedgit.LinearSpacesBottomItemDecoration;
import com.pelmevex.app73284.base.BaseLazyFragment;
import com.cyrofen.base.entity.photo.FileEntity;
import com.cyrofen.qfui.recycleview.PullRefreshRecycleView;
import com.wangjing.utilslibrary.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import upload.UploadTask;
import upload.UploadTaskManager;

public class PublishUploadingFragment extends BaseLazyFragment {
    @BindView(R.id.pull_recyclerView)
    PullRefreshRecycleView pullRecyclerView;

    /**
     * The adapter is built over this same list, so reloadTasks clears and refills it in place
     * instead of assigning a new list.
     */
    public List<UploadTask> tasks = new ArrayList<>();
    /**
     * Both stay null until loadData runs. onDestroy checks them for that reason.
     */
    public Handler refreshHandler;
    public Runnable refreshRunnable;
    /**
     * Set on the first hide and never cleared, so from then on every onVisible reloads.
     */
    public boolean wasPaused = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_publish_uploading;
    }

    @Override
    public void init() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
        // If loadData never ran there is no handler or runnable to remove.
        if (refreshHandler != null && refreshRunnable != null) {
            refreshHandler.removeCallbacks(refreshRunnable);
        }
    }

    @Override
    public void loadData() {
        // Registration happens here, so the onEvent handlers receive bus events only after
        // loadData has run.
        MyApplication.getBus().register(this);
        mLoadingView.showLoading(false);
        loadInitialTasks();
        refreshHandler = new Handler();
        // Reload the uploading list every 3 seconds
        refreshRunnable = new Runnable() {
            @Override
            public void run() {
                reloadTasks();
                // The runnable re-posts itself after each run, giving one reload every 3000 ms
                // until onDestroy removes it.
                refreshHandler.postDelayed(this, 3000L);
            }
        };
        // The first reload is delayed too, because loadInitialTasks has just filled the list.
        refreshHandler.postDelayed(refreshRunnable, 3000L);
    }

    /**
     * Called once from loadData. It filters the manager's list, chooses the empty view or the
     * content view, and then sets up the list widget with the adapter, a page size of 999 and a 14
     * dp bottom spacing.
     */
    private void loadInitialTasks() {
        // Only tasks whose getTaskState() is exactly 1 are kept, in the manager's order.
        for (UploadTask tempTask : UploadTaskManager.getInstance().taskList) {
            if (tempTask.getTaskState() == 1) {
                tasks.add(tempTask);
            }
        }
        if (tasks.size() == 0) {
            mLoadingView.showEmpty("取消发送或发送失败的内容可以被存为草稿", false);
        } else {
            mLoadingView.dismissLoadingView();
        }

        pullRecyclerView.getRecycleView().setBackgroundColor(getResources().getColor(R.color.color_f7f7f7));
        UploadingAdapter uploadingAdapter = new UploadingAdapter(this, R.layout.item_my_draft_uploading, tasks);
        pullRecyclerView.setAdapter(uploadingAdapter);
        pullRecyclerView.setmPageSize(999);
        pullRecyclerView.addItemDecoration(new LinearSpacesBottomItemDecoration(DensityUtil.dp2px(getActivity(), 14.0F), true));
    }

    private void reloadTasks() {
        // The list is rebuilt from the manager's full list on each call, so tasks whose state is
        // no longer 1 drop out and newly matching tasks appear.
        tasks.clear();
        for (UploadTask tempTask : UploadTaskManager.getInstance().taskList) {
            if (tempTask.getTaskState() == 1) {
                tasks.add(tempTask);
            }
        }

        // The adapter is refreshed before the empty view or content view is chosen, so that both
        // reflect the refilled list.
        pullRecyclerView.notifyDataSetChanged();
        if (tasks.size() == 0) {
            mLoadingView.showEmpty("取消发送或发送失败的内容可以被存为草稿", false);
        } else {
            mLoadingView.dismissLoadingView();
        }
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        wasPaused = true;
    }

    @Override
    public void onVisible() {
        // A show that happens before any hide reloads nothing.
        if (wasPaused) {
            pullRecyclerView.resetPage();
            reloadTasks();
        }
    }

    /**
     * Every bus handler below ignores its payload and rebuilds the list from the manager.
     */
    public void onEvent(FileEntity fileEntity) {
        reloadTasks();
    }

    public void onEvent(UploadPublishForumSuccessEvent uploadPublishForumSuccessEvent) {
        reloadTasks();
    }

    public void onEvent(UploadForumFailedEvent refreshForumDraftFailedEvent) {
        reloadTasks();
    }

    public void onEvent(UploadPaiSuccessEvent refreshPaiDraftEvent) {
        reloadTasks();
    }

    public void onEvent(UploadPaiFailedEvent refreshPaiDraftFailedEvent) {
        reloadTasks();
    }
}
