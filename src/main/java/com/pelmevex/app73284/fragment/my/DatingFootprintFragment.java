/*
 * Shows one footprint list in a RecyclerView built in code and loads it page by page. load fetches
 * the current page for the argument type, replaces or appends the rows, and then advances page.
 * Further loads start from scrolling to the bottom while the footer is 1104, or from any message
 * the adapter posts to its handler. The fragment also subscribes to the app bus to send greetings.
 */
package com.pelmevex.app73284.fragment.my;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.BaseFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.event.pai.PaiGreetEvent;
import com.pelmevex.app73284.MyApplication;
import com.pelmevex.app73284.entity.MeetRecordListEntity;
import com.pelmevex.app73284.fragment.DatingLoadCallback;
import com.pelmevex.app73284.fragment.adapter.DatingFootprintAdapter;
import com.pelmevex.app73284.util.DatingHiUtil;

import java.util.ArrayList;
import java.util.List;

import app.api.MeetApi;
import network.RetrofitManager;

/**
 * One footprint tab (argument type 0: whom I viewed, 1: who viewed me), paged; the list's end or the footer loads more (1104) or retries
 * (1106). A greeting chosen in this screen's say-hi dialog is sent from the visible tab.
 */
public class DatingFootprintFragment extends BaseFragment {
    private DatingFootprintAdapter adapter;
    /**
     * Next page to request. It starts at 1, rises by one after each successful load, and is never
     * reset in this class.
     */
    private int page = 1;

    @Override
    public int getLayoutId() {
        // A layout id of zero, because the view is built in createContentView instead.
        return 0;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        // Any message the adapter posts to this handler sets the footer to loading (1103) and
        // loads the current page.
        adapter = new DatingFootprintAdapter(mContext, requireArguments().getInt("type"), new Handler(Looper.getMainLooper(), msg -> {
            adapter.updateFooterState(1103);
            load();
            return true;
        }));
        RecyclerView list = new RecyclerView(mContext);
        list.setLayoutManager(new LinearLayoutManager(mContext));
        list.setAdapter(adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // canScrollVertically(1) returning false means the bottom is reached. The load
                // starts only while the footer is 1104, and the footer switches to 1103 at once,
                // so repeated scroll callbacks do not start a second request.
                if (!view.canScrollVertically(1) && adapter.getFooterState() == 1104) {
                    adapter.updateFooterState(1103);
                    load();
                }
            }
        });
        return list;
    }

    @Override
    public void init() {
        // The registration check avoids registering the same subscriber twice if init runs again.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        mLoadingView.showLoading();
        load();
    }

    private void load() {
        // The retry passed to DatingLoadCallback calls load again with the same page, since page
        // only rises on success.
        RetrofitManager.getInstance().create(MeetApi.class).getFootprints(requireArguments().getInt("type"), page)
                .enqueue(new DatingLoadCallback<BaseEntity<List<MeetRecordListEntity>>>(mLoadingView, this::load) {
                    @Override
                    public void onSuc(BaseEntity<List<MeetRecordListEntity>> entity) {
                        List<MeetRecordListEntity> rows = entity.getData();
                        if (page == 1) {
                            // The first page replaces the list with a new ArrayList copy of the
                            // rows; later pages are appended.
                            adapter.setData(new ArrayList<>(rows));
                        } else {
                            adapter.addData(rows);
                        }
                        // Fewer than 10 rows marks the end (1105). For example, 7 rows stops
                        // paging, while 10 rows leaves 1104 so the next scroll to the bottom loads
                        // the following page.
                        adapter.updateFooterState(rows.size() < 10 ? 1105 : 1104);
                        page++;
                        // Checks the adapter's whole count, so an empty later page still keeps the
                        // earlier rows on screen.
                        if (adapter.getItemCount() == 0) {
                            mLoadingView.showEmpty(false);
                        } else {
                            mLoadingView.dismissLoadingView();
                        }
                    }
                });
    }

    public void onEvent(PaiGreetEvent event) {
        // Requires both the matching tag and getUserVisibleHint, so when several tabs are
        // subscribed only the visible one sends the greeting.
        if ("DatingFootprintActivity".equals(event.getTag()) && getUserVisibleHint()) {
            DatingHiUtil.INSTANCE.sayHiDating(event.getUid(), event.getNotifytext_id());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }
}
