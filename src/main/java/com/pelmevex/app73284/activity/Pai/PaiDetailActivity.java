package com.pelmevex.app73284.activity.Pai;

import android.os.Bundle;
import android.text.TextUtils;

import com.cyrofen.base.apiservice.PaiService;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.event.pai.PaiNewReplyEvent;
import com.cyrofen.base.entity.event.pai.ReplyInfoEvent;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.entity.pai.newpai.PaiReplyEntity;
import com.cyrofen.base.module.base.QfModuleAdapter;
import com.cyrofen.base.util.DefaultBus;
import com.cyrofen.base.wedgit.VideoCommentView;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.fragment.adapter.column.ChannelChildDelegateAdapter;
import com.pelmevex.app73284.util.AgreementNavigator;
import com.pelmevex.app73284.wedgit.QfPullRefreshRecycleView;
import com.pelmevex.app73284.wedgit.video.VideoCommentAdapter;

import java.util.List;

import callback.HttpCallback;
import kotlin.Unit;
import network.RetrofitManager;
import retrofit2.Call;
import user.UserManager;

/**
 * One pai (dynamic) post, opened with its id as the String extra "id" (side/view): its card (text, images,
 * likes) over its replies, under the title "pagettitle" when given. The reply box (the bottom bar, or a tap
 * on a reply to answer it) sends through video/reply; a sent reply loads the page again. "toComment" true
 * opens the box once the page is loaded, answering reply "reply_id" when that reply is on it.
 */
public class PaiDetailActivity extends BaseActivity implements QfPullRefreshRecycleView.OnRefreshListener {
    public QfPullRefreshRecycleView list;
    public ChannelChildDelegateAdapter adapter;
    public VideoCommentView replyView;
    private String sideId;
    private int id;
    private boolean toComment;

    @Override
    protected void setAppTheme() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pai_detail);
        String title = getIntent().getStringExtra("pagettitle");
        setBaseBackToolbar(findViewById(R.id.toolbar), TextUtils.isEmpty(title) ? getString(R.string.targetsb_pai_detail) : title);
        sideId = getIntent().getStringExtra("id");
        id = Integer.parseInt(sideId);
        toComment = getIntent().getBooleanExtra("toComment", false);
        list = findViewById(R.id.recyclerView);
        adapter = new ChannelChildDelegateAdapter(this, list.getRecycleView().getRecycledViewPool(), list.getmLayoutManager(), getSupportFragmentManager()) {
            @Override
            public boolean shouldBuildModules() {
                return false;
            }

            @Override
            public void createModules(List<QfModuleAdapter> adapters, ModuleItemEntity item) {
                PaiReplyEntity reply = item.getType() == 141 ? parseData(item.getData(), PaiReplyEntity.class) : null;
                if (reply != null) {
                    adapters.add(new VideoCommentAdapter(reply, id).setLine(item.getLine()));
                } else {
                    super.createModules(adapters, item);
                }
            }

            // the post deleted, or its author blacklisted, from its card's menu: the page has nothing left to show
            @Override
            public void deletePai(int pos) {
                super.deletePai(pos);
                finish();
            }

            @Override
            public void deleteUserWithId(int id) {
                super.deleteUserWithId(id);
                finish();
            }
        };
        list.setAdapter(adapter).setOnRefreshListener(this).setLoadingView(mLoadingView);
        findViewById(R.id.tv_reply).setOnClickListener(v -> showReplyView(0, getString(R.string.linksa_thread_author)));
        DefaultBus.register(this);
        mLoadingView.showLoading(true);
        refrishOrLoadMore(list.getmPage());
    }

    @Override
    public void refrishOrLoadMore(int page) {
        RetrofitManager.getInstance().create(PaiService.class).getPaiDetail(sideId, page)
                .enqueue(new HttpCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                        list.onLoadSuccess(entity);
                        if (toComment) {
                            toComment = false;
                            replyToLinkedReply();
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int code) {
                        list.onLoadFailed(code);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> entity, int code) {
                        list.onLoadFailed(code);
                    }
                });
    }

    /** Opens the reply box on reply "reply_id" of the link when it is shown, else on the post. */
    private void replyToLinkedReply() {
        String replyId = getIntent().getStringExtra("reply_id");
        for (VideoCommentAdapter reply : adapter.getModulesByType(VideoCommentAdapter.class)) {
            if (String.valueOf(reply.getReplyEntity().getId()).equals(replyId)) {
                showReplyView(reply.getReplyEntity().getId(), reply.getReplyEntity().getUsername());
                return;
            }
        }
        showReplyView(0, getString(R.string.linksa_thread_author));
    }

    /** A tap on a reply of this post: answer it. */
    public void onEvent(ReplyInfoEvent event) {
        if (event.getSideId() == id && "comment".equals(event.getType())) {
            showReplyView(event.getReplyId(), event.getReplyUsername());
        }
    }

    /** The reply box on the post (replyId 0) or answering reply replyId; logged-out users go to login. */
    public void showReplyView(int replyId, String replyUsername) {
        if (!UserManager.getInstance().isLogin()) {
            AgreementNavigator.navToLogin(this);
            return;
        }
        replyView = new VideoCommentView();
        replyView.show(getSupportFragmentManager(), id, replyId, replyUsername, "", false, 0);
        replyView.setOnReplyListener(result -> {
            PaiNewReplyEvent event = new PaiNewReplyEvent();
            event.setSideId(id);
            event.setReplyEntity(result.getReply().getData());
            DefaultBus.post(event);
            list.autoRefresh(false);
            return Unit.INSTANCE;
        });
    }

    @Override
    protected void onDestroy() {
        DefaultBus.unregister(this);
        super.onDestroy();
    }
}
