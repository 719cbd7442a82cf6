/*
 * Lists one user's content in a paged RecyclerView, with a header showing that user's avatar and
 * name; the user comes from the "uid" extra. getData requests the current page number and cursor.
 * A success stores the returned cursor and sets hasMore, and a failure goes to showFail. Scrolling
 * to the last item while hasMore is true loads the next page, pull to refresh restarts at page 1,
 * and tapping the error footer retries. The scroll distance also fades the title bar from
 * transparent to white and shows the compact user info once the bar is opaque.
 */
package com.pelmevex.app73284.activity.My;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.My.adapter.PersonArticleAdapter;
import com.pelmevex.app73284.base.module.BaseQfDelegateAdapter;
import com.cyrofen.base.apiservice.UserService;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.my.PayListEntity;
import com.cyrofen.base.module.base.ModuleDivider;
import com.wangjing.utilslibrary.ColorAlphaUtil;

import network.RetrofitManager;

import callback.HttpCallback;

import image.ImageOptions;
import image.ImageLoader;

import retrofit2.Call;

public class PersonArticleActivity extends BaseActivity {
    @BindView(R.id.back_article)
    ImageView backIv;
    @BindView(R.id.sw_article)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rv_article)
    RecyclerView rv;
    @BindView(R.id.rl_title_article)
    RelativeLayout rl_title;
    @BindView(R.id.titlelayout_article)
    RelativeLayout titlelayout;
    @BindView(R.id.ll_info_article)
    LinearLayout ll_info;
    @BindView(R.id.avatar_article)
    ImageView avatarIv;
    @BindView(R.id.username_article)
    TextView nameTv;
    /**
     * page, cursor and hasMore are shared by the scroll, refresh and footer handlers and by the
     * response callback. page starts at 1.
     */
    public int page = 1;
    public String userId = "";
    public int cursor;
    public PersonArticleAdapter adapter;
    public boolean hasMore = false;
    public VirtualLayoutManager layoutManager;


    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_person_article);
        setSlideBack();
        ButterKnife.bind(this);
        if(getIntent()!=null){
            // The loading view covers the screen until the first response settles on content,
            // empty or failed.
            mLoadingView.showLoading(false);
            userId = getIntent().getStringExtra("uid");
            swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                    android.R.color.holo_orange_light, android.R.color.holo_red_light);
            layoutManager = new VirtualLayoutManager(this);
            adapter = new PersonArticleAdapter(this, rv.getRecycledViewPool(), layoutManager);
            rv.addItemDecoration(new ModuleDivider(mContext, adapter.getModules()));
            rv.setLayoutManager(layoutManager);
            rv.setAdapter(adapter);
            backIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
                // This is recorded on every onScrolled call, so the idle check in
                // onScrollStateChanged can tell whether the last adapter item is on screen.
                public int lastVisibleItem;
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount()) {
                        // hasMore is cleared before the request, so repeated idle events at the
                        // bottom do not start a second request. onSuc sets it again only when the
                        // response has module data.
                        if (hasMore) {
                            hasMore = false;
                            adapter.setFooterState(BaseQfDelegateAdapter.LoadMoreState.STATE_LOADING);
                            page += 1;
                            getData();
                        }
                    }
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    // Example: a distance of 175 gives a scale of 175 / 350 = 0.5, a
                    // half-transparent white bar. At 0 or less the bar is fully transparent, and
                    // past 350 it is solid white with the info row shown.
                    if (getScollYDistance() <= 0) {
                        rl_title.setBackgroundColor(0x00000000);
                        ll_info.setVisibility(View.GONE);
                    } else if (getScollYDistance() > 0 && getScollYDistance() <= 350) {
                        //350是标题栏渐变的滑动距离
                        float scale = (float) getScollYDistance() / 350;
                        rl_title.setBackgroundColor(ColorAlphaUtil.INSTANCE.changeAlpha(ContextCompat.getColor(mContext,R.color.white), scale));
                        ll_info.setVisibility(View.GONE);
                    } else {
                        rl_title.setBackgroundColor(0xffffffff);
                        ll_info.setVisibility(View.VISIBLE);
                    }
                    super.onScrolled(recyclerView, dx, dy);
                }
            });

            adapter.setLoadListener(new BaseQfDelegateAdapter.OnFooterClickListener() {
                @Override
                public void onFooterClick(int state) {
                    // This retries only from the error state and leaves page unchanged, so the
                    // page that failed, already incremented by the scroll handler, is requested
                    // again.
                    if (state == BaseQfDelegateAdapter.LoadMoreState.STATE_ERROR) {
                        getData();
                    }
                }
            });
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Pull to refresh restarts from page 1 with the cursor back at its initial
                    // value.
                    hasMore = true;
                    page = 1;
                    cursor = 0;
                    getData();
                }
            });
            getData();

        }

    }

    private void getData() {
        RetrofitManager.getInstance().create(UserService.class).payList(userId, page, cursor).enqueue(new HttpCallback<BaseEntity<PayListEntity.DataEntity>>() {
            @Override
            public void onAfter() {
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<PayListEntity.DataEntity>> call, Throwable t, int id) {
                showFail(id);
            }

            @Override
            public void onOtherRet(BaseEntity<PayListEntity.DataEntity> result, int id) {
                showFail(id);
            }

            @Override
            public void onSuc(BaseEntity<PayListEntity.DataEntity> result) {
                // Page 1 always adds the data and fills the header from getExt(). Later pages are
                // added only when the feed is non-empty. The empty view appears when page 1
                // returns no data or no module data.
                if (result.getData() != null) {
                    // The cursor is stored from every non-null response, page 1 included, and goes
                    // out with page on the next request.
                    cursor = result.getData().getCursor();
                    if (page==1){
                        adapter.addData(result.getData());
                        PayListEntity.DataEntity.UserEntity user = result.getData().getExt();
                        // Concatenating with "" turns a null icon into the text "null" instead of
                        // passing null to the loader.
                        ImageLoader.INSTANCE.loadImage(avatarIv, user.getIcon()+"", ImageOptions.Companion.builder().placeholder(R.mipmap.icon_default_avatar).errorImage(R.mipmap.icon_default_avatar).build());
                        nameTv.setText(user.getUsername()+"的内容作品");
                    }else{
                        if(result.getData().getFeed() != null && result.getData().getFeed().size()>0)
                            adapter.addData(result.getData());
                    }

                    if (page == 1 && !result.getData().hasModuleData()) {
                        mLoadingView.showEmpty(true);
                    } else {
                        mLoadingView.dismissLoadingView();
                    }
                } else if (page == 1) {
                    mLoadingView.showEmpty(true);
                }

                // hasMore depends only on hasModuleData. A response with module data keeps loading
                // enabled. A null body, or one without module data, shows the no-more footer and
                // stops further loads.
                if (result.getData() != null && result.getData().hasModuleData()) {
                    adapter.setFooterState(BaseQfDelegateAdapter.LoadMoreState.STATE_LOAD_COMPLETE);
                    hasMore = true;
                } else {
                    hasMore = false;
                    adapter.setFooterState(BaseQfDelegateAdapter.LoadMoreState.STATE_NO_MORE_DATA);
                }
            }
        });
    }

    /**
     * The footer always switches to the error state. Only a page-1 failure also replaces the
     * screen with the failed view, whose click runs getData again.
     */
    private void showFail(int id) {
        adapter.setFooterState(BaseQfDelegateAdapter.LoadMoreState.STATE_ERROR);
        if (page == 1) {
            mLoadingView.showFailed(true, id);
            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getData();
                }
            });
        }
    }


    /**
     * 滑动的距离
     */
    public int getScollYDistance() {
        // Estimates the scroll offset as the first visible position times that item's height,
        // minus the item's top. Example: position 2, height 300 and top -50 give 2*300 + 50 = 650.
        // It returns 0 when no view exists for that position.
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = layoutManager.findViewByPosition(position);
        if (firstVisiableChildView != null) {
            int itemHeight = firstVisiableChildView.getHeight();
            return (position) * itemHeight - firstVisiableChildView.getTop();
        }
        return 0;
    }
}
