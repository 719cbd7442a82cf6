package com.pelmevex.app73284.activity.My;

import network.RetrofitManager;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app73284.MyApplication;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.Chat.ChatActivity;
import com.pelmevex.app73284.activity.LoginActivity;
import com.pelmevex.app73284.activity.My.adapter.UserHeaderDelegateAdapter;
import com.pelmevex.app73284.activity.adapter.CompanyActivityPagerAdapter;
import com.pelmevex.app73284.entity.my.ResultUserCheckRelationEntity;
import com.pelmevex.app73284.fragment.person.AlbumFragment;
import com.pelmevex.app73284.fragment.person.BlendFragment;
import com.pelmevex.app73284.fragment.person.DataListFragment;
import com.pelmevex.app73284.webviewlibrary.SystemWebViewFragment;
import com.pelmevex.app73284.wedgit.PagerSlidingTabStrip;
import com.pelmevex.app73284.wedgit.dialog.ShareDialog;
import com.pelmevex.app73284.wedgit.dialog.SayHiDialog;
import com.qianfan.qfim.core.ImCore;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.NoDataEntity;
import com.cyrofen.base.entity.PrivacyEntity;
import com.cyrofen.base.entity.event.gift.GiftResultEvent;
import com.cyrofen.base.entity.event.pai.PaiGreetEvent;
import com.cyrofen.base.entity.gift.GiftSourceEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.entity.my.CompanyActivityEntity;
import com.cyrofen.base.entity.pai.PaiChatEntity;
import com.cyrofen.base.entity.webview.LocalShareEntity;
import com.cyrofen.base.entity.webview.ShareEntity;
import com.cyrofen.base.module.base.ModuleDivider;
import com.cyrofen.base.util.DrawableTintUtil;
import com.cyrofen.base.util.ResultHolder;
import com.cyrofen.base.wedgit.dialog.gift.GiftDialog;
import com.cyrofen.base.wedgit.myscrolllayout.ScrollableHelper;
import com.cyrofen.base.wedgit.myscrolllayout.ScrollableLayout;
import com.cyrofen.base.wedgit.share.ShareListener;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.cyrofen.skinlibrary.bean.config.Chat;
import com.cyrofen.skinlibrary.bean.config.Global_icon;
import com.wangjing.utilslibrary.ColorAlphaUtil;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.StringUtils;

import callback.HttpCallback;

import im.ImMessageSender;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import blacklist.BlacklistApi;

import app.api.PaiFriendApi;

import retrofit2.Call;

import event.HeaderRefreshEvent;
import event.PersonHomeRefreshEvent;
import event.UsernameChangeEvent;

import remark.RemarkNameChangeEvent;

import statusbar.StatusBarUtil;

import user.UserManager;

import dialog.ConfirmDialog;
import dialog.LoadingDialogUtil;

public class AnonymousPersonHomeActivity extends BaseActivity {
    public static final String USER_ID = "uid";
    public static final String BLACK_LIST_KEY = "BLACK_LIST";
    /**
     * TAG is taken from PersonHomeActivity, not this class. Greeting events tagged for that name
     * are therefore handled here as well.
     */
    public static final String TAG = PersonHomeActivity.class.getSimpleName();
    public static final int REQUEST_ALBUM_CODE = 1000;
    public static final int REQUEST_CODE_LIST = 291;
    @BindView(R.id.space_company)
    View topSpace;
    @BindView(R.id.iv_black_msg)
    ImageView iv_black_msg;
    @BindView(R.id.tv_black_msg)
    TextView tv_black_msg;
    @BindView(R.id.icon_arrow_left)
    ImageView icon_arrow_left;
    @BindView(R.id.ll_blacklist)
    LinearLayout ll_blacklist;
    @BindView(R.id.fl_shop_container)
    FrameLayout flShopContainer;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.scrollableLayout)
    ScrollableLayout scrollableLayout;
    @BindView(R.id.tabs)
    PagerSlidingTabStrip mPagerSlidingTabStrip;
    @BindView(R.id.tv_title_bakname)
    TextView tv_title_bakname;
    @BindView(R.id.tv_title_username)
    TextView tv_title_username;
    @BindView(R.id.rv_header)
    RecyclerView rv_header;
    @BindView(R.id.icon_more)
    ImageView icon_more;
    @BindView(R.id.view_active_company)
    LinearLayout ll_sayhi;
    @BindView(R.id.rl_title)
    LinearLayout rl_title;
    @BindView(R.id.divider_bottom)
    View divider_bottom;
    @BindView(R.id.rl_share)
    RelativeLayout rl_share;
    @BindView(R.id.cl_root)
    RelativeLayout cl_root;
    public VirtualLayoutManager layoutManager;
    public UserHeaderDelegateAdapter headerAdapter;
    public CompanyActivityPagerAdapter pagerAdapter;
    public int userId;
    public String username;
    public String remarkName;
    public String avatarUrl;
    public int gender;
    public String avatarParam = "";
    public String toastText = "";
    public String actionText = "";
    public ProgressDialog loadingDialog;
    public ProgressDialog blockDialog;
    public ProgressDialog progressDialog;
    public ShareDialog shareDialog;
    public int isFollow, isBeFollowed;
    public int isServiceAccount;
    public List<CompanyActivityEntity.ExtItemEntity.TabsBean> tabs = new ArrayList<>();
    public CompanyActivityEntity.DataEntity personData;
    public boolean hasLoaded = false;
    public int inBlacklist;
    public int inHerBlacklist = 0;
    public boolean isReloading = false;
    public String extraText = "";
    public boolean isVisited = false;
    public BlacklistApi blacklistApi;
    public int joinMeet;
    public String enterSource;
    public ConfirmDialog confirmDialog;
    public GiftDialog giftDialog;
    public ResultHolder<ResultUserCheckRelationEntity> relationResult;
    public boolean enterFrom24Active = false;
    public boolean enterFromTotalActive = false;
    public boolean enterFromZanActive = false;
    public int activePosition = -1;
    public int userListWho = -1;
    public int userListHowLong = -1;
    public int loginUid;
    public String hxId;
    public CompanyActivityEntity.ExtItemEntity.ShareBean shareInfo;

    public PopupWindow popupWindow;
    public View overlayView;
    public SayHiDialog greetDialog;
    public int isUser;
    public int dataListIndex = -1;
    @Override
    public void setAppTheme() {
    }

    private void goToLogin() {
        Intent intent = new Intent(this.mContext, LoginActivity.class);
        intent.putExtra("PERSON_HOME", 1);
        this.mContext.startActivity(intent);
    }

    /**
     * Builds the page from a fixed JSON payload rather than a request. In it, ext.user is null,
     * is_user is 1, tabs is empty and head holds one type-140 module. So the first branch runs,
     * the user-id block is skipped, and applyHeadData shows that module's message with scrolling
     * turned off.
     */
    private void getData(){
        String res = "{\"data\":{\"top\":[{\"data\":{\"user\":{\"uid\":0,\"user_id\":0,\"avatar\":\"用户头像\",\"is_avatar_verify\":0,\"gender\":0,\"is_vip\":0,\"badges\":[],\"username\":\"用户名\",\"signature\":\"\",\"is_followed\":-1,\"direct\":\"\",\"tags\":{\"is_join_meet\":0,\"groups\":[]}},\"remark_name\":\"\",\"fans\":0,\"follows\":0,\"hot\":0,\"cover\":1,\"attach\":null,\"ip_city\":\"IP归属地：未知\",\"title\":\"\",\"sub_title\":\"\",\"show_title\":0,\"items\":[],\"desc_status\":0,\"desc_content\":\"\",\"desc_direct\":\"\"},\"type\":134,\"line\":3}],\"head\":[{\"data\":{\"type\":404,\"text\":\"对方设置了隐私保护，\\n您无法查看他的信息\"},\"type\":140,\"line\":0}],\"feed\":[],\"ext\":{\"share\":null,\"wxMiniProgram\":null,\"tabs\":[],\"in_her_blacklist\":0,\"in_blacklist\":0,\"login_uid\":0,\"is_service_account\":0,\"is_follow\":0,\"is_be_followed\":0,\"home_page_privacy\":{\"user_list_who\":0,\"user_list_how_long\":0},\"is_user\":1,\"is_join_meet\":0,\"user\":null,\"remark_name\":\"\",\"store_type\":\"\",\"is_logoff\":0},\"cursor\":0,\"cursors\":\"0\"},\"ret\":0,\"text\":\"\",\"hasaffair\":0,\"expire_at\":0,\"affair\":null}";
        personData = JSON.parseObject(res,CompanyActivityEntity.class).getData();
        CompanyActivityEntity.ExtItemEntity ext = personData.getExt();
        try {
            // userId and hxId change only when ext carries a user. Otherwise they keep their
            // earlier values, which are 0 and null on first load.
            if (ext.getUser() != null) {
                CompanyActivityEntity.ExtItemEntity.UserInfo userInfo = ext.getUser();
                userId = userInfo.getUser_id();
                hxId = userInfo.getHx_id() == null ? "" : userInfo.getHx_id();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // An is_user of 1 fills the native header. Any other value hides it behind a web page
        // loaded from the share URL into fl_shop_container.
        if (personData.getExt().getIs_user() == 1) {
            headerAdapter.setData(personData);
            applyExtInfo(ext);
            applyHeadData(personData);
            applyTitleStyle(isUser);

        } else {
            flShopContainer.setVisibility(View.VISIBLE);
            loadRootFragment(R.id.fl_shop_container, SystemWebViewFragment.newInstance(personData.getExt().getShare().getUrl(),"", true));
        }

        try {
            // An account marked as logged off (is_logoff 1) never shows the greeting view.
            if (personData.getExt().getIs_logoff() == 1) {
                ll_sayhi.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This runs after applyExtInfo, so the header gets the intent's username unless ext.user
        // replaced it. It always gets the intent's avatar.
        headerAdapter.setUsername(username);
        headerAdapter.setAvatar(avatarParam);
        headerAdapter.refresh();
    }

    /**
     * fastjson turns nested objects into JSONObject. Re-serialising converts one into clz. Data of
     * any other runtime type yields null instead of throwing.
     */
    private <T> T getInfoFlowEntity(Object data, Class<T> clz) {
        try {
            return JSON.parseObject(((JSONObject) data).toJSONString(), clz);
        } catch (ClassCastException e) {
            return null;
        }
    }

    private void setListener() {
        scrollableLayout.setOnScrollListener(new ScrollableLayout.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
                // For users the title bar fades in with scroll progress. For example, currentY 150
                // of maxY 300 gives alpha 0.5.
                if (isUser == 1) {
                    float f = currentY * 1.0f / maxY;
                    rl_title.setBackgroundColor(ColorAlphaUtil.INSTANCE.getAlphaColor(ContextCompat.getColor(mContext, R.color.white), f));
                    updateTitleAlpha(f);
                    // Only a fully collapsed header (ratio exactly 1) gets the divider and grey
                    // icons. Any partial scroll keeps white icons and no divider.
                    if (f == 1.0f) {
                        divider_bottom.setVisibility(View.VISIBLE);
                        setIconColor(0);
                    } else {
                        divider_bottom.setVisibility(View.GONE);
                        setIconColor(1);
                    }
                } else {
                    // Non-user pages ramp the title alpha over the first 200 px. For example, 100
                    // px gives 0.5. Past 200 px the alpha is no longer updated and keeps its last
                    // value.
                    if (currentY <= 200) {
                        updateTitleAlpha(currentY / 200f);
                    }
                }
            }
        });

    }

    /**
     * A null ext is ignored. A non-null ext must carry home_page_privacy, because it is read
     * without a check.
     */
    public final void applyExtInfo(CompanyActivityEntity.ExtItemEntity ext) {
        if (ext == null) {
            return;
        }
        inHerBlacklist = ext.getIn_her_blacklist();
        tabs = ext.getTabs();
        isFollow = ext.getIs_follow();
        isBeFollowed = ext.getIs_be_followed();
        isServiceAccount = ext.getIs_service_account();
        isUser = ext.getIs_user();
        // The username is overwritten only when ext has a user. The title starts at alpha 0 and
        // becomes visible through scrolling.
        if (ext.getUser() != null) {
            username = ext.getUser().getUsername();
            avatarUrl = ext.getUser().getAvatar();
            remarkName = ext.getRemark_name();
            tv_title_username.setText(username);
            updateTitleAlpha(0f);
        }

        joinMeet = ext.getIs_join_meet();
        PrivacyEntity privacyEntity = ext.getHome_page_privacy();
        userListHowLong = privacyEntity.getUser_list_how_long();
        userListWho = privacyEntity.getUser_list_who();
        shareInfo = ext.getShare();
        inBlacklist = ext.getIn_blacklist();
        // Users get a black root with a dark status-bar style. Other accounts get white with a
        // light style.
        if (isUser == 1) {
            cl_root.setBackgroundColor(getResources().getColor(R.color.black));
            StatusBarUtil.setDarkStyle(this);
        } else {
            cl_root.setBackgroundColor(getResources().getColor(R.color.white));
            StatusBarUtil.setLightStyle(this);
        }
    }

    /**
     * Also re-applies the remark name, wrapped in full-width parentheses, so both title texts
     * share one alpha. 0 is invisible and 1 is opaque.
     */
    public final void updateTitleAlpha(float alpha) {
        if (!StringUtils.isEmpty(remarkName)) {
            tv_title_bakname.setText("（" + remarkName + "）");
            tv_title_bakname.setVisibility(View.VISIBLE);
        } else {
            tv_title_bakname.setVisibility(View.GONE);
            tv_title_bakname.setText("");
        }
        tv_title_username.setText(username);

        tv_title_bakname.setTextColor(ColorAlphaUtil.INSTANCE.getAlphaColor(ContextCompat.getColor(mContext, R.color.color_333333), alpha));
        tv_title_username.setTextColor(ColorAlphaUtil.INSTANCE.getAlphaColor(ContextCompat.getColor(mContext, R.color.color_333333), alpha));
    }

    /**
     * 0 黑色 ，1 白色
     */
    public final void applyTitleStyle(int isUser) {
        if (isUser == 1) {
            setIconColor(isUser);
            rl_title.setBackgroundColor(Color.TRANSPARENT);
            divider_bottom.setVisibility(View.GONE);
            // The collapsed height is the 43dp title bar plus the status bar, so the header stops
            // scrolling just under the title. Only user pages set this.
            scrollableLayout.setToolbarHeight(DensityUtil.dp2px(this, 43) + StatusBarUtil.getStatusBarHeight(this));
        } else {
            divider_bottom.setVisibility(View.VISIBLE);
            rl_title.setBackgroundColor(Color.WHITE);
            setIconColor(isUser);
        }
    }

    public final void setIconColor(int isUser) {
        // Both branches use the same drawables. 1 tints them white and anything else tints them
        // grey 666666.
        if (isUser == 1) {
            icon_arrow_left.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.icon_arrow_left_expand), ContextCompat.getColor(mContext, R.color.white)));
            icon_more.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.icon_share_collapse_white), ContextCompat.getColor(mContext, R.color.white)));
        } else {
            icon_arrow_left.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.icon_arrow_left_expand), ContextCompat.getColor(mContext, R.color.color_666666)));
            icon_more.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.icon_share_collapse_white), ContextCompat.getColor(mContext, R.color.color_666666)));
        }
    }

    public final void applyHeadData(CompanyActivityEntity.DataEntity data) {
        List<ModuleItemEntity> head = data.getHead();
        NoDataEntity msg = null;
        // Only the first type-140 module is used. Later ones are ignored.
        if (head != null && head.size() > 0) {
            for (int i = 0; i < head.size(); i++) {
                ModuleItemEntity item = head.get(i);
                // 140 为无数据提示模块
                if (item.getType() == 140) {
                    msg = getInfoFlowEntity(item.getData(), NoDataEntity.class);
                    break;
                }
            }
        }
        // A reload keeps the existing tabs and blacklist area. Only the first load builds them.
        if (!isReloading) {
            if (tabs != null && tabs.size() > 0) {
                mPagerSlidingTabStrip.setVisibility(View.VISIBLE);
                mViewPager.setVisibility(View.VISIBLE);
                ll_blacklist.setVisibility(View.GONE);
                initTabs();
                hideContent();
            } else {
                mPagerSlidingTabStrip.setVisibility(View.GONE);
                mViewPager.setVisibility(View.GONE);
                ll_blacklist.setVisibility(View.VISIBLE);
                if (msg != null) {
                    hideContent();
                    iv_black_msg.setImageResource(NoDataEntity.getImg(msg.getType()));
                    tv_black_msg.setText(msg.getText());
                } else {
                    ll_sayhi.setVisibility(View.GONE);
                }
                scrollableLayout.setCanScroll(false);
            }
        }
    }

    /**
     * pos 1 removes and pos 0 adds. Any other value leaves actionText and the dialog message from
     * the last call. loadingDialog must already exist, which init() ensures.
     */
    public final void updateBlacklist(final int pos, String uid) {
        if (blacklistApi == null) {
            blacklistApi = new BlacklistApi();
        }
        if (pos == 1) {
            actionText = "移出黑名单";
            this.loadingDialog.setMessage("正在移出黑名单...");
        } else if (pos == 0) {
            actionText = "拉进黑名单";
            this.loadingDialog.setMessage("正在加入黑名单...");
        }
        // Share is disabled while the request runs, so it cannot be tapped again. onAfter
        // re-enables it.
        rl_share.setClickable(false);
        loadingDialog.show();
        blacklistApi.changeBlacklist(String.valueOf(pos), uid, new HttpCallback<BaseEntity<Void>>() {
            @Override
            public void onAfter() {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }

                if (rl_share != null) {
                    rl_share.setClickable(true);
                }

                // Shows the toastText stored by whichever result callback ran, so it relies on
                // running after them.
                Toast.makeText(mContext, toastText, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int type) {
                toastText = "" + mContext.getString(R.string.http_request_failed);
            }

            @Override
            public void onOtherRet(BaseEntity<Void> obj, int ret) {
                toastText = "" + obj.getText();
            }

            @Override
            public void onSuc(BaseEntity<Void> obj) {
                try {
                    // Once someone is added, the existing share dialog stops offering
                    // blacklisting.
                    if (pos == 0 && shareDialog != null) {
                        shareDialog.setCanBlacklist(false);
                    }
                    toastText = "" + actionText + "成功";
                } catch (Exception e) {
                    toastText = "" + actionText + "失败";
                    e.printStackTrace();
                }
            }
        });
    }

    public final void sendGreeting(int peerId, int notifyTextId) {
        RetrofitManager.getInstance().create(PaiFriendApi.class).sayHi(peerId, notifyTextId, 0)
                .enqueue(new HttpCallback<BaseEntity<PaiChatEntity.PaiChatData>>() {
                    @Override
                    public void onSuc(BaseEntity<PaiChatEntity.PaiChatData> entity) {
                         PaiChatEntity.PaiChatData pcd = entity.getData();
                        // The greeting is forwarded to the IM layer only when the server returns a
                        // non-empty message. The success toast is shown either way.
                        if (pcd != null && pcd.getMessage() != null && pcd.getMessage().length() > 0) {
                            ImMessageSender.INSTANCE.sendMessage(pcd, new ImCore.ImSendMessageStatusListener() {
                                @Override
                                public void sendFailure(@NotNull QfMessage qfMessage, int i, @NotNull String s) {

                                }

                                @Override
                                public void sendSuccess(@NotNull QfMessage qfMessage) {
                                }
                            });
                        }
                        Toast.makeText(AnonymousPersonHomeActivity.this, "打招呼成功", Toast.LENGTH_SHORT).show();
                    }

                    // Failures and non-zero ret codes produce no feedback.
                    @Override
                    public void onFail(Call<BaseEntity<PaiChatEntity.PaiChatData>> call, Throwable t, int type) {

                    }

                    @Override
                    public void onOtherRet(BaseEntity<PaiChatEntity.PaiChatData> obj, int ret) {

                    }

                    @Override
                    public void onAfter() {

                    }
                });
    }

    public final void hideContent() {
    }

    public final void shareProfile() {
        if (shareInfo == null) {
            Toast.makeText(this.mContext, "数据加载中", Toast.LENGTH_SHORT).show();
        }

        String title = shareInfo.getTitle();
        if (StringUtils.isEmpty(title)) {
            // A missing share title falls back to a personal-page text for users and a
            // company-page text otherwise.
            if (isUser == 1) {
                title = this.username + "的个人主页，快来关注吧";
            } else {
                title = this.username + "的企业主页，快来关注吧";
            }

        }

        String content = shareInfo.getContent();
        if (StringUtils.isEmpty(content)) {
            content = getString(R.string.share_default_content);
        }

        String url = shareInfo.getUrl();
        String picUrl = shareInfo.getPic();
        boolean isSelf;
        // The dialog is built once. Self, following and login flags reflect the state at first
        // build and are not updated by later follow changes.
        if (shareDialog == null) {
            isSelf = UserManager.getInstance().getUid() == userId;
            ShareDialog.Builder builder = new ShareDialog.Builder(this.mContext, 2)
                    .setShowReport(!isSelf)
                    .setShowUnfollow(!isSelf && this.isFollow == 1)
                    .setShowBlacklist(this.userId != this.loginUid);
            shareDialog = builder.build();
        }

        ShareEntity shareEntity = new ShareEntity(String.valueOf(userId), title, url, content, picUrl, 2, 0, 0, 1, shareInfo.getDirect());
        shareEntity.setUserName(this.username);
        shareEntity.setUserAvatar(this.avatarUrl);
        shareEntity.setIsUser(isUser);
        LocalShareEntity local = new LocalShareEntity(url, 2, String.valueOf(userId), inBlacklist == 1, remarkName, username, null);
        local.setReportBelongId(userId);
        // Report type 1 is for user pages and 2 for all others.
        if (isUser == 1) {
            local.setReportType(1);
        } else {
            local.setReportType(2);
        }
        local.setReportUid(userId);
        shareDialog.showDialog(shareEntity, local, null);
        shareDialog.setOnShareListener(new ShareListener() {

            @Override
            public void onAddBlacklist() {
                super.onAddBlacklist();
                // Blacklisting requires login. Otherwise the login screen opens with the
                // PERSON_HOME marker.
                if (!UserManager.getInstance().isLogin()) {
                    goToLogin();
                    return;
                }

                if (confirmDialog == null) {
                    confirmDialog = new ConfirmDialog(mContext);
                }
                confirmDialog.showInfo(username, "确定", "取消");
                // Listeners are reassigned on every call because the confirm dialog is reused
                // across calls.
                confirmDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        updateBlacklist(0, String.valueOf(userId));
                        confirmDialog.dismiss();
                    }
                });
                confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismiss();
                    }
                });
            }

            @Override
            public void onRemoveBlacklist() {
                super.onRemoveBlacklist();
                if (!UserManager.getInstance().isLogin()) {
                    goToLogin();
                    return;
                }
                // Removal goes straight to the request with no confirmation.
                updateBlacklist(1, String.valueOf(userId));
            }
        });
    }

    @OnClick({R.id.rl_finish, R.id.rl_share})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_share:
                this.shareProfile();
                break;
            case R.id.rl_finish:
                onBackPressed();
                break;
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_anonymous_person);
        setSlideBack();
        // Views must be bound before init(), which sizes topSpace and wires rv_header. init() must
        // run before getData(), which needs headerAdapter.
        ButterKnife.bind(this);
        init();
        scrollableLayout.setCanScroll(true);
        getData();
        setListener();
        // The share button stays hidden on this screen.
        rl_share.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the album request reloads data. It sets isReloading first
        // so tabs are not rebuilt.
        if (resultCode != RESULT_OK) {
            return;
        }
        try {
            switch (requestCode) {
                case REQUEST_ALBUM_CODE:
                    // isReloading is never cleared here, so every later getData also skips the tab
                    // rebuild.
                    isReloading = true;
                    getData();
                    break;
            }
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the bus registration in init(). Without it, events would keep reaching a
        // destroyed activity.
        MyApplication.getBus().unregister(this);
    }

    /**
     * Builds one fragment per tab, in tab order. Types other than 1–6 add no fragment. Every
     * fragment is cast to ScrollableContainer, so each must implement it.
     */
    public final void initTabs() {
        if (tabs == null) {
            tabs = new ArrayList<>();
        }
        final List fgs = new ArrayList<>();
        for (int i = 0; i < tabs.size(); i++) {
            switch (tabs.get(i).getType()) {
                case 1:
                    fgs.add(BlendFragment.newInstance(userId, 1));
                    break;
                case 2:
                    fgs.add(AlbumFragment.newInstance(userId, userListWho, userListHowLong, isFollow, isBeFollowed));
                    break;
                case 3:
                    fgs.add(DataListFragment.newInstance(userId));
                    // Remembers which tab holds the data list, for the entry-source jump below.
                    dataListIndex = i;
                    break;
                case 4:
                    fgs.add(BlendFragment.newInstance(userId, 4));
                    break;
                case 5:
                    fgs.add(BlendFragment.newInstance(userId, 5));
                    break;
                // 跳转H5页面 type==6
                case 6:
                    fgs.add(SystemWebViewFragment.newTabInstance(tabs.get(i).getUrl(),"", false, true));
                    break;
            }
        }
        pagerAdapter = new CompanyActivityPagerAdapter(getSupportFragmentManager(), tabs, fgs);
        mViewPager.setAdapter(pagerAdapter);
        // Keeps up to three pages on each side alive, so switching tabs does not recreate them.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setCurrentItem(0);
        if (fgs.size() > 0) {
            // The header's collapse follows the current fragment's scroll. The first page is set
            // here and later pages in onPageSelected.
            scrollableLayout.getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer) fgs.get(0));
        }
        mPagerSlidingTabStrip.setViewPager(mViewPager);
        mPagerSlidingTabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                scrollableLayout.getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer) fgs.get(position));
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
        // 指定入口进入时直接切到资料列表tab
        if ("enter_jiayou".equals(enterSource) && dataListIndex != -1) {
            mViewPager.setCurrentItem(dataListIndex);
        }
    }

    public final void openProfile() {
        if (UserManager.getInstance().isLogin()) {
            // Members who joined (joinMeet 1) edit their info in mode 3. Others see the detail
            // page.
            if (joinMeet == 1) {
                Intent intent = new Intent(this.mContext, EditPersonInfoActivity.class);
                intent.putExtra("type", 3);
                startActivity(intent);
            } else {
                startActivity(new Intent(mContext, PersonDetailActivity.class));
            }
        } else {
            goToLogin();
        }
    }

    public final void sendGift() {
        if (UserManager.getInstance().isLogin()) {
            if (giftDialog == null) {
                giftDialog = new GiftDialog();
            }
            GiftSourceEntity sourceEntity = new GiftSourceEntity();
            // Source type 4, with both recipient and target set to this page's user.
            sourceEntity.setType(4);
            sourceEntity.setToUid(userId);
            sourceEntity.setTargetId(userId);
            giftDialog.show(getSupportFragmentManager(), sourceEntity);
            // Dropped after showing, so each gift tap creates a fresh dialog.
            giftDialog = null;
        } else {
            goToLogin();
        }
    }

    public final void openChat() {
        if (UserManager.getInstance().isLogin()) {
            Intent intent = new Intent(this.mContext, ChatActivity.class);
            // The chat screen receives the uid as a string.
            intent.putExtra("uid", "" + userId);
            intent.putExtra("nickname", username);
            intent.putExtra("headimagename", avatarUrl);
            startActivity(intent);
        } else {
            goToLogin();
        }
    }

    public void onEvent(GiftResultEvent event) {
        initTabs();
        // Tabs are rebuilt on every gift result. Data reloads only when the gift succeeded.
        if (event.getIsSuccess() == 1) {
            getData();
        }
    }

    public void onEvent(PersonHomeRefreshEvent event){
        initTabs();
        getData();
    }

    public void onEvent(UsernameChangeEvent event) {
        tv_title_username.setText(event.getUsername());
        headerAdapter.setUsername(event.getUsername());
    }


    public void onEvent(PaiGreetEvent event) {
        if (greetDialog != null && greetDialog.isShowing()) {
            greetDialog.dismiss();
        }
        LogUtil.e(TAG, "PaiGreetEvent");
        // Only greetings tagged with TAG are sent. The dismiss above happens for every greeting
        // event.
        if (event.getTag().equals(TAG)) {
            sendGreeting(event.getUid(), event.getNotifytext_id());
        }
    }

    private void init() {
        // Guards against registering twice when init() runs again.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        username = this.getIntent().getStringExtra("username");
        // Appending "" turns a missing extra into the text "null" rather than a null reference.
        avatarParam = this.getIntent().getStringExtra("avatar") + "";
        gender = getIntent().getIntExtra("genear", 0);
        getIntent().getAction();

        enterFrom24Active = getIntent().getBooleanExtra("enter_from_24_active", false);
        enterFromTotalActive = getIntent().getBooleanExtra("enter_from_total_active", false);
        activePosition = getIntent().getIntExtra("active_position", -1);
        enterFromZanActive = getIntent().getBooleanExtra("enter_from_zan_active", false);
        loginUid = UserManager.getInstance().getUid();

        // text is always null at this point, so extraText always ends up "0".
        String text = null;
        if (StringUtils.isEmpty(text)) {
            text = "0";
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) topSpace.getLayoutParams();
        // The spacer takes the status-bar height, so the content starts below the system bar.
        layoutParams.height = StatusBarUtil.getStatusBarHeight(this);
        topSpace.setLayoutParams(layoutParams);

        extraText = text;
        layoutManager = new VirtualLayoutManager(this);
        headerAdapter = new UserHeaderDelegateAdapter(this, rv_header.getRecycledViewPool(), layoutManager, true);
        // 适配器刷新动画的处理
        if (rv_header.getItemAnimator() != null) {
            // A zero change duration stops header items from cross-fading on each refresh() call.
            rv_header.getItemAnimator().setChangeDuration(0L);
        }
        rv_header.addItemDecoration(new ModuleDivider(mContext, headerAdapter.getAdapters()));
        rv_header.setLayoutManager(layoutManager);
        rv_header.setAdapter(headerAdapter);
        // The greeting view starts hidden. Nothing shown here makes it visible again.
        ll_sayhi.setVisibility(View.GONE);
        loadingDialog = LoadingDialogUtil.create(this.mContext);
        loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loadingDialog.setCanceledOnTouchOutside(false);
        setUniversalTitle(tv_title_username);
    }

    public void onEvent(RemarkNameChangeEvent event) {
        remarkName = event.getRemarkName();
        // A non-empty remark updates the text only. Visibility is left as it was, unless
        // updateTitleAlpha runs later.
        if (!StringUtils.isEmpty(remarkName)) {
            tv_title_bakname.setText("（" + remarkName + "）");
        } else {
            tv_title_bakname.setVisibility(View.GONE);
            tv_title_bakname.setText("");
        }
        headerAdapter.setRemarkName(remarkName);
    }

    /**
     * Reads the say-hi flag from remote config. It returns 0 when any level is missing or reading
     * throws.
     */
    public int getSayHi(Context context) {
        try {
            Global_icon iconEntity = ConfigProvider.getInstance(context).getConfig().getOther_setting().getGlobal_icon();
            if (iconEntity != null) {
                Chat chat = iconEntity.getChat();
                if (chat != null) {
                    return chat.getSay_hi();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public void onEvent(HeaderRefreshEvent event) {
        headerAdapter.refreshHeader();
    }
}
