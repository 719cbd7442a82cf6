/*
 * Builds its list in code, with an inline adapter that reads the rows array filled by load. load
 * asks request for the current page, then either appends to the rows or replaces them, advances
 * page and calls onLoaded. Subclasses change the endpoint by overriding request and read the rest
 * of the reply through onLoaded. The page, hasMore and loading fields are shared by the scroll
 * listener and the callback, so another page is requested only when the list is at its end, more
 * may exist and no request is running.
 */
package com.pelmevex.app73284.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cyrofen.base.BaseFragment;
import com.cyrofen.base.BaseView;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.DatingHomeActivity;

import app.api.MeetApi;
import image.ImageLoader;
import image.ImageOptions;
import network.RetrofitManager;
import retrofit2.Call;

/** One tab of the charm ranking (arguments: type 0 week / 1 total, uid): ranked users, paged as the list reaches its end; a row opens their dating home. */
public class DatingCharmFragment extends BaseFragment {
    /**
     * Rows of all pages loaded so far, read by the adapter by position; they are cleared only when
     * page 1 comes back.
     */
    private final JSONArray rows = new JSONArray();
    /**
     * Next page to request; it starts at 1 and advances only after a page arrives.
     */
    private int page = 1;
    /**
     * hasMore starts false, so scrolling loads nothing before the first page has answered.
     */
    private boolean hasMore, loading;
    private final RecyclerView.Adapter<BaseView> adapter = new RecyclerView.Adapter<BaseView>() {
        @NonNull
        @Override
        public BaseView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new BaseView(LayoutInflater.from(mContext).inflate(R.layout.item_dating_rank, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull BaseView holder, int position) {
            // The rank shown is the list position plus one (the third row shows 3), not a rank
            // field from the reply.
            JSONObject row = rows.getJSONObject(position);
            ((TextView) holder.getView(R.id.tv_rank)).setText(String.valueOf(position + 1));
            ((TextView) holder.getView(R.id.tv_name)).setText(row.getString("username"));
            ((TextView) holder.getView(R.id.tv_value)).setText(row.getString("value"));
            ImageLoader.INSTANCE.loadImage(holder.getView(R.id.iv_avatar), row.getString("avatar"),
                    ImageOptions.Companion.placeholder(R.mipmap.icon_default_avatar).error(R.mipmap.icon_default_avatar).build());
            // The id is passed on as a string extra, whatever type the reply holds.
            holder.itemView.setOnClickListener(v -> startActivity(new Intent(mContext, DatingHomeActivity.class)
                    .putExtra("user_id", row.getString("user_id"))));
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    };

    @Override
    public int getLayoutId() {
        // No layout resource: the view comes from createContentView instead.
        return 0;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        RecyclerView list = new RecyclerView(mContext);
        list.setLayoutManager(new LinearLayoutManager(mContext));
        list.setAdapter(adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                // canScrollVertically(1) is false once the list is at its bottom. onScrolled fires
                // many times there, and the loading flag stops repeated requests.
                if (!view.canScrollVertically(1) && hasMore && !loading) {
                    load();
                }
            }
        });
        return list;
    }

    @Override
    public void init() {
        mLoadingView.showLoading();
        // Resetting to 1 makes the next success replace the old rows instead of appending to them.
        page = 1;
        load();
    }

    private void load() {
        // Set before the call and cleared in onAfter, so a scroll cannot start a second request in
        // between.
        loading = true;
        request(requireArguments().getInt("type"), requireArguments().getString("uid"), page)
                .enqueue(new DatingLoadCallback<BaseEntity<JSONObject>>(mLoadingView, this::load) {
                    @Override
                    public void onSuc(BaseEntity<JSONObject> entity) {
                        JSONArray list = entity.getData().getJSONArray("list");
                        if (page == 1) {
                            rows.clear();
                        }
                        rows.addAll(list);
                        // A page with fewer than 10 rows ends paging. For example, 7 rows give
                        // hasMore false, while 10 rows allow one more request.
                        hasMore = list.size() >= 10;
                        page++;
                        // The whole list is redrawn after each page.
                        adapter.notifyDataSetChanged();
                        // If there are still no rows after the page is added, the empty state is
                        // shown; otherwise the loading view is dismissed.
                        if (rows.isEmpty()) {
                            mLoadingView.showEmpty(false);
                        } else {
                            mLoadingView.dismissLoadingView();
                        }
                        onLoaded(entity.getData());
                    }

                    @Override
                    public void onAfter() {
                        loading = false;
                    }
                });
    }

    /**
     * The only network call made; a subclass overrides it to fetch another ranking whose rows have
     * the same shape.
     */
    protected Call<BaseEntity<JSONObject>> request(int type, String uid, int page) {
        return RetrofitManager.getInstance().create(MeetApi.class).getCharmRank(type, uid, page);
    }

    /** The whole answer, after the rows are shown. */
    protected void onLoaded(JSONObject data) {
    }
}
