/*
 * Runs the screen for writing a forum post, opened for a board, for an existing post or from a
 * saved draft; each launch method packs a ForumPublishPageParmer into the intent, and init
 * switches on its forumPublishEnterFrom code. init builds or fetches a PublishForumPageData, then
 * loads the board's PublishInitConfig, stores it in the ForumPublishDataManager singleton and
 * calls updataUi, which creates the body adapter once and afterwards only redraws. The page data
 * object is the shared state: the title watcher, the tag list, the picker callbacks and the
 * board-change bus event all write into it and then call updataUi. Back and cancel go through
 * checkInputPublishContent, which either offers to save the page data as a JSON draft or closes
 * the screen.
 */
package com.pelmevex.app73284.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Flowable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app73284.MainTabActivity;
import com.pelmevex.app73284.MyApplication;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.Forum.ForumPublishSelectActivity;
import com.pelmevex.app73284.activity.My.SelectContactsActivity;
import com.pelmevex.app73284.activity.Pai.LocationPicker;
import com.pelmevex.app73284.activity.Pai.Pai_Publish_ChooseTopicActivity;
import com.pelmevex.app73284.newforum.adapter.ForumPublishAdapter;
import com.pelmevex.app73284.newforum.adapter.TypesBeanAdapter;
import com.pelmevex.app73284.newforum.callback.PostItemTouchCallback;
import com.pelmevex.app73284.newforum.entity.ForumPublishPageParmer;
import com.pelmevex.app73284.newforum.utils.ForumPublishDataManager;
import com.pelmevex.app73284.newforum.widget.ExpressionView;
import com.qianfan.qfim.qiniu.uploadtoken.Position;
import com.cyrofen.base.QfConstant;
import com.cyrofen.base.apiservice.ForumService;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.business.newforum.GetDataListener;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.MapAddressResultData;
import com.cyrofen.base.entity.chat.ContactsDetailEntity;
import com.cyrofen.base.entity.common.CommonAttachEntity;
import com.cyrofen.base.entity.emoji.Emojicon;
import com.cyrofen.base.entity.forum.newforum.ForumItemEntity;
import com.cyrofen.base.entity.forum.newforum.PublishForumPageData;
import com.cyrofen.base.entity.forum.newforum.PublishInitConfig;
import com.cyrofen.base.entity.forum.newforum.ShowRangeBean;
import com.cyrofen.base.entity.pai.InfoFlowTopicEntity;
import com.cyrofen.base.retrofit.rx.IoSchedulerTransformer;
import com.cyrofen.base.retrofit.rx.RxResultSubscriber;
import com.cyrofen.base.retrofit.rx.MainThreadTransformer;
import com.cyrofen.base.util.FaceAuthLimitUtil;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.wangjing.dbhelper.model.NewDraftEntity;
import com.wangjing.dbhelper.model.SongEntity;
import com.wangjing.dbhelper.model.TypesBean;
import com.wangjing.utilslibrary.ActivityUtil;
import com.wangjing.utilslibrary.StringUtils;
import com.wangjing.utilslibrary.LogUtil;

import network.RetrofitManager;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import keyboard.SoftInputUtil;

import draft.DraftManager;

import user.UserManager;

import event.ForumSelectEvent;

/**
 * 新帖子发表页
 */
public class NewForumPublishActivity extends BaseActivity {


    @BindView(R.id.activity_publish)
    RelativeLayout activityPublish;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * Header row built by initHeardView and handed to the adapter as its header; the title box,
     * tag list, divider and payment tip below live inside it, so they stay null until updataUi has
     * run once.
     */
    private View heardView;

    /**
     * Rebuilt on every updataUi call that finds tag types; its click callback writes the chosen
     * type id into publishForumPageData.target_sid.
     */
    TypesBeanAdapter typesBeanAdapter;//标签adapter
    @BindView(R.id.iv_fengmian)
    ImageView ivFengmian;
    @BindView(R.id.iv_zaiyao)
    ImageView ivZaiyao;
    @BindView(R.id.iv_yingyue)
    ImageView ivYingyue;
    @BindView(R.id.iv_huati)
    ImageView ivHuati;
    @BindView(R.id.expression_view)
    ExpressionView expression_view;
    @BindView(R.id.iv_emoje)
    ImageView ivEmoje;
    @BindView(R.id.iv_at)
    ImageView ivAt;
    /**
     * Looked up from the header view rather than bound by ButterKnife, because the header is
     * inflated separately and is not part of the activity layout.
     */
    private RelativeLayout topTip;//顶部提示栏
    private TextView zhifu_tip_message;//支付积分提示信息
    private EditText et_title;//帖子标题
    @BindView(R.id.tv_choose_watch_limit)
    TextView tv_choose_watch_limit;
    @BindView(R.id.tv_choose_address)
    TextView tv_choose_address;
    @BindView(R.id.iv_delete_address)
    ImageView iv_delete_address;
    @BindView(R.id.iv_dashang)
    ImageView ivDashang;
    @BindView(R.id.tv_forum_preview)
    TextView tv_forum_preview;
    @BindView(R.id.publish_forum_title)
    TextView publishForumTitle;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    /**
     * Horizontal list of the board's tag types; updataUi gives it a new adapter each time it runs
     * with types present.
     */
    private RecyclerView typeRecycleView;//标签列表
    private View line;//标签下的线

    //是否显示表情布局
    private boolean isShowExpression = false;


    //论坛发表页的草稿id
    Long draftId = -1L;


    /**
     * Read from the intent extra "pageParmer" in init; its forumPublishEnterFrom code (2 draft, 3
     * post, 4 board) picks the loading path, and code 2 also makes the exit dialog delete the
     * opened draft.
     */
    private ForumPublishPageParmer pageParmer;//页面进入的参数
    /**
     * Replaced wholesale on the post and draft paths, built fresh on the board path; on exit
     * insertIntoMyDraft serialises it whole to JSON, and the draft path parses that JSON back.
     */
    private PublishForumPageData publishForumPageData;//展示在页面上，相互流动的数据实体类


    /**
     * Created only on the first updataUi call; until then it is null, so anything that reaches it
     * through getAdapter before loading finishes has no adapter to use.
     */
    private ForumPublishAdapter adapter;


    /**
     * Always set to publishForumPageData.items_data, so the adapter, the drag callback and the
     * page data share one list and an edit in one is seen by the others.
     */
    private List<ForumItemEntity> forumItemEntities;


    /**
     * Kept in a field so finishForumPublishActivity can dismiss it before the activity goes away.
     */
    private Custom2btnDialog dialog;

    //判断是不是webView发表帖子。
    private boolean isWebviewPublishForum = false;

    //发帖成功后，应该结束NewForumPublishActivity
    private boolean finishActiityByPublishBtn = false;

    //退出时是否回到首页
    private boolean isGoToMain = false;

    //判断发表页正文是否有输入内容
    private void checkInputPublishContent() {
        // Decides what leaving the page does: with body content it shows a save-draft dialog,
        // without it the page closes at once. For example a body holding one text item with empty
        // content and no attaches, and nothing else, closes directly; a second item of any
        // non-text type makes the dialog appear.
        try {
            boolean isInputContent = false;
            // Only the body is checked: a text item with text or images, or any other item. A title
            // typed with all text items still empty counts as no input, and the page closes
            // without offering a draft.
            for (ForumItemEntity forumItemEntity : publishForumPageData.items_data) {
                //文本类型
                if (forumItemEntity.getItemType() == 7) {
                    if (!StringUtils.isEmpty(forumItemEntity.content) || (forumItemEntity.attaches != null && forumItemEntity.attaches.size() > 0)) {

                        isInputContent = true;
                    }
                }

                if (forumItemEntity.getItemType() != 7) {

                    isInputContent = true;
                }
            }
            //有输入内容，提示是否保存草稿
            if (isInputContent) {
                // The dialog is shown first and its buttons are wired afterwards; each button ends
                // in finishPublish, which dismisses this same dialog through the field.
                dialog = new Custom2btnDialog(mContext);
                dialog.showInfo(mContext.getString(R.string.publish_finish_remind_draft), mContext.getString(R.string.ok), mContext.getString(R.string.cancel));
                dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //草稿箱来源
                        if (getPageParmer(NewForumPublishActivity.this).forumPublishEnterFrom == 2) {
                            DraftManager.deleteDraft(getPageParmer(NewForumPublishActivity.this).myDraftEntity.getDraftId());//先删再加，当成更新了
                        }
                        // insertIntoMyDraft passes draftId, which is the opened draft's id on a
                        // draft launch and -1 otherwise, together with the whole page data as
                        // JSON.
                        saveDraftAndFinish(NewForumPublishActivity.this);
                        finishPublish(NewForumPublishActivity.this);
                        Toast.makeText(mContext, "保存成功", Toast.LENGTH_SHORT).show();
                    }
                });
                dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getPageParmer(NewForumPublishActivity.this).forumPublishEnterFrom == 2) {
                            // On a draft launch, declining to save still deletes the stored draft,
                            // so the draft is lost as well as the current edits.
                            DraftManager.deleteDraft(getPageParmer(NewForumPublishActivity.this).myDraftEntity.getDraftId());
                        }
                        finishPublish(NewForumPublishActivity.this);
                    }
                });
            } else {//没有输入内容，直接退出
                // Nothing to keep, so the page closes without any prompt.
                finishForumPublishActivity();
            }
        } catch (Exception e) {
            // Any exception while checking ends the activity with plain finish, which skips the
            // soft-input unregister and the main-screen launch done in finishForumPublishActivity.
            finish();
        }

    }

    /**
     * Common exit path for both dialog buttons and the empty-body case; it undoes the soft-input
     * registration made in initView before finishing.
     */
    private void finishForumPublishActivity() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Starts the main tab screen in a new task only when isGoToMain is set and ActivityUtil
        // counts a single activity, so the user does not land outside the app after closing.
        if (isGoToMain && ActivityUtil.getActivityCount() == 1) {
            Intent intent = new Intent(mContext, MainTabActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        SoftInputUtil.unregisterSoftInputChangedListener(NewForumPublishActivity.this);
        finish();
    }

    /**
     * Uses the RecyclerView's window token, which is valid once the layout is attached; the flag 0
     * requests no special hide behaviour.
     */
    private void hideKeyboard() {
        //关闭键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(recyclerView.getWindowToken(), 0);
    }


    /**
     * Inflates the header with no parent and finds its views; must run before updataUi touches
     * et_title, line, typeRecycleView or zhifu_tip_message.
     */
    private View initHeardView() {
        //初始化头部view
        heardView = LayoutInflater.from(this).inflate(R.layout.item_forum_heard, null);
        //初始化重要的view
        topTip = (RelativeLayout) heardView.findViewById(R.id.top_tip);
        zhifu_tip_message = (TextView) heardView.findViewById(R.id.zhifu_tip_message);
        et_title = (EditText) heardView.findViewById(R.id.et_title);
        typeRecycleView = (RecyclerView) heardView.findViewById(R.id.rv_biao_qian);
        line = heardView.findViewById(R.id.line);
        //标题输入同步到发帖数据
        et_title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit to the title box is copied into the page data at once, so a draft or
                // preview always sees the current title; updataUi's setText on the same box
                // triggers this too, writing the same title back.
                getPublishForumPageData(NewForumPublishActivity.this).title = s.toString();
            }
        });
        et_title.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
        return heardView;
    }

    /**
     * Called from init after ButterKnife.bind, because expression_view must already be bound; the
     * soft-input listener registered here is removed again in finishForumPublishActivity.
     */
    private void initView() {
        publishForumTitle.setVisibility(View.GONE);
        //设置表情布局
        expression_view.initView(getSupportFragmentManager(), new GetDataListener<Emojicon>() {
            @Override
            public void getData(Emojicon emojicon) {
                LogUtil.d("" + emojicon.getEmojiStr());
                // Chosen emoji go straight to the adapter, which inserts them into the body;
                // getAdapter reads the field directly and adds no null check.
                getAdapter(NewForumPublishActivity.this).addEmojicon(emojicon);
            }
        });
        //键盘弹出时隐藏表情布局
        SoftInputUtil.registerSoftInputChangedListener(NewForumPublishActivity.this, new SoftInputUtil.SoftInputListener() {
            @Override
            public void onSoftInputChanged(int heightDiff) {
                // A positive height difference means the keyboard came up, so the emoji panel is
                // hidden to keep the two from stacking.
                if (heightDiff > 0) {
                    expression_view.setVisibility(View.GONE);
                }
            }
        });
    }


    //草稿箱的内容数据库存储
    private void insertIntoMyDraft() {
        // Builds the draft list entry: the summary and preview attachment come from the first text
        // item only, and the loop breaks there. For example with body [text "Hi" + 2 images, text
        // "Bye"], summary is "Hi"'s plain text and type and path come from the first image of that
        // item.
        String summary = "";
        int type = 0;//附件类型
        String path = "";
        for (ForumItemEntity forumItemEntity : publishForumPageData.items_data) {
            if (forumItemEntity.getItemType() == 7) {
                summary = forumItemEntity.contentWithOutHtml;
                // Reads attaches.size() with no null check, so a text item must carry a non-null
                // attaches list by the time a draft is saved.
                if (forumItemEntity.attaches.size() > 0) {
                    type = forumItemEntity.attaches.get(0).getType();
                    path = forumItemEntity.attaches.get(0).getUrl();
                }
                break;
            }
        }

        // The full page data is stored as JSON; the draft launch path parses exactly this JSON
        // back into PublishForumPageData, so field names on that class must stay stable. The
        // returned id is only logged.
        long resultId = DraftManager.insertDraft(draftId,
                publishForumPageData.target_id,
                String.valueOf(UserManager.getInstance().getUid()), publishForumPageData.title,
                summary, 0, "" + publishForumPageData.target_fid,
                publishForumPageData.forum_name, type, path, JSON.toJSONString(publishForumPageData), 2);
        LogUtil.d("插入返回的resultId" + resultId);
    }


    /**
     * Static accessors and mutators take the activity as an argument and reach its private fields
     * directly; they do no checks of their own.
     */
    public static ForumPublishAdapter getAdapter(NewForumPublishActivity activity) {
        return activity.adapter;
    }

    public static ForumPublishPageParmer getPageParmer(NewForumPublishActivity activity) {
        return activity.pageParmer;
    }

    public static PublishForumPageData getPublishForumPageData(NewForumPublishActivity activity) {
        return activity.publishForumPageData;
    }

    /**
     * Takes a raw List, so the element type is not checked when another list is assigned.
     */
    public static void setForumItemEntities(NewForumPublishActivity activity, List forumItemEntities) {
        activity.forumItemEntities = forumItemEntities;
    }

    public static void setPublishForumPageData(NewForumPublishActivity activity, PublishForumPageData publishForumPageData) {
        activity.publishForumPageData = publishForumPageData;
    }

    /**
     * finishPublish and saveDraftAndFinish wrap the private exit and draft-save steps;
     * saveDraftAndFinish only saves and does not finish, so callers call finishPublish after it,
     * as the dialog does.
     */
    public static void finishPublish(NewForumPublishActivity activity) {
        activity.finishForumPublishActivity();
    }

    public static void saveDraftAndFinish(NewForumPublishActivity activity) {
        activity.insertIntoMyDraft();
    }


    //草稿箱来源
    public static void navToActivityFromDraft(Context mContext, NewDraftEntity myDraftEntity) {
        //受限时不允许去发表
        if (FaceAuthLimitUtil.Companion.isLimited(0)) {
            // When FaceAuthLimitUtil reports a limit the call returns silently and no screen
            // opens; the same check guards all three launch methods.
            return;
        }
        // Draft launch: code 2 plus the draft entity, whose JSON and id init later reads; the
        // extra key must stay "pageParmer" to match getSerializableExtra in init.
        Intent intent = new Intent(mContext, NewForumPublishActivity.class);
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        pageParmer.forumPublishEnterFrom = 2;
        pageParmer.myDraftEntity = myDraftEntity;
        intent.putExtra("pageParmer", pageParmer);
        mContext.startActivity(intent);
    }

    //板块来源
    public static void navToActivityWithFid(Context mContext, int fid) {
        //受限时不允许去发表
        if (FaceAuthLimitUtil.Companion.isLimited(0)) {
            return;
        }
        // Board launch: code 4 with the board id, for which init builds an empty post with one
        // text block.
        Intent intent = new Intent(mContext, NewForumPublishActivity.class);
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        pageParmer.fid = fid;
        pageParmer.forumPublishEnterFrom = 4;
        intent.putExtra("pageParmer", pageParmer);
        mContext.startActivity(intent);
    }

    //帖子来源
    public static void navToActivityWithTid(Context mContext, int tid) {
        //受限时不允许去发表
        if (FaceAuthLimitUtil.Companion.isLimited(0)) {
            return;
        }
        // Post launch: code 3 with a post id that init passes to publishInfoRx to fetch existing
        // page data.
        Intent intent = new Intent(mContext, NewForumPublishActivity.class);
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        pageParmer.forumId = tid;
        pageParmer.forumPublishEnterFrom = 3;
        intent.putExtra("pageParmer", pageParmer);
        mContext.startActivity(intent);
    }

    //更新页面的函数。
    private void updataUi() {
        // Redraws the whole page from publishForumPageData and ends the loading state; called
        // after every load and after each picker returns a value.
        publishForumTitle.setVisibility(View.VISIBLE);

        mLoadingView.dismissLoadingView();
        // The first call builds the adapter, header and drag support; the branch must stay ahead
        // of the header views' use below, since those views exist only after initHeardView runs
        // here. Later calls only notify a change on the same shared list.
        if (adapter == null) {
            adapter = new ForumPublishAdapter(forumItemEntities, recyclerView);
            adapter.addHeaderView(initHeardView());
            // The drag callback gets the same list as the adapter, so reordering items moves them
            // in the page data too.
            PostItemTouchCallback back = new PostItemTouchCallback(adapter, forumItemEntities);
            ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(back);
            mItemTouchHelper.attachToRecyclerView(recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(NewForumPublishActivity.this.mContext));
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        // Range "3" shows the payment tip; nothing here hides it again when another range is
        // chosen later.
        if (publishForumPageData.show_range.equals("3")) {
            zhifu_tip_message.setVisibility(View.VISIBLE);
            //         付费说明
            for (ShowRangeBean rangeBean : ForumPublishDataManager.getInstance().publishInitConfig.show_range) {
                if (rangeBean.type.equals("3") && !StringUtils.isEmpty(rangeBean.need_cash)) {
                    ConfigHelper.getAnonymous(mContext);
                }
            }
        }
        //        板块
        publishForumTitle.setText(publishForumPageData.forum_name);
        //位置
        if (StringUtils.isEmpty(publishForumPageData.address)) {
            // "显示位置" is the placeholder for no address; the location callback compares the picker
            // result against this same text to detect a cleared location.
            tv_choose_address.setText("显示位置");
        } else {
            tv_choose_address.setText(publishForumPageData.address);
        }

        //可见范围
        tv_choose_watch_limit.setText(publishForumPageData.getShow_range_Name());
        //封面
        if (publishForumPageData.show_type == -1) {
            ivFengmian.setImageResource(R.mipmap.cover_normal);
        } else {
            ivFengmian.setImageResource(R.mipmap.cover_select);
        }
        //摘要
        if (StringUtils.isEmpty(publishForumPageData.summary)) {
            ivZaiyao.setImageResource(R.mipmap.zai_yao_normal);
        } else {
            ivZaiyao.setImageResource(R.mipmap.zai_yao_select);
        }

        //        音乐
        if (StringUtils.isEmpty(publishForumPageData.music.url)) {
            ivYingyue.setImageResource(R.mipmap.music_normal);
        } else {
            ivYingyue.setImageResource(R.mipmap.music_select);
        }

        //标题
        et_title.setText(publishForumPageData.title);

        //        标签
        if (publishForumPageData.themeTypeEntity == null||publishForumPageData.themeTypeEntity.getTypes() == null) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
            for (TypesBean itemEntity : publishForumPageData.themeTypeEntity.getTypes()) {
                // Marks the type whose id equals the saved target_sid as selected, so a draft or
                // fetched post reopens with its tag highlighted; with no match nothing is marked.
                if (publishForumPageData.target_sid == itemEntity.getTypeid()) {
                    itemEntity.setSelect(true);
                }
            }
            // The 0 passed to LinearLayoutManager is its horizontal orientation, laying tags out
            // in one row.
            typeRecycleView.setLayoutManager(new LinearLayoutManager(mContext, 0, false));
            typeRecycleView.setAdapter(typesBeanAdapter = new TypesBeanAdapter(publishForumPageData.themeTypeEntity.getTypes(), new GetDataListener<Integer>() {
                @Override
                public void getData(Integer integer) {
                    NewForumPublishActivity.getPublishForumPageData(NewForumPublishActivity.this).target_sid = integer;
                }
            }));
        }


        // A title setting of 1 uses the forum_title_hint text; any other value uses
        // forum_title_hint_no.
        if (BaseSettingUtils.getInstance().getForumTitleSetting() == 1) {
            et_title.setHint(getResources().getString(R.string.forum_title_hint));
        } else {
            et_title.setHint(getResources().getString(R.string.forum_title_hint_no));
        }
    }

    /**
     * Public hook that lets other classes force a full redraw after changing the page data through
     * the static accessors.
     */
    public static void refreshUi(NewForumPublishActivity activity) {
        activity.updataUi();
    }

    /**
     * Setup order matters: bind views, register on the bus so onEvent can receive board changes,
     * set up the emoji panel and keyboard listener, then read the launch parameters and show
     * loading until a request finishes.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_forum_publish);
        ButterKnife.bind(this);
        MyApplication.getBus().register(this);
        setSlideBack();
        initView();
        // Read without a null check, so every launch must go through one of the navToActivity
        // methods that put this extra.
        pageParmer = (ForumPublishPageParmer) getIntent().getSerializableExtra("pageParmer");
        mLoadingView.showLoading(true);
        //根据来源不同，传入不同参数，对页面初始化赋值
        if (3 == pageParmer.forumPublishEnterFrom) {//帖子来源
            RetrofitManager.getInstance()
                    .create(ForumService.class)
                    .publishInfoRx(0, pageParmer.forumId)
                    .compose(
                            IoSchedulerTransformer
                                    .create())
                    .flatMap(new Function<PublishForumPageData, Flowable<PublishInitConfig>>() {
                        @Override
                        public Flowable<PublishInitConfig> apply(PublishForumPageData publishForumPageData) throws Exception {
                            // The fetched page data is stored here, before the config request, so
                            // onSuccess below can read its items_data and fill in its board
                            // fields.
                            NewForumPublishActivity.setPublishForumPageData(NewForumPublishActivity.this, publishForumPageData);
                            LogUtil.d("currentthread" + Thread.currentThread());
                            return RetrofitManager.getInstance()
                                    .create(ForumService.class)
                                    .publishInitRx(
                                            publishForumPageData.target_fid, 0, 1)
                                    .compose(
                                            IoSchedulerTransformer
                                                    .create());
                        }
                    }).compose(MainThreadTransformer.create())
                    .subscribe(new RxResultSubscriber<PublishInitConfig>() {
                        // Either a failed request or a non-success result code leaves the loading
                        // view in its failed state for that request code, and updataUi is never
                        // called.
                        @Override
                        public void onFail(Throwable e, int requestCode) {
                            mLoadingView.showFailed(requestCode);
                        }

                        @Override
                        public void onOtherRet(BaseEntity baseEntity, int requestCode) {
                            mLoadingView.showFailed(requestCode);
                        }

                        @Override
                        public void onSuccess(PublishInitConfig publishInitConfig) {
                            // The config is kept in the ForumPublishDataManager singleton because
                            // updataUi reads its show_range list from there, not from this
                            // callback.
                            ForumPublishDataManager.getInstance().publishInitConfig = publishInitConfig;
                            forumItemEntities = publishForumPageData.items_data;
                            // The board name and tag types come from the config, overwriting
                            // whatever the fetched page data held.
                            publishForumPageData.forum_name = publishInitConfig.forum_name;
                            publishForumPageData.themeTypeEntity = publishInitConfig.forum_type;
                            updataUi();
                        }

                        @Override
                        public void onAfter() {
                        }
                    });
        } else if (4 == pageParmer.forumPublishEnterFrom) {//板块来源
            // Board path: a fresh page data for the given board, with target_type 0 and one empty
            // text item, so the body always opens with a text block to type in.
            publishForumPageData = new PublishForumPageData();
            forumItemEntities = publishForumPageData.items_data;
            publishForumPageData.target_type = 0;//发表帖子,不是草稿
            publishForumPageData.target_fid = pageParmer.fid;
            ForumItemEntity firstEntity = new ForumItemEntity();
            firstEntity.setType(7);
            firstEntity.attaches = new ArrayList<>();//防止出现空指针
            forumItemEntities.add(firstEntity);
            // Only the board config is requested here; the page data already exists, so onSuccess
            // just fills its board name and tags and redraws.
            RetrofitManager.getInstance()
                    .create(ForumService.class)
                    .publishInitRx(publishForumPageData.target_fid, 0, 1)
                    .compose(MainThreadTransformer.create())
                    .compose(
                            IoSchedulerTransformer
                                    .create())
                    .subscribe(new RxResultSubscriber<PublishInitConfig>() {
                        @Override
                        public void onFail(Throwable e, int requestCode) {
                            mLoadingView.showFailed(requestCode);
                        }

                        @Override
                        public void onOtherRet(BaseEntity baseEntity, int requestCode) {
                            mLoadingView.showFailed(requestCode);
                        }

                        @Override
                        public void onSuccess(PublishInitConfig publishInitConfig) {
                            ForumPublishDataManager.getInstance().publishInitConfig = publishInitConfig;
                            forumItemEntities = publishForumPageData.items_data;
                            publishForumPageData.forum_name = publishInitConfig.forum_name;
                            publishForumPageData.themeTypeEntity = publishInitConfig.forum_type;
                            updataUi();
                        }

                        @Override
                        public void onAfter() {
                        }
                    });
        } else if (2 == pageParmer.forumPublishEnterFrom) {//草稿箱来源
            // Draft path: parses the JSON written by insertIntoMyDraft back into page data, and
            // keeps the draft id so a later save passes the same id to DraftManager.
            publishForumPageData = JSON.parseObject(pageParmer.myDraftEntity.getPublishJson(), PublishForumPageData.class);
            draftId = pageParmer.myDraftEntity.getDraftId();
            // Same config request as the other paths, for the board stored in the draft. For any
            // launch code other than 2, 3 or 4 no request is made and the loading view stays up.
            RetrofitManager.getInstance()
                    .create(ForumService.class)
                    .publishInitRx(publishForumPageData.target_fid, 0, 1)
                    .compose(MainThreadTransformer.create())
                    .compose(
                            IoSchedulerTransformer
                                    .create())
                    .subscribe(new RxResultSubscriber<PublishInitConfig>() {
                        @Override
                        public void onFail(Throwable e, int requestCode) {
                            mLoadingView.showFailed(requestCode);
                        }

                        @Override
                        public void onOtherRet(BaseEntity baseEntity, int requestCode) {
                            mLoadingView.showFailed(requestCode);
                        }

                        @Override
                        public void onSuccess(PublishInitConfig publishInitConfig) {
                            ForumPublishDataManager.getInstance().publishInitConfig = publishInitConfig;
                            forumItemEntities = publishForumPageData.items_data;
                            publishForumPageData.forum_name = publishInitConfig.forum_name;
                            publishForumPageData.themeTypeEntity = publishInitConfig.forum_type;
                            updataUi();
                        }

                        @Override
                        public void onAfter() {
                        }
                    });

        }

    }


    @Override
    public void setAppTheme() {
    }


    //对返回键，进行拦截。
    @Override
    public void onBackPressed() {
        // Back never finishes directly; it always goes through the content check, which either
        // prompts to save a draft or closes the page.
        checkInputPublishContent();
    }


    /**
     * Pairs with the bus registration in init, so no board-change event reaches this activity
     * after it is destroyed.
     */
    @Override
    public void onDestroy() {
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }


    /**
     * 选择板块页面，传来intent的数据。刷新数据。
     */
    public void onEvent(ForumSelectEvent forumSelectEvent) {
        // Receives the board picked on ForumPublishSelectActivity; if getFid is not a number,
        // Integer.valueOf throws before any field changes, and the exception is only printed.
        try {
            publishForumPageData.target_fid = Integer.valueOf(forumSelectEvent.getFid());
            publishForumPageData.forum_name = forumSelectEvent.getForumName();
            publishForumPageData.themeTypeEntity = forumSelectEvent.getThemeTypeEntity();
            //重置掉可见范围
            publishForumPageData.show_range = "0";
            // Reloads the config for the new board; failures are ignored, leaving the board fields
            // from the event in place and the previous config in the singleton.
            RetrofitManager.getInstance()
                    .create(ForumService.class)
                    .publishInitRx(publishForumPageData.target_fid, 0, 1)
                    .compose(MainThreadTransformer.create())
                    .compose(
                            IoSchedulerTransformer
                                    .create())
                    .subscribe(new RxResultSubscriber<PublishInitConfig>() {
                        @Override
                        public void onFail(Throwable e, int requestCode) {
                        }

                        @Override
                        public void onOtherRet(BaseEntity baseEntity, int requestCode) {
                        }

                        @Override
                        public void onSuccess(PublishInitConfig publishInitConfig) {
                            ForumPublishDataManager.getInstance().publishInitConfig = publishInitConfig;
                            forumItemEntities = publishForumPageData.items_data;

                            //通过接口对数据进行抓取
                            publishForumPageData.themeTypeEntity = publishInitConfig.forum_type;
                            publishForumPageData.forum_name = publishInitConfig.forum_name;
                            updataUi();
                        }

                        @Override
                        public void onAfter() {
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @OnClick({
            R.id.tv_cancel,
            R.id.publish_forum_title,
            R.id.iv_fengmian,
            R.id.iv_zaiyao,
            R.id.iv_yingyue,
            R.id.iv_huati,
            R.id.tv_choose_watch_limit,
            R.id.tv_choose_address,
            R.id.iv_delete_address,
            R.id.tv_forum_preview,
            R.id.iv_at,
            R.id.iv_emoje,
            R.id.iv_dashang

    })
    public void onViewClicked(View view) {
        // Each tool button opens a picker or panel, and the picker callbacks write their result
        // into publishForumPageData, then usually call updataUi so icons and labels reflect the
        // new state.
        switch (view.getId()) {
            /*****************************  顶部内容 *********************************************/

            //取消
            case R.id.tv_cancel:
                // Cancel takes the same path as the back key, including the save-draft prompt.
                onBackPressed();
                break;
            //标题。
            case R.id.publish_forum_title:
                // Opens the board picker with the current board id; its choice comes back through
                // the ForumSelectEvent handled in onEvent, not through a result callback.
                Intent intent = new Intent(mContext, ForumPublishSelectActivity.class);
                intent.putExtra("fid", publishForumPageData.target_fid);
                intent.putExtra("has_classify", 0);
                startActivity(intent);
                break;
            //可见范围
            case R.id.tv_choose_watch_limit:
                ChooseWatchLimitsActivity.navToActivity(NewForumPublishActivity.this, publishForumPageData.show_range, new GetDataListener<String>() {
                    @Override
                    public void getData(String s) {
                        // The new range is stored first, because updataUi reads show_range to
                        // decide on the payment tip.
                        publishForumPageData.show_range = s;
                        tv_choose_watch_limit.setText(publishForumPageData.getShow_range_Name());
                        updataUi();
                    }
                });

                break;

            /***************************   功能内容 *******************************************/

            //位置
            case R.id.tv_choose_address:
                // The picker starts from the saved coordinates, which are empty strings after the
                // address has been deleted.
                LocationPicker.chooseLocation(NewForumPublishActivity.this, publishForumPageData.latitude,
                        publishForumPageData.longitude, QfConstant.Location.From.FORUM, new GetDataListener<MapAddressResultData>() {
                            @Override
                            public void getData(MapAddressResultData mapAddressResultData) {
                                getPublishForumPageData(NewForumPublishActivity.this).latitude = mapAddressResultData.latitude;
                                getPublishForumPageData(NewForumPublishActivity.this).longitude = mapAddressResultData.lontitude;
                                tv_choose_address.setText(mapAddressResultData.poi_name);
                                // A result named with the placeholder text means no location was
                                // chosen; the address is cleared and the delete icon hidden, while
                                // the coordinates from the result are still stored.
                                if ("显示位置".equals(mapAddressResultData.poi_name)) {
                                    getPublishForumPageData(NewForumPublishActivity.this).address = "";
                                    iv_delete_address.setVisibility(View.GONE);
                                } else {
                                    iv_delete_address.setVisibility(View.VISIBLE);
                                    getPublishForumPageData(NewForumPublishActivity.this).address = mapAddressResultData.poi_name;
                                }
                                LogUtil.e("latitude:======" + getPublishForumPageData(NewForumPublishActivity.this).latitude, "lontitude:======" + getPublishForumPageData(NewForumPublishActivity.this).longitude + "address" + getPublishForumPageData(NewForumPublishActivity.this).address);
                            }
                        });
                break;
            //删除位置
            case R.id.iv_delete_address:
                // Clears the address and both coordinates, so the next draft or preview carries no
                // location.
                publishForumPageData.address = "";
                publishForumPageData.latitude = "";
                publishForumPageData.longitude = "";
                tv_choose_address.setText("显示位置");
                iv_delete_address.setVisibility(View.GONE);
                break;
            //封面
            case R.id.iv_fengmian:
                // Gathers every attachment from every body item, in body order, skipping items
                // with null or empty lists. For example items holding 2 images and 1 image give a
                // list of 3, and chooseIndex returned by the cover page points into that list.
                List<CommonAttachEntity> ShowTypeAttaches = new ArrayList<>();
                for (ForumItemEntity itemEntity : forumItemEntities) {
                    if (itemEntity.attaches == null || itemEntity.attaches.size() == 0) {
                        continue;
                    }
                    ShowTypeAttaches.addAll(itemEntity.attaches);
                }
                SetCoverActivity.navToActivity(mContext, ShowTypeAttaches, publishForumPageData.title, new SetCoverActivity.Instance.SetCoverListener() {
                    @Override
                    public void backAttacher(List<CommonAttachEntity> ShowTypeAttaches, int chooseIndex) {
                        // The attachment list handed back replaces the page data's attaches, and
                        // the chosen index becomes show_type, which moves the cover icon off its
                        // -1 state.
                        publishForumPageData.attaches = ShowTypeAttaches;
                        publishForumPageData.show_type = chooseIndex;
                        updataUi();
                    }
                });
                break;
            //摘要
            case R.id.iv_zaiyao:
                // The first argument tells the summary page whether a summary already exists,
                // derived from the current summary being non-empty.
                SummaryActivity.Instance.navToActivity(mContext, !StringUtils.isEmpty(publishForumPageData.summary), publishForumPageData.summary, new GetDataListener<String>() {

                    @Override
                    public void getData(String summary) {
                        publishForumPageData.summary = summary;
                        updataUi();
                    }
                });
                break;
            //背景音乐
            case R.id.iv_yingyue:
                // isReset is true when a track is already set, so the music page can offer
                // replacing it; only the returned file URL is kept.
                boolean isReset = !StringUtils.isEmpty(publishForumPageData.music.url);
                ChooseMusicActivity.Instance.navToActivity(mContext, isReset, publishForumPageData.music, Position.FORUM, new ChooseMusicActivity.Instance.ChooseMusicListener() {
                    @Override
                    public void backMusicEntity(SongEntity songEntity) {
                        publishForumPageData.music.url = songEntity.getFileUrl();
                        updataUi();
                    }
                });
                break;
            //话题
            case R.id.iv_huati:
                Pai_Publish_ChooseTopicActivity.navToActivity(NewForumPublishActivity.this, new GetDataListener<InfoFlowTopicEntity>() {
                    @Override
                    public void getData(InfoFlowTopicEntity infoFlowTopicEntity) {
                        // The chosen topic is passed to the adapter, which inserts it into the
                        // body.
                        getAdapter(NewForumPublishActivity.this).addTopic(infoFlowTopicEntity);
                    }
                });
                break;
            case R.id.iv_emoje:
                //表情列表
                isShowExpression = !isShowExpression;
                if (isShowExpression) {
                    expression_view.setVisibility(View.VISIBLE);
                    hideKeyboard();
                } else {
                    expression_view.setVisibility(View.GONE);
                }
                break;
            //            @
            case R.id.iv_at:
                hideKeyboard();
                // Clears the shared static contact selections first, so contacts chosen on an
                // earlier visit are not preselected or returned again.
                BaseSettingUtils.selectedContacts.clear();
                BaseSettingUtils.selectedContactIds.clear();
                SelectContactsActivity.navToActivityFromForum(NewForumPublishActivity.this, new GetDataListener<List<ContactsDetailEntity>>() {
                    @Override
                    public void getData(List<ContactsDetailEntity> contactsDetailEntities) {
                        // A null list means nothing was chosen; otherwise each contact is inserted
                        // into the body in the order returned, skipped if the adapter does not
                        // exist yet.
                        if (contactsDetailEntities == null) {
                            return;
                        }
                        for (ContactsDetailEntity contactsDetailEntity : contactsDetailEntities) {
                            if (getAdapter(NewForumPublishActivity.this) != null) {
                                getAdapter(NewForumPublishActivity.this).addAtPerson(contactsDetailEntity);
                            }
                        }
                    }
                });
                break;


            /***************************   预览  *******************************************/
            case R.id.tv_forum_preview:
                // Preview opens only when the page data passes judgeIsPublishEnable(2); otherwise
                // the matching unablePublishTip(2) text is shown as a toast and nothing opens.
                if (publishForumPageData.judgeIsPublishEnable(2)) {
                    ForumPreviewActivity.navToActivity(mContext, publishForumPageData);
                } else {
                    showToast(publishForumPageData.unablePublishTip(2));
                }
                break;
        }
    }


}
