/*
 * Shows one user's or company's home page: it resolves the target uid from a deep link or intent
 * extras, loads the profile with one userinfo request, and then either fills a header list and a
 * tab pager or embeds a web page. Follow and unfollow, removing a fan, blacklisting, sharing,
 * greeting and gifting each run their own request and write the results back into shared fields
 * such as followState and inBlacklist. Follow and remark changes from elsewhere arrive through the
 * app bus, which is registered in init and unregistered in onDestroy. Scrolling fades the title
 * bar in and out and swaps the top follow/chat button.
 */
package com.pelmevex.app73284.activity.My;

import network.RetrofitManager;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import userevent.UserRemarkEvent;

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
import com.pelmevex.app73284.entity.pai.PaiHiEntity;
import com.pelmevex.app73284.fragment.person.AlbumFragment;
import com.pelmevex.app73284.fragment.person.BlendFragment;
import com.pelmevex.app73284.fragment.person.DataListFragment;
import com.pelmevex.app73284.webviewlibrary.SystemWebViewFragment;
import com.pelmevex.app73284.wedgit.dialog.SayHiDialog;
import com.pelmevex.app73284.wedgit.dialog.ShareDialog;
import com.qianfan.qfim.core.ImCore;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.cyrofen.base.apiservice.UserService;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.NoDataEntity;
import com.cyrofen.base.entity.PrivacyEntity;
import com.cyrofen.base.entity.event.gift.GiftResultEvent;
import com.cyrofen.base.entity.event.my.UpdateMyFollowEvent;
import com.cyrofen.base.entity.event.pai.PaiGreetEvent;
import com.cyrofen.base.entity.gift.GiftSourceEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.entity.my.CompanyActivityEntity;
import com.cyrofen.base.entity.my.PersonHeadItemEntity;
import com.cyrofen.base.entity.pai.PaiChatEntity;
import com.cyrofen.base.entity.webview.LocalShareEntity;
import com.cyrofen.base.entity.webview.ShareEntity;
import com.cyrofen.base.module.base.ModuleDivider;
import com.cyrofen.base.util.DrawableTintUtil;
import com.cyrofen.base.util.FollowUtils;
import com.cyrofen.base.util.RelationChecker;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.cyrofen.base.wedgit.dialog.gift.GiftDialog;
import com.cyrofen.base.wedgit.myscrolllayout.ScrollableHelper;
import com.cyrofen.base.wedgit.myscrolllayout.ScrollableLayout;
import com.cyrofen.base.wedgit.share.ShareListener;
import com.cyrofen.qfui.rlayout.RImageView;
import com.cyrofen.qfui.tablelayout.OnTabSelectListener;
import com.cyrofen.qfui.tablelayout.QFSlidingTabLayout;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.cyrofen.skinlibrary.bean.config.Chat;
import com.cyrofen.skinlibrary.bean.config.Global_icon;
import com.wangjing.utilslibrary.ColorAlphaUtil;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.StringUtils;

import im.ImMessageSender;

import image.ImageLoader;
import image.ImageOptions;

import config.HostConfig;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import callback.HttpCallback;

import config.AppConfig;

import blacklist.BlacklistApi;

import app.api.PaiFriendApi;

import retrofit2.Call;

import event.FollowChangeEvent;
import event.FollowInfoEvent;
import event.FollowResultEvent;
import event.FollowStatusEvent;
import event.HeadUpdateEvent;
import event.NameChangeEvent;
import event.RefreshEvent;

import statusbar.StatusBarUtil;

import user.UserManager;

import dialog.LoadingDialogUtil;
import dialog.MenuDialog;

import remark.RemarkNameEvent;

/**
 * 个人主页
 */
public class PersonHomeActivity extends BaseActivity {
    /**
     * Request code whose RESULT_OK answer triggers a reload of the profile in onActivityResult.
     */
    public static final int REQUEST_ALBUM_CODE = 1000;
    /**
     * Tag handed to SayHiDialog and matched in onEvent(PaiGreetEvent), so that only greetings
     * started from this screen are sent here.
     */
    public static final String TAG = PersonHomeActivity.class.getSimpleName();
    public static final String BLACK_LIST = "BLACK_LIST";
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tabs)
    QFSlidingTabLayout mPagerSlidingTabStrip;
    @BindView(R.id.rl_title)
    LinearLayout rl_title;
    @BindView(R.id.rl_share)
    RelativeLayout rl_share;
    @BindView(R.id.rv_header)
    RecyclerView rv_header;
    @BindView(R.id.scrollableLayout)
    ScrollableLayout scrollableLayout;
    @BindView(R.id.icon_arrow_left)
    ImageView icon_arrow_left;
    @BindView(R.id.icon_more)
    ImageView icon_more;
    @BindView(R.id.divider_bottom)
    View divider_bottom;
    @BindView(R.id.tv_title_username)
    TextView tv_title_username;
    @BindView(R.id.tv_title_bakname)
    TextView tv_title_bakname;
    @BindView(R.id.bt_care_top)
    VariableStateButton btTopFollow;
    @BindView(R.id.iv_avatar)
    ImageView ivTopAvatar;
    @BindView(R.id.cl_root)
    RelativeLayout cl_root;
    @BindView(R.id.view_active_company)
    LinearLayout activeView;
    @BindView(R.id.iv_active_company)
    RImageView ivActive;
    @BindView(R.id.iv_sayhi_company)
    RImageView ivSayhi;
    @BindView(R.id.iv_gift_company)
    RImageView ivGift;
    @BindView(R.id.ll_blacklist)
    LinearLayout ll_blacklist;
    @BindView(R.id.iv_black_msg)
    ImageView iv_black_msg;
    @BindView(R.id.tv_black_msg)
    TextView tv_black_msg;
    @BindView(R.id.fl_shop_container)
    FrameLayout flShopContainer;
    /**
     * Display name; share() and the blacklist confirm dialog fall back to the uid when it is
     * empty.
     */
    private String userName;
    private String remarkName;
    private String userAvatar;
    private CompanyActivityPagerAdapter pagerAdapter;
    public static final int REQUEST_CODE_LIST = 291;
    private List<CompanyActivityEntity.ExtItemEntity.TabsBean> tabList = new ArrayList<>();
    /**
     * 1 when the current user follows this profile, 0 otherwise; filled by applyExtInfo and
     * changed by follow results and FollowChangeEvent.
     */
    private int followState;
    /**
     * 1 when this profile follows the current user; controls the remove-fan entry in the share
     * dialog.
     */
    private int beFollowedState;
    private String enterType;
    private String avatarUrl;
    @BindView(R.id.space_company)
    View topSpace;
    /**
     * Turned off only on the blocked-profile path in getData, where the share dialog offers report
     * and blacklist actions without a real share link.
     */
    private boolean shareEnabled = true;
    /**
     * Title, content, URL and picture for sharing; share() refuses to run while this is still
     * null.
     */
    private CompanyActivityEntity.ExtItemEntity.ShareBean shareBean;
    private ProgressDialog loadingDialog;
    private PopupWindow unfollowPopup;
    private View unfollowView;

    /**
     * Copy of in_her_blacklist; 1 makes onFollowClick show a refusal toast instead of sending a
     * follow request.
     */
    private int hasBlockedMe = 0;

    private GiftDialog giftDialog;
    private ShareDialog shareDialog;
    private CompanyActivityEntity.DataEntity companyData;
    private boolean needsRefresh = false;
    private boolean openedFromMain = false;
    /**
     * Entry flags from the intent; they choose which bus event carries a follow change back to the
     * list that opened this page.
     */
    boolean fromActive24 = false;
    boolean fromTotalActive = false;
    boolean fromZanActive = false;
    /**
     * Row position in the opening list, echoed back in follow result events; -1 when no position
     * was passed.
     */
    private int activePosition = -1;
    /**
     * Privacy values from home_page_privacy, passed to the album tab and to follow result events;
     * -1 until the profile loads.
     */
    private int whoCanSeeList = -1;
    private int howLongList = -1;
    public int userType;
    public String hxId;
    private ProgressDialog hiLoadingDialog;

    public int userId;
    public int serviceAccount;

    public int joinMeet;
    public RelationChecker<ResultUserCheckRelationEntity> relationCheck;
    private SayHiDialog hiDialog;
    /**
     * True while the say-hi and gift icons are expanded beside the active button.
     */
    private boolean sayHiPanelOpen = false;
    private ProgressDialog blacklistDialog;
    private BlacklistApi blacklistApi;
    /**
     * Action label set before each blacklist request and joined with a success or failure word to
     * build the toast text.
     */
    private String blacklistMessage = "";
    private MenuDialog menuDialog;
    /**
     * Text set by whichever blacklist callback runs, then shown once in onAfter.
     */
    private String toastText = "";

    //黑名单
    private int inBlacklist;
    /**
     * Target uid as a string; "0" means none was resolved, and the page then shows the empty state
     * instead of loading.
     */
    private String uid = "";
    private boolean isVip = false;
    private VirtualLayoutManager headerLayoutManager;
    private UserHeaderDelegateAdapter headerAdapter;
    private int selfUserId;
    /**
     * Set after a successful follow request; the next scroll event above the 300 px threshold
     * pushes followState into the header once and clears the flag.
     */
    private boolean scrollNeedsSync = false;
    /**
     * Index of the list tab (type 3) in tabList, used to open that tab when enter_type is
     * enter_jiayou; -1 when there is none.
     */
    private int jiayouTabIndex = -1;

    @Override
    public void init(Bundle savedInstanceState) {
        // The views must be inflated and bound before init(), because init() resizes topSpace and
        // wires rv_header.
        setContentView(R.layout.activity_company);
        ButterKnife.bind(this);
        init();

        scrollableLayout.setCanScroll(true);

        // Loading is started only for a real uid. An empty string or "0", which init() also sets
        // when it cannot read a deep link, shows the empty state instead.
        if (!TextUtils.isEmpty(uid) && !uid.equals("0")) {
            mLoadingView.showLoading(false);
            getData(false);
        } else {
            mLoadingView.showEmpty(false);
        }
        setListener();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results change nothing. Only the album request code reloads, with isHomeEdit
        // true so the existing tabs are kept.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQUEST_ALBUM_CODE:
                try {
                    needsRefresh = true;
                    getData(true);
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.rl_finish, R.id.iv_sayhi_company, R.id.iv_active_company, R.id.bt_care_top, R.id.iv_gift_company, R.id.rl_share})
    public void onClick(View v) {
        // The top button has no state of its own. Its label, set by the scroll listener or by a
        // follow result, decides whether a tap follows or opens the chat.
        switch (v.getId()) {
            case R.id.bt_care_top:
                if ("关注".equals(btTopFollow.getText())) {
                    onFollowClick();
                } else if ("聊天".equals(btTopFollow.getText())) {
                    openChat();
                }
                break;
            case R.id.rl_finish:
                onBackPressed();
                break;
            case R.id.rl_share:
                share();
                break;
            // Choosing say-hi or gift collapses the expanded icons first, so the panel is closed
            // when the dialog returns.
            case R.id.iv_sayhi_company:
                sayHiPanelOpen = false;
                ivSayhi.setVisibility(View.GONE);
                ivGift.setVisibility(View.GONE);
                getHiData();
                break;
            case R.id.iv_gift_company:
                sayHiPanelOpen = false;
                ivSayhi.setVisibility(View.GONE);
                ivGift.setVisibility(View.GONE);
                openGift();
                break;
            case R.id.iv_active_company:
                // Tapping the active button toggles the panel. On opening, say-hi shows only when
                // the config flag is 1, and gift shows unless gifts are closed (getCloseGift() ==
                // 1).
                if (sayHiPanelOpen) {
                    sayHiPanelOpen = false;
                    ivSayhi.setVisibility(View.GONE);
                    ivGift.setVisibility(View.GONE);
                } else {
                    sayHiPanelOpen = true;
                    if (getSayHi(mContext) == 1) {
                        ivSayhi.setVisibility(View.VISIBLE);
                    } else {
                        ivSayhi.setVisibility(View.GONE);
                    }
                    if (BaseSettingUtils.getInstance().getCloseGift() == 1) {
                        ivGift.setVisibility(View.GONE);
                    } else {
                        ivGift.setVisibility(View.VISIBLE);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Here isAdd 1 removes the user from the blacklist and 0 adds them. The spinner
     * blacklistDialog comes from init() and must exist before this runs. The share button is made
     * unclickable until onAfter, so a second request cannot start while one is in flight.
     */
    private void blacklistAction(int isAdd, String uid) {
        if (blacklistApi == null) {
            blacklistApi = new BlacklistApi();
        }
        if (isAdd == 1) {
            blacklistMessage = "移出黑名单";
            blacklistDialog.setMessage("正在移出黑名单...");
        } else if (isAdd == 0) {
            blacklistMessage = "拉进黑名单";
            blacklistDialog.setMessage("正在加入黑名单...");
        }
        rl_share.setClickable(false);
        blacklistDialog.show();
        blacklistApi.changeBlacklist(String.valueOf(isAdd), uid, new HttpCallback<BaseEntity<Void>>() {

            @Override
            public void onSuc(BaseEntity<Void> data) {
                try {
                    // Adding to the blacklist also marks the share dialog as not following.
                    // inBlacklist flips so that the next share() offers the opposite action.
                    if (isAdd == 0) {
                        if (shareDialog != null) {
                            shareDialog.setFollowStatus(false);
                        }
                    }

                    toastText = blacklistMessage + "成功";
                    if (isAdd == 0) {
                        inBlacklist = 1;
                    } else {
                        inBlacklist = 0;
                    }
                } catch (Exception e) {
                    toastText = blacklistMessage + "失败";
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int errType) {
                toastText = "" + mContext.getString(R.string.http_request_failed);
            }

            @Override
            public void onOtherRet(BaseEntity<Void> baseEntity, int ret) {
                toastText = "" + baseEntity.getText();
            }

            @Override
            public void onAfter() {
                // Every outcome ends here: the spinner is closed, the share button is re-enabled
                // and the text chosen by onSuc, onFail or onOtherRet is shown.
                if (blacklistDialog != null && blacklistDialog.isShowing())
                    blacklistDialog.dismiss();
                if (rl_share != null) {
                    rl_share.setClickable(true);
                }
                Toast.makeText(mContext, toastText, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds the share and report payloads from shareBean and the current profile fields and opens
     * the share dialog. Blank title and content fall back to defaults: with an empty userName and
     * uid "42", the name becomes "uid:42" and the title is built from it.
     */
    private void share() {
        if (shareBean == null) {
            Toast.makeText(mContext, "数据加载中", Toast.LENGTH_SHORT).show();
            return;
        }
        String nameStr = userName;
        if (TextUtils.isEmpty(userName)) {
            nameStr = "uid:" + uid;
        }
        String title = shareBean.getTitle();// 标题
        if (StringUtils.isEmpty(title)) {
            if (userType == 1) {
                title = nameStr + "的个人主页，快来关注吧";
            } else {
                title = nameStr + "的企业主页，快来关注吧";
            }
        }

        String content = shareBean.getContent();// 内容
        if (StringUtils.isEmpty(content)) {
            content = getString(R.string.share_default_content);
        }

        String url = shareBean.getUrl();// 链接
        String imgurl = shareBean.getPic();

        // The dialog is built once. Its report, unfollow, blacklist, remove-fan and share switches
        // use the state at this first call, and later follow changes reach it only through
        // setFollowStatus.
        if (shareDialog == null) {
            shareDialog = new ShareDialog.Builder(mContext, 2)
                    .setShowReport(UserManager.getInstance().getUid() != userId)
                    .setShowUnfollow(UserManager.getInstance().getUid() != userId && followState == 1)
                    .setShowBlacklist(userId != selfUserId)
                    .setAuthorSetting(BaseSettingUtils.getInstance().getAuthorSetting() == 1)
                    .setShowRemoveFans(beFollowedState == 1)
                    .setShowShare(shareEnabled)
                    .build();
        }
        //分享内容
        ShareEntity shareEntity = new ShareEntity(String.valueOf(userId), title, url, content, imgurl, 2, 0, 0, 1, shareBean.getDirect());
        shareEntity.setUserName(nameStr);
        shareEntity.setUserAvatar(userAvatar);
        shareEntity.setIsUser(userType);
        //举报内容
        LocalShareEntity reportEntity = new LocalShareEntity(url, 2, String.valueOf(userId), inBlacklist == 1, remarkName, nameStr, null);
        reportEntity.setReportBelongId(userId);

        // Report type 1 is used for a personal page and 2 for any other page type.
        if (userType == 1) {
            //用户
            reportEntity.setReportType(1);
        } else {
            reportEntity.setReportType(2);
        }
        reportEntity.setReportUid(userId);
        if (BaseSettingUtils.getInstance().getAuthorSetting() == 1) {
            reportEntity.setAuthorId(userId);
        }
        shareDialog.showDialog(shareEntity, reportEntity, null);
        // The listener is replaced on every share() call, so the callbacks always see the current
        // userId and names.
        shareDialog.setOnShareListener(new ShareListener() {
            @Override
            public void onRemoveFans() {
                super.onRemoveFans();
                removeFollower();
            }

            @Override
            public void onAddBlacklist() {
                super.onAddBlacklist();
                if (!UserManager.getInstance().isLogin()) {
                    showLoginPage();
                    return;
                }
                // Adding to the blacklist asks for confirmation first, naming the user or the uid.
                // Removal in onRemoveBlacklist runs at once.
                if (menuDialog == null) {
                    menuDialog = new MenuDialog(mContext);
                }
                menuDialog.showInfo(userName == null ? uid : userName, "确定", "取消");
                menuDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        blacklistAction(0, String.valueOf(userId));
                        menuDialog.dismiss();
                    }
                });
                menuDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        menuDialog.dismiss();
                    }
                });
            }

            @Override
            public void onRemoveBlacklist() {
                super.onRemoveBlacklist();
                if (!UserManager.getInstance().isLogin()) {
                    showLoginPage();
                    return;
                }
                blacklistAction(1, String.valueOf(userId));
            }
        });
    }

    private void setListener() {
        // Keeps the title bar in step with the header scroll. Personal pages fade a white bar in
        // as y / maxY rises; for example, y = 150 and maxY = 600 give alpha 0.25. At exactly 1
        // (fully collapsed) the avatar, divider, dark icons and the follow/chat button appear.
        // Other pages fade only the title, over the first 200 px.
        scrollableLayout.setOnScrollListener(new ScrollableLayout.OnScrollListener() {
            @Override
            public void onScroll(int y, int maxY) {
                int defaultTopH = 300;
                // The pending follow state is pushed into the header once the header is scrolled
                // back near the top (under 300 px) and the flag is set.
                if (y < defaultTopH) {
                    if (scrollNeedsSync) {
                        scrollNeedsSync = false;
                        headerAdapter.setFollowStatus(followState);
                    }
                }
                if (userType == 1) {
                    float h = (float) y / maxY;
                    rl_title.setBackgroundColor(ColorAlphaUtil.INSTANCE.changeAlpha(ContextCompat.getColor(mContext, R.color.white), h));
                    updateTitleAlpha(h);
                    if (h == 1) {
                        StatusBarUtil.setDarkFont(PersonHomeActivity.this);
                        ivTopAvatar.setVisibility(View.VISIBLE);

                        try {
                            // The top button is hidden on the user's own page and on logged-off
                            // accounts. Otherwise it shows the follow label while not following
                            // and the chat label once following. The try covers companyData or its
                            // ext not being loaded yet.
                            if (selfUserId != userId && companyData.getExt().getIs_logoff() == 0) {
                                if (followState == 0) {
                                    btTopFollow.setText("关注");
                                    btTopFollow.setBgColor(Color.parseColor("#4B8DFF"));
                                } else {
                                    btTopFollow.setText("聊天");
                                    btTopFollow.setBgColor(Color.parseColor("#FF7154"));
                                }
                                btTopFollow.setVisibility(View.VISIBLE);
                            } else {
                                btTopFollow.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        divider_bottom.setVisibility(View.VISIBLE);
                        updateIconColors(0);
                    } else {
                        StatusBarUtil.setLightFont(PersonHomeActivity.this);
                        ivTopAvatar.setVisibility(View.GONE);
                        btTopFollow.setVisibility(View.GONE);
                        divider_bottom.setVisibility(View.GONE);
                        updateIconColors(1);
                    }
                } else {
                    if (y <= 200) {
                        // For example, y = 100 gives alpha 0.5. Past 200 px the last alpha set is
                        // kept.
                        float h = (float) y / 200;
                        updateTitleAlpha(h);
                    }
                }

            }
        });

    }

    @Override
    public void setAppTheme() {
    }

    /**
     * Registers on the bus and resolves the uid, then reads the entry flags, sizes the status-bar
     * spacer and wires the header list. It also creates blacklistDialog, loadingDialog and the
     * unfollow popup, which the click handlers use later without creating them.
     */
    private void init() {
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }

        String uid = "0";
        // For a deep link the uid comes from the "uid" query parameter. Without it, a logged-in
        // user's own uid is used; otherwise the login screen opens and this page finishes. Any
        // exception resets the uid to "0".
        if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            try {
                Uri data = getIntent().getData();
                if (data != null) {
                    uid = data.getQueryParameter("uid");
                    if (uid == null) {
                        if (UserManager.getInstance().isLogin()) {
                            uid = UserManager.getInstance().getUid() + "";
                        } else {
                            startActivity(new Intent(mContext, LoginActivity.class));
                            finish();
                        }
                    }

                    enterType = data.getQueryParameter("enter_type");
                    // A deep link that started a new task is recorded as opened from outside the
                    // main screen.
                    if (isTaskRoot()) {
                        openedFromMain = true;
                    } else {
                        openedFromMain = false;
                    }
                }
            } catch (Exception e) {
                uid = "0";
                e.printStackTrace();
            }
        } else if (getIntent() != null) {
            if (getIntent().getExtras() != null) {
                uid = getIntent().getStringExtra("uid");
            }
            this.openedFromMain = getIntent().getBooleanExtra("isGoToMain", false);
            this.enterType = getIntent().getStringExtra("enter_type");
        }

        fromActive24 = getIntent().getBooleanExtra("enter_from_24_active", false);
        fromTotalActive = getIntent().getBooleanExtra("enter_from_total_active", false);
        activePosition = getIntent().getIntExtra("active_position", -1);
        fromZanActive = getIntent().getBooleanExtra("enter_from_zan_active", false);
        selfUserId = UserManager.getInstance().getUid();

        if (StringUtils.isEmpty(uid)) {
            uid = "0";
        }

        // The spacer takes the status bar's height so the title bar sits below it. This assumes
        // the spacer's parent is a LinearLayout.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) topSpace.getLayoutParams();
        lp.height = StatusBarUtil.getStatusBarHeight(this);
        topSpace.setLayoutParams(lp);
        this.uid = uid;

        headerLayoutManager = new VirtualLayoutManager(PersonHomeActivity.this);
        headerAdapter = new UserHeaderDelegateAdapter(this, rv_header.getRecycledViewPool(), headerLayoutManager, scrollableLayout, false);
        // Setting the change duration to 0 lets header updates, such as the follow state, redraw
        // at once.
        if (rv_header.getItemAnimator() != null) {
            rv_header.getItemAnimator().setChangeDuration(0);
        }
        rv_header.addItemDecoration(new ModuleDivider(mContext, headerAdapter.getAdapters()));
        rv_header.setLayoutManager(headerLayoutManager);
        rv_header.setAdapter(headerAdapter);
        // The card's follow button: follow, or, when already followed, the unfollow popup below it.
        headerAdapter.setOnFollowClickListener(v -> {
            if (followState == 1) {
                unfollowPopup.showAsDropDown(v);
            } else {
                onFollowClick();
            }
        });

        // This compares the current userId field, which getData later overwrites from the server,
        // with the logged-in uid.
        if (selfUserId == userId) {
            activeView.setVisibility(View.GONE);
        } else {
            updateActiveVisibility();
        }

        blacklistDialog = LoadingDialogUtil.create(mContext);
        blacklistDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        blacklistDialog.setCanceledOnTouchOutside(false);
        initUnfollowPopup();
        setUniversalTitle(tv_title_username);

    }

    /**
     * Loads the profile for uid and branches on the response. Success fills the page. Code 10006
     * with data shows the blocked page. Any other non-success code shows the server message. A
     * network failure shows the failed view. In the failed and blocked views, the back or retry
     * tap finishes the activity. isHomeEdit is passed on to updateContentVisibility.
     */
    private void getData(boolean isHomeEdit) {
        mLoadingView.startLoading();
        Call<BaseEntity<CompanyActivityEntity.DataEntity>> call = RetrofitManager.getInstance()
                .create(UserService.class)
                .userinfo(uid + "");
        call.enqueue(new HttpCallback<BaseEntity<CompanyActivityEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<CompanyActivityEntity.DataEntity> data) {
                if (data.getData() != null) {
                    companyData = data.getData();
                    CompanyActivityEntity.ExtItemEntity ext = data.getData().getExt();
                    try {
                        // userId and hxId are taken from the response before either branch,
                        // because the header, tabs and follow calls all use userId.
                        if (ext.getUser() != null) {
                            CompanyActivityEntity.ExtItemEntity.UserInfo user = ext.getUser();
                            userId = user.getUser_id();
                            hxId = user.getHx_id() == null ? "" : user.getHx_id();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // is_user 1 builds the native personal page. Other values load ext.share's URL
                    // into a web fragment in fl_shop_container.
                    if (data.getData().getExt().getIs_user() == 1) {
                        //个人
                        headerAdapter.setData(data.getData());
                        // applyExtInfo must run before updateContentVisibility, because setupTabs
                        // reads the tabList, userType and privacy fields that it fills.
                        applyExtInfo(ext);
                        updateContentVisibility(data.getData(), isHomeEdit);
                        updateTopBar(userType);

                        // The first top item is expected to be the person header. Its avatar feeds
                        // the collapsed title bar, and its VIP flag is passed to the say-hi
                        // dialog.
                        PersonHeadItemEntity personHeadItemEntity = getInfoFlowEntity(companyData.getTop().get(0).getData(), PersonHeadItemEntity.class);
                        avatarUrl = personHeadItemEntity.getUser().getAvatar();
                        isVip = 1 == personHeadItemEntity.getUser().getIs_vip();
                        try {
                            ImageLoader.INSTANCE.loadImage(ivTopAvatar, avatarUrl, ImageOptions.Companion.newBuilder().placeholder(R.mipmap.icon_default_avatar).error(R.mipmap.icon_default_avatar).build());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Gender 0 hides the active panel, as does the user's own page. Gender 1
                        // gets the boy icon and any other non-zero value the girl icon.
                        if (personHeadItemEntity.getUser().getGender() != 0 && selfUserId != userId) {
                            updateActiveVisibility();
                            if (personHeadItemEntity.getUser().getGender() == 1) {
                                ivActive.setImageResource(R.mipmap.ic_active_boy);
                            } else {
                                ivActive.setImageResource(R.mipmap.ic_active_girl);
                            }
                        } else {
                            activeView.setVisibility(View.GONE);
                        }
                    } else {
                        flShopContainer.setVisibility(View.VISIBLE);
                        SystemWebViewFragment fragment = SystemWebViewFragment.newInstance(data.getData().getExt().getShare().getUrl(), "", true);
                        loadRootFragment(R.id.fl_shop_container, fragment);
                    }

                    try {
                        // A logged-off account never shows the say-hi or gift panel, whichever
                        // branch ran above.
                        if (data.getData().getExt().getIs_logoff() == 1) {
                            activeView.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    mLoadingView.dismissLoadingView();
                } else {
                    mLoadingView.showNoData();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<CompanyActivityEntity.DataEntity>> call, Throwable t, int errType) {
                if (mLoadingView != null) {
                    mLoadingView.showFailed(false, errType);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
                }
            }

            @Override
            public void onOtherRet(BaseEntity<CompanyActivityEntity.DataEntity> baseEntity, int ret) {
                if (mLoadingView != null) {
                    // 10006 with data is the blocked-profile case. Enough fields are kept from it
                    // for the share dialog to offer report and blacklist actions.
                    if (10006 == ret && baseEntity.getData() != null) {
                        userType = 1;
                        int follow = baseEntity.getData().getIs_follow();
                        inBlacklist = baseEntity.getData().getIn_blacklist();
                        userId = baseEntity.getData().getUser_id();
                        userName = baseEntity.getData().getUsername();
                        beFollowedState = baseEntity.getData().getIs_be_followed();
                        mLoadingView.showBlacklist(userId + "", follow == 1, false, true, baseEntity.getText());
                        mLoadingView.setOnBlacklistBackClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        });

                        mLoadingView.getShareIv().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // No share bean arrives on this path, so one is built from the
                                // public profile URL with sharing itself turned off. If the server
                                // gave no user id, the parsed uid string is used instead.
                                String shareUrl = HostConfig.BASE_URL + "wap-view/homepage/profile/" + userId;
                                shareBean = new CompanyActivityEntity.ExtItemEntity.ShareBean();
                                shareBean.setDirect(shareUrl);
                                shareBean.setUrl(shareUrl);
                                shareEnabled = false;
                                if (userId == 0) {
                                    userId = Integer.parseInt(uid);
                                }
                                share();
                            }
                        });
                    } else {
                        //其他错误
                        mLoadingView.showFailedMessage(false, baseEntity.getText());
                    }
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
                }
            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * Copies the ext fields into this activity's state and sets the page colours. A null ext
     * leaves everything unchanged. The privacy entity is read without a null check, so ext must
     * carry home_page_privacy.
     */
    private void applyExtInfo(CompanyActivityEntity.ExtItemEntity ext) {
        if (ext != null) {
            hasBlockedMe = ext.getIn_her_blacklist();
            tabList = ext.getTabs();
            followState = ext.getIs_follow();
            beFollowedState = ext.getIs_be_followed();
            serviceAccount = ext.getIs_service_account();
            userType = ext.getIs_user();

            if (ext.getUser() != null) {
                userName = ext.getUser().getUsername();
                userAvatar = ext.getUser().getAvatar();
                remarkName = ext.getRemark_name();
                tv_title_username.setText(userName);
                // The title starts fully transparent and is faded in by the scroll listener.
                updateTitleAlpha(0f);
            }

            joinMeet = ext.getIs_join_meet();
            PrivacyEntity privacyEntity = ext.getHome_page_privacy();
            howLongList = privacyEntity.getUser_list_how_long();
            whoCanSeeList = privacyEntity.getUser_list_who();
            shareBean = ext.getShare();

            inBlacklist = ext.getIn_blacklist();

            // Personal pages get a black root with light status-bar text under the header. Other
            // pages get a white root with dark status-bar text.
            if (userType == 1) {
                cl_root.setBackgroundColor(getResources().getColor(R.color.black));
                StatusBarUtil.setLightFont(PersonHomeActivity.this);
            } else {
                cl_root.setBackgroundColor(getResources().getColor(R.color.white));
                StatusBarUtil.setDarkFont(PersonHomeActivity.this);
            }
        }
    }

    /**
     * Sets both title texts and gives them the #333333 colour at the given alpha, from 0
     * (invisible) to 1 (opaque). A non-empty remark is shown in full-width brackets next to the
     * name.
     */
    private void updateTitleAlpha(float alpha) {
        if (!StringUtils.isEmpty(remarkName)) {
            tv_title_bakname.setText("（" + remarkName + "）");
            tv_title_bakname.setVisibility(View.VISIBLE);
        } else {
            tv_title_bakname.setText("");
            tv_title_bakname.setVisibility(View.GONE);
        }
        tv_title_username.setText(userName);
        tv_title_bakname.setTextColor(ColorAlphaUtil.INSTANCE.changeAlpha(ContextCompat.getColor(mContext, R.color.color_333333), alpha));
        tv_title_username.setTextColor(ColorAlphaUtil.INSTANCE.changeAlpha(ContextCompat.getColor(mContext, R.color.color_333333), alpha));
    }

    /**
     * Personal pages start with a transparent bar and white icons, and the scroll layout is given
     * the bar height of 43 dp plus the status bar. Other pages keep a fixed white bar with a
     * divider.
     */
    private void updateTopBar(int userType) {
        if (userType == 1) {
            updateIconColors(userType);
            rl_title.setBackgroundColor(0);
            divider_bottom.setVisibility(View.GONE);
            scrollableLayout.setToolbarHeight(DensityUtil.dp2px(PersonHomeActivity.this, 43) + StatusBarUtil.getStatusBarHeight(PersonHomeActivity.this));
        } else {
            divider_bottom.setVisibility(View.VISIBLE);
            rl_title.setBackgroundColor(Color.WHITE);
            updateIconColors(userType);
        }
    }

    /**
     * A value of 1 tints the back and more icons white for the dark expanded header. Any other
     * value tints them grey (#666666) for a white bar.
     */
    private void updateIconColors(int userType) {
        if (userType == 1) {
            icon_arrow_left.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.icon_arrow_left_expand),
                    ContextCompat.getColor(mContext, R.color.white)));
            icon_more.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.icon_share_collapse_white),
                    ContextCompat.getColor(mContext, R.color.white)));
        } else {
            icon_arrow_left.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.icon_arrow_left_expand),
                    ContextCompat.getColor(mContext, R.color.color_666666)));
            icon_more.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.icon_share_collapse_white),
                    ContextCompat.getColor(mContext, R.color.color_666666)));
        }
    }

    /**
     * Opens the chat with this user's id, name and avatar as extras. A guest is sent to login
     * instead.
     */
    private void openChat() {
        if (UserManager.getInstance().isLogin()) {
            Intent intent = new Intent(mContext, ChatActivity.class);
            intent.putExtra("uid", userId + "");
            intent.putExtra("nickname", userName);
            intent.putExtra("headimagename", userAvatar);
            startActivity(intent);
        } else {
            showLoginPage();
        }
    }

    /**
     * Opens a gift dialog for this user with source type 4 and the user as both receiver and
     * target. The reference is cleared after showing, so each tap builds a fresh dialog. A
     * successful gift comes back as GiftResultEvent and reloads the profile.
     */
    private void openGift() {
        if (UserManager.getInstance().isLogin()) {
            if (giftDialog == null) {
                giftDialog = new GiftDialog();
            }

            GiftSourceEntity gift = new GiftSourceEntity();
            gift.setType(4);
            gift.setToUid(userId);
            gift.setTargetId(userId);
            giftDialog.showDialog(getSupportFragmentManager(), gift);
            giftDialog = null;

        } else {
            showLoginPage();
        }
    }

    /**
     * The PERSON_HOME extra marks the login screen as started from this page.
     */
    private void showLoginPage() {
        Intent loginIntent = new Intent(mContext, LoginActivity.class);
        loginIntent.putExtra("PERSON_HOME", 1);
        mContext.startActivity(loginIntent);
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * 设置选项卡
     */
    private void setupTabs() {
        if (tabList == null) {
            tabList = new ArrayList<>();
        }
        List fragments = new ArrayList<>();
        for (int i = 0; i < tabList.size(); i++) {
            int type = tabList.get(i).getType();
            switch (type) {
                case 1:
                    fragments.add(BlendFragment.newInstance(userId, 1));
                    break;
                //相册
                case 2:
                    fragments.add(AlbumFragment.newInstance(userId, whoCanSeeList, howLongList, followState, beFollowedState));
                    break;
                //名单
                case 3:
                    fragments.add(DataListFragment.newInstance(userId));
                    jiayouTabIndex = i;
                    break;
                case 4:
                    fragments.add(BlendFragment.newInstance(userId, 4));
                    break;
                case 5:
                    fragments.add(BlendFragment.newInstance(userId, 5));
                    break;
                //Web链接
                case 6:
                    SystemWebViewFragment fragment = SystemWebViewFragment.newInstance(tabList.get(i).getUrl(), "", false, true);
                    fragments.add(fragment);
                    break;
                default:
                    break;
            }
        }

        pagerAdapter = new CompanyActivityPagerAdapter(getSupportFragmentManager(), tabList, fragments);
        mViewPager.setAdapter(pagerAdapter);
        // Up to three pages on each side of the current one stay alive while switching tabs.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setCurrentItem(0);
        // The first fragment becomes the inner scroll target right away, because no tab-select
        // callback fires for the initial page.
        if (fragments.size() > 0) {
            scrollableLayout.getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer) fragments.get(0));
        }

        // Frame types 3 and 2 only change the indicator style; other frame types keep the strip's
        // defaults.
        if (AppConfig.FRAME_TYPE == 3) {
            mPagerSlidingTabStrip.setTextBold(1);
            mPagerSlidingTabStrip.setIndicatorStyle(3);
            mPagerSlidingTabStrip.setIndicatorCornerRadius(3);
            mPagerSlidingTabStrip.setIndicatorHeight(5);
            mPagerSlidingTabStrip.setIndicatorWidthEqualTitle(true);
            mPagerSlidingTabStrip.setIndicatorMargin(0, 0, 0, 0);
        }

        if (AppConfig.FRAME_TYPE == 2) {
            mPagerSlidingTabStrip.setTextBold(1);
            mPagerSlidingTabStrip.setIndicatorWidthHalfTitle(true);
            mPagerSlidingTabStrip.setIndicatorMargin(0, 0, 0, 0);
        }

        mPagerSlidingTabStrip.setViewPager(mViewPager);
        mPagerSlidingTabStrip.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                scrollableLayout.getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer) fragments.get(position));
            }

            @Override
            public void onDoubleClick(int position) {
            }

            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabPublish(int position) {

            }
        });

        // Entering with enter_jiayou jumps to the list tab recorded in the loop above, if there
        // was one.
        if ("enter_jiayou".equals(enterType)) {
            if (jiayouTabIndex != -1) {
                mViewPager.setCurrentItem(jiayouTabIndex);
            }
        }
    }

    /**
     * Sends a greeting request for a chosen text. When the response includes a non-empty message,
     * it is also sent over IM. The success toast shows either way, and failures are silent.
     */
    private void sendGreeting(int uid, int notifytextId) {
        RetrofitManager.getInstance().create(PaiFriendApi.class).sayHi(uid, notifytextId, 0).enqueue(new HttpCallback<BaseEntity<PaiChatEntity.PaiChatData>>() {

            @Override
            public void onSuc(BaseEntity<PaiChatEntity.PaiChatData> data) {
                PaiChatEntity.PaiChatData sayHiData = data.getData();
                if (sayHiData != null && sayHiData.getMessage() != null && sayHiData.getMessage().length() > 0) {
                    ImMessageSender.INSTANCE.sendMessage(sayHiData, new ImCore.ImSendMessageStatusListener() {
                        @Override
                        public void sendSuccess(@NotNull QfMessage message) {
                        }

                        @Override
                        public void sendFailure(@NotNull QfMessage message, int code, @NotNull String desc) {

                        }
                    });
                }
                Toast.makeText(PersonHomeActivity.this, "打招呼成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(Call<BaseEntity<PaiChatEntity.PaiChatData>> call, Throwable t, int errType) {

            }

            @Override
            public void onOtherRet(BaseEntity<PaiChatEntity.PaiChatData> baseEntity, int ret) {

            }

            @Override
            public void onAfter() {

            }
        });

    }


    /**
     * Greeting events from dialogs started on other screens carry a different tag and are ignored.
     */
    public void onEvent(PaiGreetEvent paiGreetEvent) {
        LogUtil.e(TAG, "PaiGreetEvent");
        if (paiGreetEvent.getTag().equals(TAG)) {
            sendGreeting(paiGreetEvent.getUid(), paiGreetEvent.getNotifytext_id());
        }
    }

    /**
     * A remark changed elsewhere updates both the title and the header. An empty remark hides the
     * bracketed text.
     */
    public void onEvent(RemarkNameEvent rne) {
        remarkName = rne.getRemarkName();
        if (!StringUtils.isEmpty(remarkName)) {
            tv_title_bakname.setText("（" + remarkName + "）");
            tv_title_bakname.setVisibility(View.VISIBLE);
        } else {
            tv_title_bakname.setVisibility(View.GONE);
            tv_title_bakname.setText("");
        }
        headerAdapter.setRemarkName(remarkName);
    }

    public void onEvent(UserRemarkEvent userRemarkEvent) {
        headerAdapter.updateUserRemark(userRemarkEvent.getUid(), userRemarkEvent.getRemark());
    }

    public void onEvent(HeadUpdateEvent headUpdateEvent) {
        headerAdapter.updateAvatar(headUpdateEvent.getAvatar());
    }

    /**
     * Follow changes are applied only when the event asks to be handled. The share dialog,
     * followState and the opening list are updated, and on a follow the top button is hidden with
     * a tip. The header's fan count is then adjusted: for example, "10" becomes "9" on an unfollow
     * and "11" on a follow. A non-numeric count is caught and leaves the header unchanged.
     */
    public void onEvent(FollowChangeEvent followChangeEvent) {
        if (followChangeEvent.isNeedHandle()) {
            int followStatus = followChangeEvent.getFollowStatus();
            if (shareDialog != null) {
                shareDialog.setFollowStatus(followStatus == 1);
            }
            followState = followStatus;
            if (fromZanActive) {
                FollowInfoEvent followInfoEvent = new FollowInfoEvent();
                followInfoEvent.setPosition(activePosition);
                followInfoEvent.setFollowStatus(followStatus);
                followInfoEvent.setFromZanActive(fromZanActive);
                followInfoEvent.setBeFollowed(beFollowedState);
                followInfoEvent.setHowLong(howLongList);
                followInfoEvent.setWho(whoCanSeeList);
                MyApplication.getBus().post(followInfoEvent);
            } else if (fromActive24 || fromTotalActive) {
                FollowResultEvent friendResultEvent = new FollowResultEvent();
                friendResultEvent.setPosition(activePosition);
                friendResultEvent.setFrom24Active(fromActive24);
                friendResultEvent.setFromTotalActive(fromTotalActive);
                friendResultEvent.setFollowStatus(followStatus);
                friendResultEvent.setBeFollowed(beFollowedState);
                friendResultEvent.setHowLong(howLongList);
                friendResultEvent.setWho(whoCanSeeList);
                MyApplication.getBus().post(friendResultEvent);
            }

            if (followStatus == 1) {
                btTopFollow.setVisibility(View.GONE);
                FollowUtils.INSTANCE.showFollowTip(mContext, 2);
            }

            MyApplication.getBus().post(new FollowStatusEvent(userId, followStatus));

            try {
                List<ModuleItemEntity> newList = companyData.getTop();
                ModuleItemEntity item = companyData.getTop().get(0);
                Object o = item.getData();
                PersonHeadItemEntity entity = getInfoFlowEntity(o, PersonHeadItemEntity.class);
                int fansNum = Integer.parseInt(entity.getFans());
                entity.setFans(followStatus == 0 ? (fansNum - 1) + "" : (fansNum + 1) + "");
                entity.getUser().setIs_followed(followStatus);
                // The edited header is stored back as parsed JSON, because getInfoFlowEntity reads
                // this data only as a JSONObject.
                item.setData(JSON.parse(JSON.toJSONString(entity)));
                newList.set(0, item);
                companyData.setTop(newList);

                headerAdapter.setData(companyData);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void onEvent(NameChangeEvent nameChangeEvent) {
        userName = nameChangeEvent.getUserName();
        tv_title_username.setText(nameChangeEvent.getUserName());
        headerAdapter.setUserName(nameChangeEvent.getUserName());
    }

    public void onEvent(RefreshEvent event) {
        //刷新
        headerAdapter.refreshData();

    }

    /**
     * Reads the say-hi switch from the skin config. It returns 0 when the global icon or chat
     * section is missing or any lookup throws, so only an explicit 1 enables say-hi.
     */
    public int getSayHi(Context context) {
        int sayHi = 0;
        try {
            Global_icon global_icon = ConfigProvider.getInstance(context).getConfig().getOther_setting().getGlobal_icon();
            if (global_icon != null) {
                Chat chat = global_icon.getChat();
                if (chat != null) {
                    sayHi = chat.getSay_hi();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return sayHi;
    }

    /**
     * A gift sent from this page reloads the profile with isHomeEdit true, so the header refreshes
     * and the tabs stay as they are.
     */
    public void onEvent(GiftResultEvent giftResultEvent) {
        if (giftResultEvent.getIsSuccess() == 1) {
            getData(true);
        }
    }

    /**
     * Uses the first head item of type 140 as the empty-page message. When isHomeEdit is true
     * nothing here changes, so reloads keep the existing tabs. Without tabs, the pager is swapped
     * for the message and header scrolling is turned off; with tabs, setupTabs builds them.
     */
    public final void updateContentVisibility(CompanyActivityEntity.DataEntity data, boolean isHomeEdit) {
        NoDataEntity noDataEntity = null;
        List<ModuleItemEntity> headList = data.getHead();
        if (headList != null && headList.size() > 0) {
            for (int i = 0; i < headList.size(); i++) {
                ModuleItemEntity headBean = headList.get(i);
                if (headBean.getType() == 140) {
                    noDataEntity = getInfoFlowEntity(headBean.getData(), NoDataEntity.class);
                    break;
                }
            }
        }

        if (!isHomeEdit) {
            if (tabList == null || tabList.size() <= 0) {
                mPagerSlidingTabStrip.setVisibility(View.GONE);
                mViewPager.setVisibility(View.GONE);
                ll_blacklist.setVisibility(View.VISIBLE);
                // Without a type-140 item the active panel is hidden and the empty-state views
                // keep their layout defaults.
                if (noDataEntity != null) {
                    updateActiveVisibility();
                    iv_black_msg.setImageResource(NoDataEntity.getImg(noDataEntity.getType()));
                    tv_black_msg.setText(noDataEntity.getText());
                } else {
                    activeView.setVisibility(View.GONE);
                }
                scrollableLayout.setCanScroll(false);
            } else {
                mPagerSlidingTabStrip.setVisibility(View.VISIBLE);
                mViewPager.setVisibility(View.VISIBLE);
                ll_blacklist.setVisibility(View.GONE);
                if (selfUserId == userId) {
                    activeView.setVisibility(View.GONE);
                } else {
                    updateActiveVisibility();
                }
                setupTabs();
            }
        }
    }


    /**
     * Fetches the greeting choices for this user behind a lazily created spinner, and opens
     * SayHiDialog when any come back. An empty list shows the server text. The spinner closes in
     * onAfter whatever the outcome. Guests are sent to login.
     */
    private void getHiData() {
        if (!UserManager.getInstance().isLogin()) {
            showLoginPage();
            return;
        }
        if (hiLoadingDialog == null) {
            hiLoadingDialog = LoadingDialogUtil.create(PersonHomeActivity.this);
            hiLoadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            hiLoadingDialog.setMessage("正在加载中...");
        }
        if (hiLoadingDialog != null) {
            hiLoadingDialog.show();
        }
        RetrofitManager.getInstance().create(PaiFriendApi.class).getHiList(userId).enqueue(new HttpCallback<BaseEntity<List<PaiHiEntity.PaiHiData>>>() {

            @Override
            public void onSuc(BaseEntity<List<PaiHiEntity.PaiHiData>> data) {
                if (data.getData() != null && data.getData().size() > 0) {
                    if (hiDialog == null) {
                        // The dialog is built once with this screen's tag, so its greeting events
                        // come back to onEvent(PaiGreetEvent).
                        hiDialog = new SayHiDialog(mContext, getTag());
                    }
                    hiDialog.showDialog(userId, data.getData(), userAvatar, userName, isVip);
                } else {
                    Toast.makeText(mContext, data.getText() + "", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<List<PaiHiEntity.PaiHiData>>> call, Throwable t, int errType) {

            }

            @Override
            public void onOtherRet(BaseEntity<List<PaiHiEntity.PaiHiData>> baseEntity, int ret) {
                if (ret == 1560) {
                    getTag();

                } else if (ret == 1561) {
                    getTag();
                }

            }

            @Override
            public void onAfter() {
                if (hiLoadingDialog != null && hiLoadingDialog.isShowing()) {
                    hiLoadingDialog.dismiss();
                }
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * Follows this user after the login and blocked checks. It uses loadingDialog, which
     * initUnfollowPopup creates during init.
     */
    public final void onFollowClick() {
        if (UserManager.getInstance().isLogin()) {
            if (hasBlockedMe == 1) {
                Toast.makeText(mContext, "对方拒绝了你的关注", Toast.LENGTH_LONG).show();
            } else {
                loadingDialog.setMessage("正在关注...");
                followUser2(1);
            }
        } else {
            showLoginPage();
        }
    }

    /**
     * Sends a follow (1) or unfollow (0) request for userId, with the top button disabled and the
     * spinner shown. Only a response with ret 0 counts as success. It then updates followState,
     * the header, the share dialog and the opening list, and posts follow events. onAfter always
     * re-enables the button, and on success also adjusts the header fan count by one.
     */
    public final void followUser2(final int follow) {
        // Disabling the top button blocks a second follow request until onAfter re-enables it.
        btTopFollow.setEnabled(false);
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog.show();
        }

        RetrofitManager.getInstance()
                .create(UserService.class)
                .followUser(userId + "", follow)
                .enqueue(new HttpCallback<BaseEntity<String>>() {
                    // Per-request flag, so onAfter updates the fan count only when onSuc saw ret
                    // 0.
                    private boolean followSucceeded = false;

                    @Override
                    public void onSuc(BaseEntity<String> data) {
                        if (data.getRet() == 0) {
                            followSucceeded = true;
                            if (shareDialog != null) {
                                shareDialog.setFollowStatus(follow == 1);
                            }
                            followState = follow;
                            scrollNeedsSync = true;
                            // The card, when on screen, shows the new state now.
                            headerAdapter.setFollowStatus(follow);
                            MyApplication.getBus().post(new FollowChangeEvent(String.valueOf(userId), follow, false));

                            if (fromZanActive) {
                                FollowInfoEvent followInfoEvent = new FollowInfoEvent();
                                followInfoEvent.setPosition(activePosition);
                                followInfoEvent.setFollowStatus(follow);
                                followInfoEvent.setFromZanActive(fromZanActive);
                                followInfoEvent.setBeFollowed(beFollowedState);
                                followInfoEvent.setHowLong(howLongList);
                                followInfoEvent.setWho(whoCanSeeList);
                                MyApplication.getBus().post(followInfoEvent);
                            } else if (fromActive24 || fromTotalActive) {
                                FollowResultEvent friendResultEvent = new FollowResultEvent();
                                friendResultEvent.setPosition(activePosition);
                                friendResultEvent.setFrom24Active(fromActive24);
                                friendResultEvent.setFromTotalActive(fromTotalActive);
                                friendResultEvent.setFollowStatus(follow);
                                friendResultEvent.setBeFollowed(beFollowedState);
                                friendResultEvent.setHowLong(howLongList);
                                friendResultEvent.setWho(whoCanSeeList);
                                MyApplication.getBus().post(friendResultEvent);
                            }

                            // A follow turns the top button into the chat entry with the orange
                            // background. An unfollow leaves its label for the scroll listener to
                            // reset.
                            if (follow == 1) {
                                btTopFollow.setText("聊天");
                                btTopFollow.setBgColor(Color.parseColor("#FF7154"));
                                FollowUtils.INSTANCE.showFollowTip(mContext, 2);
                            }

                            MyApplication.getBus().post(new FollowStatusEvent(userId, follow));
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<String>> call, Throwable t, int errType) {

                    }

                    @Override
                    public void onOtherRet(BaseEntity<String> data, int ret) {
                    }

                    @Override
                    public void onAfter() {
                        btTopFollow.setEnabled(true);
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        if (!followSucceeded) {
                            return;
                        }
                        try {
                            List<ModuleItemEntity> newList = companyData.getTop();
                            ModuleItemEntity item = companyData.getTop().get(0);
                            Object o = item.getData();
                            PersonHeadItemEntity entity = getInfoFlowEntity(o, PersonHeadItemEntity.class);
                            int fansNum = Integer.parseInt(entity.getFans());
                            entity.setFans(follow == 0 ? (fansNum - 1) + "" : (fansNum + 1) + "");
                            entity.getUser().setIs_followed(follow);
                            item.setData(JSON.parse(JSON.toJSONString(entity)));
                            newList.set(0, item);
                            companyData.setTop(newList);

                            headerAdapter.setData(companyData);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //取消关注
    public final void initUnfollowPopup() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialogUtil.create(mContext);
            loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        unfollowView = LayoutInflater.from(mContext).inflate(R.layout.item_unfollow_user, null);
        unfollowPopup = new PopupWindow(unfollowView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        unfollowPopup.setContentView(unfollowView);

        unfollowPopup.setTouchable(true);
        ColorDrawable colorDrawable = new ColorDrawable(ContextCompat.getColor(mContext, R.color.transparent));
        unfollowPopup.setBackgroundDrawable(colorDrawable);

        unfollowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserManager.getInstance().isLogin()) {
                    loadingDialog.setMessage("正在取消关注...");
                    unfollowPopup.dismiss();
                    followUser2(0);
                } else {
                    showLoginPage();
                }

            }
        });
    }

    /**
     * The active panel is hidden only when say-hi is off and gifts are closed. For example, say-hi
     * 0 with closeGift 1 hides it, while say-hi 1 or closeGift 0 shows it.
     */
    public final void updateActiveVisibility() {
        if (getSayHi(mContext) != 1 && BaseSettingUtils.getInstance().getCloseGift() == 1) {
            activeView.setVisibility(View.GONE);
        } else {
            activeView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Removes this user from the current user's fans using follow type 2, with the current uid and
     * the target userId. On success it posts UpdateMyFollowEvent so follow lists can reload.
     * Failures show nothing.
     */
    public final void removeFollower() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog.setMessage("正在移除粉丝...");
            loadingDialog.show();
        }
        RetrofitManager.getInstance().create(UserService.class).followUser(UserManager.getInstance().getUid() + "", 2, userId).enqueue(new HttpCallback<BaseEntity<String>>() {

            @Override
            public void onSuc(BaseEntity<String> data) {
                Toast.makeText(mContext, "移除粉丝成功", Toast.LENGTH_SHORT).show();
                MyApplication.getBus().post(new UpdateMyFollowEvent());
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int errType) {

            }

            @Override
            public void onOtherRet(BaseEntity<String> baseEntity, int ret) {

            }

            @Override
            public void onAfter() {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        });
    }


    /**
     * Converts an info-flow item's data, expected to be a fastjson JSONObject, into the given
     * class by writing it out as JSON and parsing it again. Data of any other type gives null
     * rather than an exception.
     */
    private <T> T getInfoFlowEntity(Object schema, Class clazz) {
        T entity;
        try {
            entity = (T) JSON.parseObject(((JSONObject) schema).toJSONString(), clazz);
        } catch (ClassCastException exception) {
            entity = null;
        }
        return entity;
    }
}
