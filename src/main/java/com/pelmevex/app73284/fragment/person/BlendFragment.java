/*
 * Loads one user's content for a home-page tab and hands each page to a pull-to-refresh list that
 * this class builds in code. The tab type picks both the request and how rows are built. Type 4
 * asks for classified infos by cursor and renders each as a listing row. Any other type asks for
 * posts by the side_id and tid of the previous page's last item. The paging position (cursor,
 * lastSideId, lastPostId) lives in fields that each successful response advances and that a page-1
 * request resets, so a refresh always starts from the top.
 */
package com.pelmevex.app73284.fragment.person;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyrofen.base.BaseFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.module.base.QfModuleAdapter;
import com.cyrofen.base.wedgit.myscrolllayout.ScrollableHelper;
import com.pelmevex.app73284.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app73284.classify.adapter.SecondHouseAdapter;
import com.pelmevex.app73284.classify.entity.ClassifyItemEntity;
import com.pelmevex.app73284.wedgit.QfPullRefreshRecycleView;

import java.util.List;

import app.api.UserProfileApi;
import callback.HttpCallback;
import network.RetrofitManager;
import retrofit2.Call;

/**
 * A tab of a user's home page: the user's content as info-flow modules, paged. Type 4 is the
 * user's classified infos ({@code fenlei/user-infoes}, cursor paging, each a listing row), other
 * types the user's posts ({@code user/list}, paged after the last post of the previous page).
 */
public class BlendFragment extends BaseFragment implements ScrollableHelper.ScrollableContainer, QfPullRefreshRecycleView.OnRefreshListener {
    /**
     * Created in createContentView and only used after that, so init and refrishOrLoadMore must
     * not run before the view exists.
     */
    protected QfPullRefreshRecycleView list;
    protected int uid;
    private int type;
    /**
     * Server cursor for type 4 paging; empty means the first page.
     */
    private String cursor = "";
    private long lastSideId;
    private long lastPostId;

    /**
     * Factory for a plain tab; subclasses such as AlbumFragment call withArgs themselves.
     */
    public static BlendFragment newInstance(int uid, int type) {
        return withArgs(new BlendFragment(), uid, type);
    }

    /**
     * Generic so a subclass gets its own type back and can add more arguments to the same Bundle
     * before returning it.
     */
    static <F extends BlendFragment> F withArgs(F fragment, int uid, int type) {
        Bundle args = new Bundle();
        args.putInt("uid", uid);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void readArguments() {
        // With no arguments, uid and type stay 0, so the tab falls into the posts branch with uid
        // 0.
        if (getArguments() != null) {
            uid = getArguments().getInt("uid");
            type = getArguments().getInt("type");
        }
    }

    @Override
    public int getLayoutId() {
        // No layout resource; the whole content view is the list made in createContentView.
        return 0;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        list = new QfPullRefreshRecycleView(mContext);
        return list;
    }

    @Override
    public void init() {
        list.setAdapter(new BaseQfDelegateAdapter(mContext, list.getRecycleView().getRecycledViewPool(), list.getmLayoutManager()) {
            @Override
            public void createModules(List<QfModuleAdapter> modules, ModuleItemEntity moduleItem) {
                // Only type 4 items become rows in this override, and only when their data parses
                // as a ClassifyItemEntity; an item that does not parse adds no module.
                ClassifyItemEntity info = type == 4 ? parseData(moduleItem.getData(), ClassifyItemEntity.class) : null;
                if (info != null) {
                    modules.add(new SecondHouseAdapter(mContext, info));
                }
            }
        });
        list.setOnRefreshListener(this).setLoadingView(mLoadingView);
        // The loading view is shown before the first request; the list is given it just above so
        // it can replace it with content or an error.
        mLoadingView.showLoading();
        refrishOrLoadMore(1);
    }

    @Override
    public void refrishOrLoadMore(int page) {
        // The page number itself is never sent; it only decides whether the paging position starts
        // over.
        if (page == 1) {
            cursor = "";
            lastSideId = 0;
            lastPostId = 0;
        }
        UserProfileApi api = RetrofitManager.getInstance().create(UserProfileApi.class);
        (type == 4 ? api.getFenleiUserInfoes(cursor, uid) : api.getUserList(uid, "", lastSideId, lastPostId))
                .enqueue(new HttpCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                        // A null data body leaves all paging fields as they were but still reaches
                        // onLoadSuccess.
                        ModuleDataEntity.DataEntity data = entity.getData();
                        if (data != null) {
                            cursor = data.getCursors();
                            List<ModuleItemEntity> feed = data.getFeed();
                            if (feed != null && !feed.isEmpty()) {
                                // The last item's data is turned into JSON so its ids can be read
                                // whatever entity type it holds. For example, a last item
                                // {side_id: 57, tid: 9012} makes the next posts request
                                // getUserList(uid, "", 57, 9012). getLongValue gives 0 for a
                                // missing key, and an empty feed keeps the previous ids.
                                JSONObject last = (JSONObject) JSON.toJSON(feed.get(feed.size() - 1).getData());
                                if (last != null) {
                                    lastSideId = last.getLongValue("side_id");
                                    lastPostId = last.getLongValue("tid");
                                }
                            }
                        }
                        list.onLoadSuccess(entity);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int errType) {
                        // Transport failures and non-success return codes both go to onLoadFailed,
                        // carrying the error type or the return code.
                        list.onLoadFailed(errType);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> entity, int ret) {
                        list.onLoadFailed(ret);
                    }
                });
    }

    @Override
    public View getScrollableView() {
        // Null until the list exists, so the scroll container can ask before the view is created.
        return list == null ? null : list.getRecycleView();
    }
}
