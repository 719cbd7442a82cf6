/*
 * Shows another user's friend-making profile. On init it builds the photo, liker and certification
 * adapters, then fetches the profile with userJiaoyouInfo and fills the views from the reply. Each
 * successful load copies the join, friend, privacy and review flags into fields and calls
 * updateStatus to turn them into maskStatus and tipsStatus. Only then does it use those two values
 * to choose which sections to show: photos, declaration, voice clip, tags and extra rows.
 * handlePhotoClick and the tv_more button use the same two fields to either open the photo viewer
 * or show a prompt. The bus is registered in onCreate and unregistered in onDestroy, and
 * RefreshEvent and LoginEvent each trigger a fresh load.
 */
package com.pelmevex.app73284.fragment.person;

import network.RetrofitManager;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmevex.app73284.MyApplication;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.LoginActivity;
import com.pelmevex.app73284.activity.My.EditPersonInfoActivity;
import com.pelmevex.app73284.activity.My.PayMakeFriendsActivity;
import com.pelmevex.app73284.activity.My.adapter.PersonLevelAdapter;
import com.pelmevex.app73284.activity.photo.MakeFriendPhotoActivity;
import com.pelmevex.app73284.activity.photo.PhotoSeeAndSaveActivity;
import com.pelmevex.app73284.entity.pai.PaiFriendChooseEntity;
import com.pelmevex.app73284.fragment.adapter.HorizontalPhotoAdapter;
import com.pelmevex.app73284.fragment.adapter.LikerListAdapter;
import com.pelmevex.app73284.wedgit.AutoLineFeedLayoutManager;
import com.pelmevex.app73284.wedgit.CustomItemDialog;
import com.pelmevex.app73284.wedgit.labelLayout.LabelLayout;
import com.cyrofen.base.apiservice.UserService;
import com.pelmevex.app73284.base.BaseScrollFragment;
import com.cyrofen.base.entity.AttachesEntity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.event.LoginEvent;
import com.cyrofen.base.entity.my.AudioInfoEntity;
import com.cyrofen.base.entity.my.MakeFriendsData;
import com.cyrofen.base.entity.my.PhotoInfoEntity;
import com.cyrofen.base.entity.my.TagsData;
import com.cyrofen.base.entity.my.UserTagEntity;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.cyrofen.base.wedgit.myscrolllayout.CanScrollVerticallyDelegate;
import com.cyrofen.base.wedgit.myscrolllayout.ScrollableHelper;
import com.cyrofen.skinlibrary.bean.config.Module;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.StringUtils;

import callback.HttpCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.api.PaiFriendApi;

import retrofit2.Call;

import event.ReviewStatusEvent;
import event.RefreshEvent;

import bus.DistanceEvent;

import user.UserManager;

/**
 * 交友资料列表
 */
public class DataListFragment extends BaseScrollFragment implements CanScrollVerticallyDelegate, ScrollableHelper.ScrollableContainer {

    /**
     * Copied from the server reply in loadUserInfo. Both updateStatus and the section-visibility
     * code treat a joinStatus of 0 or 2 as the other user having no usable profile, and the
     * visibility code hides the friend-making block when friendStatus is 2.
     */
    public int friendStatus, joinStatus, joinStatusMe;
    /**
     * Id of the profile being shown, read from the "uid" argument in onCreate. It is the key for
     * userJiaoyouInfo and chooseMeet, and is compared with loginUserId to detect that the viewer
     * is looking at their own profile.
     */
    public int userId;
    /**
     * Set from admin_need_vip == 1 on each load. updateStatus unboxes it, so a load must have set
     * it before updateStatus runs.
     */
    public Boolean adminNeedVip;//是否需要会员才能交流
    public Boolean isMeetVip;//我有交友VIP权限
    /**
     * authOnTop is true when the certification list was placed in vs_auth_info, the branch where
     * the friend-making block is hidden. After loading it decides whether lineConstellation may be
     * hidden.
     */
    public boolean loaded, authOnTop;
    /**
     * Access level computed by updateStatus. A value of 3 reveals the extra info rows and lets the
     * first photo open the whole album. A value of 1 makes handlePhotoClick check the viewer's own
     * review status first. It is also stamped onto every photo entry handed to
     * HorizontalPhotoAdapter, and updateStatus branches that set only tipsStatus leave it at its
     * previous value.
     */
    public int maskStatus;
    public HorizontalPhotoAdapter photoAdapter;
    /**
     * Backing list of photoAdapter: the real photos followed by empty placeholder entries up to
     * photos_num. It is cleared and refilled in place on every load, so the adapter keeps the same
     * list instance.
     */
    public ArrayList<PhotoInfoEntity> photoInfos;
    /**
     * Only the real photos, converted to AttachesEntity for PhotoSeeAndSaveActivity. It holds no
     * placeholders, so with 3 photos out of 9 it has 3 entries while photoInfos has 9.
     */
    public ArrayList<AttachesEntity> photoList;
    public CustomItemDialog tipDialog;
    /**
     * Per-field display flags from list_visible. In showExtraInfo a flag of 0 hides the matching
     * row; the constellation row is shown only when its flag is 1.
     */
    public MakeFriendsData.UserInfoStatus userInfoStatus;//当前列表所有状态
    /**
     * Frame animation on btn_play_anim while the voice clip plays. onPause and onDestroy stop it
     * and restore the static icon when it is non-null.
     */
    public AnimationDrawable animDrawable;

    // 晒友列表
    public List<MakeFriendsData.Liker> likers;
    public LikerListAdapter likerAdapter;

    // 认证
    public AutoLineFeedLayoutManager autoLayoutManager;
    /**
     * Shared by both certification placements. showAuthGroups attaches it to whichever
     * authRecycler was just inflated, and its item count later decides whether lineConstellation
     * is hidden.
     */
    public PersonLevelAdapter levelAdapter;
    /**
     * Points at the rv_auth inside the layout most recently inflated into vs_auth_jiaoyou or
     * vs_auth_info. showAuthGroups needs it set before it is called.
     */
    public RecyclerView authRecycler;

    /**
     * loginUserId is captured once in onCreate. privacyStatus comes from each load. In
     * updateStatus, 2 yields the privacy prompt, 1 yields the friends-only prompt when
     * friendStatus is 0, and 0 grants full access.
     */
    public int loginUserId, privacyStatus;
    /**
     * Last successful reply payload. playAudio reads the clip URL from it, so audio can only play
     * after a load has succeeded.
     */
    public MakeFriendsData friendsData;
    /**
     * Created for each playback in playAudio. Completion, pause and destroy each release it and
     * set the field back to null.
     */
    public MediaPlayer mediaPlayer;
    /**
     * One two-button dialog reused for every prompt. handlePhotoClick rebinds both button
     * listeners each time it is shown, so the buttons act for the prompt currently displayed.
     */
    public Custom2btnDialog confirmDialog;
    public int scrollOffset, lastIndex;
    /**
     * -1 means not yet known. reviewStatusMe stays -1 until a load, and updateStatus resets it to
     * -1 for a logged-out viewer when no VIP is required; at -1, handlePhotoClick skips its
     * review-status gate. tipsStatus -1 matches no case in handlePhotoClick's switch.
     */
    public int reviewStatusMe = -1, tipsStatus = -1;
    /**
     * Paired by index with LABEL_COLORS: tag i gets entry i % 4 of both, so both arrays must keep
     * four entries. For example, the sixth tag (i = 5) gets index 1, the 15bfff drawable and
     * color.
     */
    public final static int[] LABEL_DRAWABLES = {R.drawable.label_selected_fffa9a9, R.drawable.label_selected_15bfff,
            R.drawable.label_selected_50d165, R.drawable.label_selected_ff961b};
    public final static int[] LABEL_COLORS = {R.color.color_ffa9a9, R.color.color_15bfff,
            R.color.color_50d165, R.color.color_ff961b};
    /**
     * Stub for the extra info rows. showExtraInfo inflates it on first use and keeps the result in
     * extraInfoView.
     */
    @BindView(R.id.vs_info)
    ViewStub vs_info;
    /** The rows vs_info inflated, kept for later reloads. */
    private View extraInfoView;
    @BindView(R.id.sv_root)
    ScrollView svRoot;
    @BindView(R.id.ll_jiaoyou_info)
    LinearLayout ll_jiaoyou_info;
    @BindView(R.id.ll_age)
    LinearLayout ll_age;
    @BindView(R.id.div_jiaoyou)
    View div_jiaoyou;
    @BindView(R.id.div_jiaoyou2)
    View div_jiaoyou2;
    @BindView(R.id.div_jiaoyou_age)
    View div_jiaoyou_age;
    @BindView(R.id.div_jiaoyou_info)
    View div_jiaoyou_info;
    @BindView(R.id.lbl_label)
    LabelLayout lbl_label;
    /**
     * A LinearLayout, not a ViewStub. When the friend-making block is visible and certification
     * groups exist, loadUserInfo appends an inflated layout_auth_person here.
     */
    @BindView(R.id.ll_auth_jiaoyou)
    LinearLayout vs_auth_jiaoyou;
    /**
     * Receives the certification layout instead when the friend-making block is hidden. When
     * groups exist, the other container is set to GONE, so only one placement is visible per load.
     */
    @BindView(R.id.ll_auth_info)
    LinearLayout vs_auth_info;
    @BindView(R.id.ll_jiaoyou_photo)
    LinearLayout ll_jiaoyou_photo;
    @BindView(R.id.ll_tags)
    LinearLayout ll_tags;
    @BindView(R.id.ll_yuyintiao)
    LinearLayout ll_yuyintiao;
    @BindView(R.id.rl_constellation)
    RelativeLayout rl_constellation;
    /**
     * Made visible by the tipsStatus 6 layout, and hidden by showExtraInfo and by the tipsStatus 5
     * or empty-profile check. Its click calls handlePhotoClick(-1), and its final visibility
     * decides whether lineConstellation may be hidden.
     */
    @BindView(R.id.tv_more)
    TextView tv_more;
    @BindView(R.id.tv_age)
    TextView tv_age;
    @BindView(R.id.tv_gender)
    TextView tv_gender;
    @BindView(R.id.tv_constellation)
    TextView tv_constellation;
    @BindView(R.id.tv_photo_num)
    TextView tv_photo_num;
    @BindView(R.id.tv_yuyin_time)
    TextView tv_yuyin_time;
    @BindView(R.id.tv_declaration)
    TextView tv_declaration;
    @BindView(R.id.div_yuyin)
    View div_yuyin;
    @BindView(R.id.v_bottom_gradient)
    View v_bottom_gradient;
    @BindView(R.id.rl_yuyin)
    RelativeLayout rl_yuyin;
    @BindView(R.id.rl_photo)
    RelativeLayout rl_photo;
    @BindView(R.id.rl_jiaoyou)
    RelativeLayout rl_jiaoyou;
    @BindView(R.id.iv_loading)
    ImageView iv_loading;
    /**
     * Its background doubles as the playback indicator: the play_audio_anim animation while
     * playing, icon_yuyin3 otherwise.
     */
    @BindView(R.id.btn_play_anim)
    Button btn_play_anim;
    @BindView(R.id.rv_jiaoyou_photo)
    RecyclerView rv_jiaoyou_photo;
    @BindView(R.id.line_constellation)
    View lineConstellation;

    /**
     * Creates the lists, dialogs and adapters before starting the network load, because the load
     * callback writes into photoInfos and photoList and the click handlers use the dialogs. The
     * photo adapter wraps photoInfos directly, so clear, addAll and notifyDataSetChanged on that
     * list are enough to refresh it. enqueue returns at once, so setPhotoClickListener still runs
     * before any reply is handled.
     */
    private void initViews() {
        photoList = new ArrayList<>();
        tipDialog = new CustomItemDialog(mContext);
        confirmDialog = new Custom2btnDialog(mContext);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rv_jiaoyou_photo.setLayoutManager(layoutManager);
        photoInfos = new ArrayList<>();
        photoAdapter = new HorizontalPhotoAdapter(mContext, photoInfos);
        rv_jiaoyou_photo.setAdapter(photoAdapter);
        likers = new ArrayList<>();
        likerAdapter = new LikerListAdapter(mContext, likers);
        // Created with no data; showAuthGroups supplies the groups after a load.
        levelAdapter = new PersonLevelAdapter(mContext, null);
        autoLayoutManager = new AutoLineFeedLayoutManager();
        loadUserInfo();
        setPhotoClickListener();
    }

    /**
     * Stores the profile id under "uid", the key onCreate reads back. Without arguments userId
     * stays 0.
     */
    public static DataListFragment newInstance(int userId) {
        DataListFragment dynamicListFragment = new DataListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("uid", userId);
        dynamicListFragment.setArguments(bundle);
        return dynamicListFragment;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        lazyLoad();
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Left empty. The profile fetch starts from init() through initViews and is repeated by the
     * retry click and the bus events.
     */
    @Override
    public void loadData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dynamiclist;
    }

    /**
     * Same teardown as onPause. It also unregisters from the bus, pairing the register call in
     * onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (animDrawable != null) {
            animDrawable.stop();
            animDrawable = null;
            btn_play_anim.setBackgroundResource(R.mipmap.icon_yuyin3);
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        MyApplication.getBus().unregister(this);
    }


    /**
     * Runs before the views exist, so it only registers for bus events and reads ids. loginUserId
     * is read once here, so updateStatus compares userId with whoever was logged in when the
     * fragment was created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.getBus().register(this);
        loginUserId = UserManager.getInstance().getUid();
        if (getArguments() != null) {
            userId = getArguments().getInt("uid");
        }
    }

    /**
     * Fetches the profile for userId and rebuilds the screen from it. It is called from initViews,
     * the failure retry, RefreshEvent and LoginEvent. On success the order matters: status fields
     * are copied, updateStatus derives maskStatus and tipsStatus, and only then are sections
     * toggled and photos stamped. A ret other than 0 or a null payload only dismisses the loading
     * view.
     */
    private void loadUserInfo() {
        RetrofitManager.getInstance()
                .create(UserService.class)
                .userJiaoyouInfo(userId)
                .enqueue(new HttpCallback<BaseEntity<MakeFriendsData>>() {

                    @Override
                    public void onSuc(BaseEntity<MakeFriendsData> entity) {
                        // Dismissed before ret is checked, so the loading view goes away for every
                        // reply that reaches onSuc.
                        mLoadingView.dismissLoadingView();
                        if (entity.getRet() == 0) {
                            //初始化用户信息
                            friendsData = entity.getData();
                            new StringBuilder().append("").append(entity.getData());
                            if (friendsData != null) {
                                // list_visible may be null. Every later read of userInfoStatus
                                // checks for that, and without it every non-empty extra row is
                                // shown.
                                userInfoStatus = friendsData.getList_visible();
                                joinStatus = entity.getData().getJoin_status();
                                joinStatusMe = entity.getData().getJoin_status_me();
                                friendStatus = entity.getData().getIs_friend();
                                privacyStatus = entity.getData().getPrivacy_status();
                                reviewStatusMe = entity.getData().getReview_status_me();
                                // Other bus subscribers receive the viewer's review status on
                                // every successful load.
                                MyApplication.getBus().post(new ReviewStatusEvent(reviewStatusMe));

                                // Maps the 0/1 ints onto the Boolean fields; any value other than
                                // 1 counts as false.
                                if (friendsData.getAdmin_need_vip() == 1) {
                                    adminNeedVip = true;
                                } else {
                                    adminNeedVip = false;
                                }

                                if (friendsData.getIs_meet_vip() == 1) {
                                    isMeetVip = true;
                                } else {
                                    isMeetVip = false;
                                }

                                // Must run after every status field above is set and before the
                                // photo loop below, which stamps each photo with the maskStatus
                                // computed here.
                                updateStatus();

                                // groups stays null when auths is absent, and the null and empty
                                // checks below then add no certification layout.
                                List<UserTagEntity.GroupsBean> groups = null;
                                if (friendsData.getAuths() != null)
                                    groups = friendsData.getAuths().getGroups();

                                // The friend-making block is shown only when the other user has a
                                // profile (joinStatus not 0 or 2) and friendStatus is not 2. The
                                // certification list then goes under that block; otherwise it goes
                                // into vs_auth_info and authOnTop becomes true.
                                if (friendStatus != 2 && joinStatus != 2 && joinStatus != 0) {
                                    ll_jiaoyou_info.setVisibility(View.VISIBLE);
                                    div_jiaoyou_info.setVisibility(View.VISIBLE);
                                    // 交友资料
                                    if (groups != null && groups.size() > 0) {
                                        // A fresh layout_auth_person is appended on each load that
                                        // reaches this point. authRecycler is then looked up
                                        // inside this container so that showAuthGroups fills the
                                        // list just added.
                                        vs_auth_jiaoyou.addView(LayoutInflater.from(mContext).inflate(R.layout.layout_auth_person, null));
                                        authRecycler = vs_auth_jiaoyou.findViewById(R.id.rv_auth);
                                        // In this placement the top divider and the bottom
                                        // gradient are hidden, and the other container is
                                        // collapsed.
                                        vs_auth_jiaoyou.findViewById(R.id.line_top_auth).setVisibility(View.GONE);
                                        v_bottom_gradient.setVisibility(View.GONE);
                                        authOnTop = false;
                                        vs_auth_info.setVisibility(View.GONE);
                                        showAuthGroups(groups, vs_auth_jiaoyou);
                                    }
                                } else {
                                    ll_jiaoyou_info.setVisibility(View.GONE);
                                    div_jiaoyou_info.setVisibility(View.GONE);
                                    if (groups != null && groups.size() > 0) {
                                        // 列表信息
                                        vs_auth_info.addView(LayoutInflater.from(mContext).inflate(R.layout.layout_auth_person, null));
                                        authRecycler = vs_auth_info.findViewById(R.id.rv_auth);
                                        authOnTop = true;
                                        vs_auth_jiaoyou.setVisibility(View.GONE);
                                        showAuthGroups(groups, vs_auth_info);
                                    }
                                }
                                // photoInfos and photoList are rebuilt on every load.
                                if (photoInfos != null) {
                                    photoInfos.clear();
                                }
                                if (photoList != null) {
                                    photoList.clear();
                                }

                                // tipsStatus picks one of three layouts. 5 hides every content
                                // section. 6 shows only the photo strip and the tv_more button.
                                // Any other value shows photos, declaration, voice clip and tags
                                // according to what the reply contains.
                                if (tipsStatus == 5) {
                                    ll_jiaoyou_photo.setVisibility(View.GONE);
                                    // 动态
                                    tv_declaration.setVisibility(View.GONE);
                                    rl_jiaoyou.setVisibility(View.GONE);
                                    div_jiaoyou.setVisibility(View.GONE);
                                    div_jiaoyou2.setVisibility(View.GONE);
                                    // 语音
                                    ll_yuyintiao.setVisibility(View.GONE);
                                    rl_yuyin.setVisibility(View.GONE);
                                    div_yuyin.setVisibility(View.GONE);
                                    // 标签
                                    ll_tags.setVisibility(View.GONE);
                                } else if (tipsStatus == 6) {
                                    // Photo strip for tipsStatus 6, built the same way as in the
                                    // default branch. The other sections stay hidden, leaving
                                    // tv_more as the way to the locked content.
                                    List<PhotoInfoEntity> photos = friendsData.getPhotos();
                                    if (photos == null || photos.size() == 0) {
                                        ll_jiaoyou_photo.setVisibility(View.GONE);
                                    } else {
                                        ll_jiaoyou_photo.setVisibility(View.VISIBLE);
                                        tv_photo_num.setText("共" + friendsData.getPhotos_num() + "张");
                                        for (int i = 0; i < photos.size(); i++) {
                                            AttachesEntity attachesEntity = new AttachesEntity();
                                            PhotoInfoEntity entityinfo = photos.get(i);
                                            // Each real photo carries the current maskStatus for
                                            // HorizontalPhotoAdapter and is copied into an
                                            // AttachesEntity for the full-screen viewer.
                                            entityinfo.setMaskStatus(maskStatus);
                                            attachesEntity.setUrl(entityinfo.getUrl());
                                            attachesEntity.setBig_url(entityinfo.getBig_url());
                                            attachesEntity.setWidth(entityinfo.getWidth());
                                            attachesEntity.setHeight(entityinfo.getHeight());
                                            attachesEntity.setVideo_url(entityinfo.getVideo_url());
                                            photoList.add(attachesEntity);
                                        }
                                        photoInfos.addAll(photos);
                                        try {
                                            // Pads photoInfos with empty entries up to photos_num
                                            // so the strip shows the full count. For example,
                                            // photos_num 9 with 3 photos returned adds 6
                                            // placeholders, giving photoInfos 9 entries and
                                            // photoList 3. If photos_num is not above the returned
                                            // count, nothing is added.
                                            int result = (friendsData.getPhotos_num()) - (photos.size());
                                            if (result > 0) {
                                                for (int i = 0; i < result; i++) {
                                                    PhotoInfoEntity entity2 = new PhotoInfoEntity();
                                                    entity2.setMaskStatus(maskStatus);
                                                    photoInfos.add(entity2);
                                                }
                                            }
                                        } catch (Exception e) {
                                        }
                                        photoAdapter.notifyDataSetChanged();
                                    }
                                    // 动态
                                    tv_declaration.setVisibility(View.GONE);
                                    rl_jiaoyou.setVisibility(View.GONE);
                                    div_jiaoyou.setVisibility(View.GONE);
                                    div_jiaoyou2.setVisibility(View.GONE);
                                    // 语音
                                    ll_yuyintiao.setVisibility(View.GONE);
                                    rl_yuyin.setVisibility(View.GONE);
                                    div_yuyin.setVisibility(View.GONE);
                                    // 标签
                                    tv_more.setVisibility(View.VISIBLE);
                                    ll_tags.setVisibility(View.GONE);
                                } else {
                                    List<PhotoInfoEntity> photos = friendsData.getPhotos();
                                    if (photos == null || photos.size() == 0) {
                                        ll_jiaoyou_photo.setVisibility(View.GONE);
                                    } else {
                                        ll_jiaoyou_photo.setVisibility(View.VISIBLE);
                                        tv_photo_num.setText("共" + friendsData.getPhotos_num() + "张");
                                        // These guards only act if the lists were never created;
                                        // initViews creates both before the first load.
                                        if (photoList == null) {
                                            photoList = new ArrayList<>();
                                        }
                                        if (photoInfos == null) {
                                            photoInfos = new ArrayList<>();
                                        }
                                        for (int i = 0; i < photos.size(); i++) {
                                            AttachesEntity attachesEntity = new AttachesEntity();
                                            PhotoInfoEntity entityinfo = photos.get(i);
                                            entityinfo.setMaskStatus(maskStatus);
                                            attachesEntity.setUrl(entityinfo.getUrl());
                                            attachesEntity.setBig_url(entityinfo.getBig_url());
                                            attachesEntity.setWidth(entityinfo.getWidth());
                                            attachesEntity.setHeight(entityinfo.getHeight());
                                            attachesEntity.setVideo_url(entityinfo.getVideo_url());
                                            photoList.add(attachesEntity);
                                        }
                                        photoInfos.addAll(photos);
                                        try {
                                            int result = (friendsData.getPhotos_num()) - (photos.size());
                                            if (result > 0) {
                                                for (int i = 0; i < result; i++) {
                                                    PhotoInfoEntity entity2 = new PhotoInfoEntity();
                                                    entity2.setMaskStatus(maskStatus);
                                                    photoInfos.add(entity2);
                                                }
                                            }
                                        } catch (Exception e) {
                                        }
                                        if (photoAdapter == null) {
                                            photoAdapter = new HorizontalPhotoAdapter(mContext, photoInfos);
                                        }
                                        photoAdapter.notifyDataSetChanged();
                                    }
                                    //动态
                                    if (StringUtils.isEmpty(friendsData.getDeclaration())) {
                                        tv_declaration.setVisibility(View.GONE);
                                        rl_jiaoyou.setVisibility(View.GONE);
                                        div_jiaoyou.setVisibility(View.GONE);
                                        div_jiaoyou2.setVisibility(View.GONE);
                                    } else {
                                        tv_declaration.setVisibility(View.VISIBLE);
                                        rl_jiaoyou.setVisibility(View.VISIBLE);
                                        div_jiaoyou.setVisibility(View.VISIBLE);
                                        div_jiaoyou2.setVisibility(View.VISIBLE);
                                        tv_declaration.setText(friendsData.getDeclaration());
                                    }

                                    //语音
                                    AudioInfoEntity audio = friendsData.getAudio();
                                    // The voice row shows only for a non-empty clip URL.
                                    // getAudio() is read without a null check, so the reply is
                                    // expected to carry an audio object here.
                                    if (StringUtils.isEmpty(audio.getUrl())) {
                                        ll_yuyintiao.setVisibility(View.GONE);
                                        rl_yuyin.setVisibility(View.GONE);
                                        div_yuyin.setVisibility(View.GONE);
                                    } else {
                                        ll_yuyintiao.setVisibility(View.VISIBLE);
                                        rl_yuyin.setVisibility(View.VISIBLE);
                                        div_yuyin.setVisibility(View.VISIBLE);
                                        // attach_time is shown followed by two apostrophes, so 12
                                        // appears as 12''.
                                        tv_yuyin_time.setText(audio.getAttach_time() + "''");
                                        updateAudioWidth(audio.getAttach_time());// 语音条长度
                                    }

                                    // 设置标签
                                    if (friendsData.getTags() != null && friendsData.getTags().size() > 0) {
                                        ll_tags.setVisibility(View.VISIBLE);
                                        // Colors are set in place on the reply's TagsData objects
                                        // before they are handed to lbl_label, cycling through the
                                        // four palettes.
                                        for (int i = 0; i < friendsData.getTags().size(); i++) {
                                            TagsData tagsDataData = friendsData.getTags().get(i);
                                            tagsDataData.setTextColor(LABEL_COLORS[i % 4]);
                                            tagsDataData.setBackground(LABEL_DRAWABLES[i % 4]);
                                        }
                                        lbl_label.setLabels(friendsData.getTags(), false);
                                    } else {
                                        ll_tags.setVisibility(View.GONE);
                                    }

                                }
                                // 设置资料
                                MakeFriendsData.UserInfo userInfo = friendsData.getList();
                                // A null userInfo skips gender, age, constellation and the extra
                                // rows, leaving those views as they were.
                                if (userInfo != null) {
                                    tv_gender.setText(friendsData.getList().getGender());
                                    // Age arrives as display text. The exact string "0岁" is
                                    // treated as unknown and hides the age row and its divider.
                                    if ("0岁".equals(friendsData.getList().getAge())) {
                                        ll_age.setVisibility(View.GONE);
                                        div_jiaoyou_age.setVisibility(View.GONE);
                                    } else {
                                        ll_age.setVisibility(View.VISIBLE);
                                        div_jiaoyou_age.setVisibility(View.VISIBLE);
                                        tv_age.setText(friendsData.getList().getAge());
                                    }
                                    tv_constellation.setText(friendsData.getList().getConstellation());
                                    // In this method tv_more is made visible only by the
                                    // tipsStatus 6 branch. This check and showExtraInfo can then
                                    // hide it again.
                                    if (tipsStatus == 5 || joinStatus == 2 || joinStatus == 0) {
                                        tv_more.setVisibility(View.GONE);
                                    }

                                    // A constellation flag of 1 shows the row and any other value
                                    // hides it. With no flags object, the row keeps its current
                                    // visibility.
                                    if (userInfoStatus != null) {
                                        if (userInfoStatus.getConstellation() == 1) {
                                            // 星座
                                            rl_constellation.setVisibility(View.VISIBLE);
                                        } else {
                                            rl_constellation.setVisibility(View.GONE);
                                        }
                                    }
                                    // Only full access (maskStatus 3) fills the extra rows.
                                    // Otherwise the stub stays uninflated or, after an earlier
                                    // full load, keeps its earlier content.
                                    if (maskStatus == 3) {
                                        // 扩展信息
                                        showExtraInfo(userInfo);
                                    }
                                }

                                if (tv_more.getVisibility() == View.GONE) {
                                    // 有认证，并且已经列表展示过认证内容
                                    if (authOnTop && levelAdapter.getItemCount() > 0) {
                                        lineConstellation.setVisibility(View.GONE);
                                    }
                                }

                                // Distance is forwarded on the bus as a DistanceEvent of type 3,
                                // only when it is non-empty.
                                String distance = friendsData.getDistance();
                                if (!StringUtils.isEmpty(distance)) {
                                    DistanceEvent distanceEvent = new DistanceEvent();
                                    distanceEvent.setType(3);
                                    distanceEvent.setDistance(distance);
                                    MyApplication.getBus().post(distanceEvent);
                                }

                            }

                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<MakeFriendsData>> call, Throwable t, int errCode) {
                        // On failure the loading view shows the error code. Its click handler
                        // shows loading again and reruns loadUserInfo, repeating the whole
                        // rebuild.
                        mLoadingView.showFailed(errCode);
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mLoadingView.showLoading(false);
                                loadUserInfo();
                            }
                        });
                    }

                    @Override
                    public void onOtherRet(BaseEntity<MakeFriendsData> data, int ret) {

                    }

                    @Override
                    public void onAfter() {

                    }
                });
    }

    /**
     * 显示扩展信息，根据 userInfoStatus 配置显示控制
     *
     */
    public final void showExtraInfo(MakeFriendsData.UserInfo userInfo) {
        // Fills the extra profile rows from userInfo. Each row is hidden when its value is empty
        // or its list_visible flag is 0, and is shown with the value otherwise. Height has no flag
        // and depends only on being non-empty. tv_more is hidden first because the permitted
        // details now appear on screen. An exception while filling stops the remaining rows and is
        // swallowed.
        tv_more.setVisibility(View.GONE);
        try {
            // A ViewStub can be inflated only once, so a later reload fills the rows inflated the
            // first time.
            if (extraInfoView == null) {
                extraInfoView = vs_info.inflate();
            }
            View inflate = extraInfoView;
            // 身高
            RelativeLayout rl_stature = (RelativeLayout) inflate.findViewById(R.id.rl_stature);
            TextView tv_stature = (TextView) inflate.findViewById(R.id.tv_stature);
            if (StringUtils.isEmpty(userInfo.getHeight())) {
                rl_stature.setVisibility(View.GONE);
            } else {
                rl_stature.setVisibility(View.VISIBLE);
                tv_stature.setText(userInfo.getHeight());
            }
            // 体重
            RelativeLayout rl_weight = (RelativeLayout) inflate.findViewById(R.id.rl_weight);
            TextView tv_weight = (TextView) inflate.findViewById(R.id.tv_weight);
            if (StringUtils.isEmpty(userInfo.getWeight())) {
                rl_weight.setVisibility(View.GONE);
            } else {
                // For example, a non-empty weight with a weight flag of 0 stays hidden; with flag
                // 1 or no userInfoStatus at all it is shown.
                if (userInfoStatus != null && userInfoStatus.getWeight() == 0) {
                    rl_weight.setVisibility(View.GONE);
                } else {
                    rl_weight.setVisibility(View.VISIBLE);
                    tv_weight.setText(userInfo.getWeight());
                }
            }
            // 教育
            RelativeLayout rl_education = (RelativeLayout) inflate.findViewById(R.id.rl_education);
            TextView tv_education = (TextView) inflate.findViewById(R.id.tv_education);
            if (StringUtils.isEmpty(userInfo.getEducation())) {
                rl_education.setVisibility(View.GONE);
            } else {
                if (userInfoStatus != null && userInfoStatus.getEducation() == 0) {
                    rl_education.setVisibility(View.GONE);
                } else {
                    rl_education.setVisibility(View.VISIBLE);
                    tv_education.setText(userInfo.getEducation());
                }
            }
            // 职业
            RelativeLayout rl_prefession = (RelativeLayout) inflate.findViewById(R.id.rl_profession);
            TextView tv_prefession = (TextView) inflate.findViewById(R.id.tv_profession);
            if (StringUtils.isEmpty(userInfo.getJob())) {
                rl_prefession.setVisibility(View.GONE);
            } else {
                if (userInfoStatus != null && userInfoStatus.getJob() == 0) {
                    rl_prefession.setVisibility(View.GONE);
                } else {
                    rl_prefession.setVisibility(View.VISIBLE);
                    tv_prefession.setText(userInfo.getJob());
                }
            }
            // 年收入
            RelativeLayout rl_income = (RelativeLayout) inflate.findViewById(R.id.rl_income);
            TextView tv_income = (TextView) inflate.findViewById(R.id.tv_income);
            if (StringUtils.isEmpty(userInfo.getIncome())) {
                rl_income.setVisibility(View.GONE);
            } else {
                if (userInfoStatus != null && userInfoStatus.getIncome() == 0) {
                    rl_income.setVisibility(View.GONE);
                } else {
                    rl_income.setVisibility(View.VISIBLE);
                    tv_income.setText(userInfo.getIncome());
                }
            }

            RelativeLayout rl_addr = (RelativeLayout) inflate.findViewById(R.id.rl_addr);
            TextView tv_addr = (TextView) inflate.findViewById(R.id.tv_addr);
            // 居住地
            if (StringUtils.isEmpty(userInfo.getHouse())) {
                rl_addr.setVisibility(View.GONE);
            } else {
                if (userInfoStatus != null && userInfoStatus.getHouse() == 0) {
                    rl_addr.setVisibility(View.GONE);
                } else {
                    rl_addr.setVisibility(View.VISIBLE);
                    tv_addr.setText(userInfo.getHouse());
                }
            }

            //是否有车
            RelativeLayout rl_car = (RelativeLayout) inflate.findViewById(R.id.rl_car);
            TextView tv_car = (TextView) inflate.findViewById(R.id.tv_car);
            if (StringUtils.isEmpty(userInfo.getCar())) {
                rl_car.setVisibility(View.GONE);
            } else {
                if (userInfoStatus != null && userInfoStatus.getCar() == 0) {
                    rl_car.setVisibility(View.GONE);
                } else {
                    rl_car.setVisibility(View.VISIBLE);
                    tv_car.setText(userInfo.getCar());
                }
            }
            // 情感
            RelativeLayout rl_feeling = (RelativeLayout) inflate.findViewById(R.id.rl_feeling);
            TextView tv_feeling = (TextView) inflate.findViewById(R.id.tv_feeling);
            if ((StringUtils.isEmpty(userInfo.getMarital_status()))) {
                rl_feeling.setVisibility(View.GONE);
            } else {
                if (userInfoStatus != null && userInfoStatus.getMarital_status() == 0) {
                    rl_feeling.setVisibility(View.GONE);
                } else {
                    rl_feeling.setVisibility(View.VISIBLE);
                    tv_feeling.setText(userInfo.getMarital_status());
                }
            }
        } catch (Exception e) {
        }
    }


    //  播放语音
    private MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {

        @Override
        public void onPrepared(MediaPlayer mp) {
            // Starts playback when prepareAsync finishes. The field is checked rather than mp, so
            // nothing starts once the field has been cleared.
            if (mediaPlayer != null) {
                mediaPlayer.start();
            }
        }
    };

    private MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {

        @Override
        public void onCompletion(MediaPlayer mp) {
            // Releases the finished player and clears the field, so the next tap creates a new one
            // through playAudio. animDrawable is stopped but kept, so onPause later still sees it
            // as non-null and resets the icon.
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = null;
            if (animDrawable != null) {
                animDrawable.stop();
            }
            if (btn_play_anim != null) {
                btn_play_anim.setBackgroundResource(R.mipmap.icon_yuyin3);
            }
        }
    };

    /**
     * Switches the button background to the play_audio_anim animation and starts it. It then
     * builds a new MediaPlayer for the clip URL taken from friendsData and prepares it
     * asynchronously. preparedListener starts the sound and completionListener tears it down. An
     * IOException from setDataSource is printed, and the listeners are still attached afterwards.
     */
    private void playAudio() {
        btn_play_anim.setBackgroundResource(R.drawable.play_audio_anim);
        // The cast requires play_audio_anim to be an animation-list drawable.
        animDrawable = (AnimationDrawable) btn_play_anim.getBackground();
        animDrawable.start();
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.reset();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(mContext, Uri.parse(friendsData.getAudio().getUrl()));
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
        mediaPlayer.setOnPreparedListener(preparedListener);
        mediaPlayer.setOnCompletionListener(completionListener);
    }

    //更新语音条长度
    private void updateAudioWidth(int attach_time) {
        // Width grows 2dp per unit of attach_time from a 78dp base and is capped at 60 units.
        // attach_time 10 gives 78 + 9 × 2 = 96dp and 59 gives 194dp; any value of 60 or more gives
        // 78 + 120 = 198dp. Values below 1 give less than 78dp, for example 0 gives 76dp.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ll_yuyintiao.getLayoutParams();
        if (attach_time < 60) {
            layoutParams.width = DensityUtil.dp2px(mContext, 78) + (attach_time - 1) * DensityUtil.dp2px(mContext, 2);
        } else {
            layoutParams.width = DensityUtil.dp2px(mContext, 78) + 60 * DensityUtil.dp2px(mContext, 2);
        }

        ll_yuyintiao.setLayoutParams(layoutParams);
    }

    /**
     * Attached once from initViews. Later loads refill the same adapter, so this listener stays in
     * effect.
     */
    private void setPhotoClickListener() {
        photoAdapter.setOnPhotoClickListener(new HorizontalPhotoAdapter.OnPhotoClickListener() {
            @Override
            public void onPhotoClick(int position) {
                handlePhotoClick(position);
            }
        });
    }

    //更新打招呼列表数据
    public Handler messageHandler = new Handler() {
        // Handles only messages with what 1: it refreshes the liker list and requests chooseMeet
        // with the COUNT value carried in the message bundle. Other messages are ignored.
        @Override
        public void dispatchMessage(Message msg) {
            if (msg.what == 1) {
                Bundle bundle = msg.getData();
                likerAdapter.notifyDataSetChanged();

                int count = bundle.getInt("COUNT");
                loadPaiFriends(count);
            }
        }
    };

    /**
     * Decides what a tap on a photo does, after recomputing the status. Position 0 always opens
     * the viewer, with the whole album at maskStatus 3 and only the first photo otherwise. Any
     * other position, including the -1 sent by tv_more, first meets the review gate when masked
     * and then acts on tipsStatus. Values 5 and -1 match no case, so nothing happens.
     */
    private void handlePhotoClick(int position) {
        updateStatus();
        if (position == 0) {
            ArrayList<AttachesEntity> list = new ArrayList<>();
            // photoList.get(0) needs at least one real photo. That holds whenever the strip is
            // visible, because the strip is shown only for a non-empty photo list.
            if (maskStatus != 3) {
                list.add(photoList.get(0));
            } else {
                list.addAll(photoList);
            }
            Intent intent = new Intent(mContext, PhotoSeeAndSaveActivity.class);
            intent.putExtra("photo_list", list);
            intent.putExtra("position", position);
            mContext.startActivity(intent);
            return;
        }
        // 遮罩层
        if (maskStatus == 1 && reviewStatusMe != -1) {
            // reviewStatusMe 2 prompts the viewer to update their own profile, opening
            // EditPersonInfoActivity with type 2. 0 shows a waiting notice. Any other value falls
            // through to the tipsStatus switch.
            if (reviewStatusMe == 2) {
                confirmDialog.showInfo("对不起，您的资料未通过审核。更新资料并且通过，才能查看隐藏信息哦！",
                        "去更新", "取消");
                confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismiss();
                    }
                });
                confirmDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismiss();
                        // Enterprise builds show a toast instead of opening the profile editor.
                        if (BaseSettingUtils.getInstance().getIsEnterprise() == 1) {
                            Toast.makeText(mContext, mContext.getResources().getString(R.string.is_enterprise_message), Toast.LENGTH_LONG).show();
                            return;
                        }
                        // 跳转完善资料页面
                        Intent intent = new Intent(mContext, EditPersonInfoActivity.class);
                        intent.putExtra("type", 2);
                        startActivity(intent);
                    }
                });
                return;
            } else if (reviewStatusMe == 0) {
                tipDialog.showTwoTexts("资料审核中，请耐心等待", "确定");
                tipDialog.show();
                tipDialog.setSecondClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipDialog.dismiss();
                    }
                });
                return;
            }
        }
        switch (tipsStatus) {
            case 0:// 可查看后续信息
                // Opens the viewer with the full real-photo list at the tapped position.
                Intent intent = new Intent(mContext, PhotoSeeAndSaveActivity.class);
                intent.putExtra("photo_list", photoList);
                intent.putExtra("position", position);
                mContext.startActivity(intent);
                break;
            case 1:// 对方限制了隐私
                tipDialog.showTwoTexts("对不起，该用户设置了隐私", "知道了");
                tipDialog.show();
                tipDialog.setSecondClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipDialog.dismiss();
                    }
                });
                break;
            case 2:// 对方需要关注该用户
                tipDialog.showTwoTexts("对不起，该用户设置了仅好友查看，需要相互关注哦", "知道了");
                tipDialog.show();
                tipDialog.setSecondClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipDialog.dismiss();
                    }
                });
                break;

            case 3:// 你还未填写资料
                confirmDialog.showInfo("查看隐藏信息，需要先完善自己的资料哦！", "去完善", "取消");
                confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismiss();
                    }
                });
                confirmDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismiss();
                        if (BaseSettingUtils.getInstance().getIsEnterprise() == 1) {
                            Toast.makeText(mContext, mContext.getResources().getString(R.string.is_enterprise_message), Toast.LENGTH_LONG).show();
                            return;
                        }
                        // 跳转完善资料页面
                        Intent intent = new Intent(mContext, EditPersonInfoActivity.class);
                        startActivity(intent);
                    }
                });
                break;
            case 4:// 请登录
                confirmDialog.showInfo("想看隐藏信息，也先登录下嘛~", "立即登录", "取消");
                confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismiss();
                    }
                });
                confirmDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismiss();
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        startActivity(intent);
                    }
                });
                break;
            case 6:// 需要开通特权会员服务
                confirmDialog.showInfo("查看隐藏信息，需要开通特权会员服务哦！", "去开通", "取消");
                confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismiss();
                    }
                });

                confirmDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismiss();
                        Intent intent = new Intent(mContext, PayMakeFriendsActivity.class);
                        startActivity(intent);
                    }
                });
                break;

        }
    }

    /**
     * Binds levelAdapter to the current authRecycler and hides parentView when the adapter reports
     * no items after setData. authRecycler must already point inside parentView, which
     * loadUserInfo arranges just before the call.
     */
    public final void showAuthGroups(List<UserTagEntity.GroupsBean> groups, View parentView) {
        authRecycler.setLayoutManager(autoLayoutManager);
        authRecycler.setAdapter(levelAdapter);
        levelAdapter.setData(groups);
        if (levelAdapter.getItemCount() > 0) {
            parentView.setVisibility(View.VISIBLE);
        } else {
            parentView.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindModule(Module module) {

    }

    @Override
    public void initView() {

    }

    /**
     * Both callbacks are empty, so installing this listener ignores every scroll event.
     */
    public class EmptyScrollListener implements AbsListView.OnScrollListener {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        }
    }

    /**
     * Shows the loading state, which the load callback later dismisses or turns into a failure
     * view, then builds the views and starts the load.
     */
    @Override
    public void init() {
        if (mLoadingView != null) {
            mLoadingView.showLoading(false);
        }
        initViews();
    }

    //加载打招呼列表数据
    public final void loadPaiFriends(int count) {
        // Requests chooseMeet for userId with the arguments 1, count and 0. The callbacks take no
        // action on the result.
        RetrofitManager.getInstance().create(PaiFriendApi.class)
                .chooseMeet(userId, 1, count, 0)
                .enqueue(new HttpCallback<BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData>>() {
                    @Override
                    public void onSuc(BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData> entity) {
                    }

                    @Override
                    public void onFail(Call<BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData>> call, Throwable t, int errCode) {
                    }

                    @Override
                    public void onOtherRet(BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData> entity, int ret) {
                    }

                    @Override
                    public void onAfter() {

                    }
                });
    }

    /**
     * Turns the loaded flags into maskStatus and tipsStatus. The checks split on whether
     * friend-making needs a VIP, then on whether the viewer is logged in, then on whether each
     * side has a profile. Branches that set only one field leave the other at its earlier value.
     * Example with no VIP rule, logged in, both join flags 1, another user, reviewStatusMe 1,
     * friendStatus 0, privacyStatus 1: maskStatus 1 and tipsStatus 2, the friends-only prompt.
     */
    public final void updateStatus() {
        //判断登录状态
        if (adminNeedVip) {//是否交友要求要VIP才显示全部内容
            if (UserManager.getInstance().isLogin()) {
                // Other user without a profile: the viewer is asked to complete their own only
                // when joinStatusMe is 2. Otherwise tipsStatus 5 hides the content and maskStatus
                // is left untouched.
                if (joinStatus == 2 || joinStatus == 0) {// 对方没有填写资料
                    if (joinStatusMe == 2) {// 我也没有填写资料
                        maskStatus = 2;
                        tipsStatus = 3;
                    } else {
                        tipsStatus = 5;
                    }
                } else if (joinStatusMe == 0 || joinStatusMe == 2) {//我没有填写资料或者资料未通过
                    maskStatus = 2;
                    tipsStatus = 3;
                } else {
                    if (isMeetVip) {//我有开通交友VIP权限
                        // A viewer with the VIP right sees everything.
                        maskStatus = 3;
                        tipsStatus = 0;
                    } else {
                        // Without the VIP right, only the viewer's own profile is unmasked; anyone
                        // else gets the pay prompt (tipsStatus 6).
                        if (loginUserId == userId) { // 本人看自己，直接显示全部信息
                            maskStatus = 3;
                            tipsStatus = 0;
                        } else { // 不是自己显示隐藏信息提示
                            maskStatus = 1;
                            tipsStatus = 6; // 需要开通特权会员服务
                        }
                    }
                }
            } else { // 未登录
                // For a logged-out viewer, a profile with joinStatus 2 is hidden and anything else
                // asks the viewer to log in. joinStatus 0 leads to the login prompt here, unlike
                // in the logged-in branches.
                if (joinStatus == 2) { // 对方表还没填，隐藏
                    tipsStatus = 5;
                } else { // 对方填了表，需要登录
                    maskStatus = 1;
                    tipsStatus = 4;
                }
            }
        } else {//交友无需要会员（默认）
            if (UserManager.getInstance().isLogin()) {// 已登录
                if (joinStatus == 2 || joinStatus == 0) {// 对方没有填写资料
                    if (joinStatusMe == 2) {
                        maskStatus = 2;
                        tipsStatus = 3;
                    } else {
                        tipsStatus = 5;
                    }
                } else if (joinStatusMe == 0 || joinStatusMe == 2) {// 我没有填写资料或者资料未通过
                    //文字TIPS 你还未填写资料
                    maskStatus = 2;
                    tipsStatus = 3;
                } else {// 双方都填写了资料
                    // For another user while the viewer's own review is pending (0) or rejected
                    // (2), only maskStatus is set to 1 and tipsStatus keeps its earlier value.
                    // handlePhotoClick then shows the review prompt instead of consulting
                    // tipsStatus.
                    if (loginUserId != userId && (reviewStatusMe == 0 || reviewStatusMe == 2)) {// 我的资料审核中或未通过
                        maskStatus = 1;
                    } else if (loginUserId == userId) { // 本人看自己，直接显示全部信息
                        maskStatus = 3;
                        tipsStatus = 0;
                    } else { // 不是自己
                        if (joinStatus == 0 || joinStatus == 2) {
                            maskStatus = 1;
                            tipsStatus = 5;
                        } else if (friendStatus == 2) {
                            maskStatus = 1;
                            tipsStatus = 5;
                        } else if ((joinStatusMe == 1 || joinStatusMe == 2) && (joinStatus == 1 && privacyStatus == 2)) {
                            maskStatus = 1;
                            tipsStatus = 1;
                        } else if ((joinStatusMe == 1 || joinStatusMe == 2) && (joinStatus == 1 && privacyStatus == 1 && friendStatus == 0)) {
                            maskStatus = 1;
                            tipsStatus = 2;
                        } else if ((joinStatusMe == 1 || joinStatusMe == 2) && (joinStatus == 1 && privacyStatus == 0)) {
                            maskStatus = 3;
                            tipsStatus = 0;
                        } else if ((joinStatusMe == 1 || joinStatusMe == 2) && (joinStatus == 1 && privacyStatus == 1 && friendStatus == 1)) {
                            maskStatus = 3;
                            tipsStatus = 0;
                        } else if (joinStatusMe == 0 || joinStatusMe == 2) {
                            maskStatus = 2;
                            tipsStatus = 3;
                        }
                    }
                }
            } else {// 未登录
                if (joinStatus == 2) {// 对方的是空资料
                    tipsStatus = 5;
                } else {
                    maskStatus = 1;
                    tipsStatus = 4;
                    // Clearing the review status makes handlePhotoClick skip its review gate and
                    // go to the login prompt (tipsStatus 4).
                    reviewStatusMe = -1;
                }
            }
        }

    }

    /**
     * Both scroll hooks delegate to svRoot, the ScrollView holding the whole profile.
     * ScrollableHelper and CanScrollVerticallyDelegate callers therefore see that view's own
     * scroll state.
     */
    @Override
    public View getScrollableView() {
        return svRoot;
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return svRoot.canScrollVertically(direction);
    }


    @Override
    public void initialize() {

    }

    @Override
    public void refresh() {

    }


    /**
     * rl_photo opens the album screen with photoInfos, placeholders included, plus the current
     * access fields. tv_more runs the same gating as a locked photo tap with position -1,
     * swallowing any exception. The voice row starts playback unless the current player reports
     * that it is playing.
     */
    @OnClick({R.id.rl_photo, R.id.ll_yuyintiao, R.id.tv_more})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.rl_photo:
                intent = new Intent(mContext, MakeFriendPhotoActivity.class);
                intent.putExtra("PHOTO_DETAIL", photoInfos);
                intent.putExtra("MASK_STATUS", maskStatus);
                intent.putExtra("TIPS_STATUS", tipsStatus);
                intent.putExtra("review_status_me", reviewStatusMe);
                startActivity(intent);
                break;
            case R.id.tv_more:
                try {
                    handlePhotoClick(-1);
                } catch (Exception e) {
                }
                break;
            case R.id.ll_yuyintiao:
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    LogUtil.d("正在播放");
                } else {
                    playAudio();
                }
                break;
        }
    }

    /**
     * Stops playback when the page leaves the foreground. The animation is stopped and the static
     * icon restored, and the player is stopped, released and cleared, so the next tap starts from
     * scratch.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (animDrawable != null) {
            animDrawable.stop();
            animDrawable = null;
            btn_play_anim.setBackgroundResource(R.mipmap.icon_yuyin3);
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    //更新交友资料里的内容
    public void onEvent(RefreshEvent event) {
        // Reloads everything.
        loadUserInfo();
    }
    //用户登陆后进行刷新
    public void onEvent(LoginEvent event) {
        // After a login, clears photoList and reloads. loadUserInfo clears both photo lists again
        // before refilling, and the new login state reaches updateStatus through UserManager.
        if (photoList != null) {
            photoList.clear();
        }
        loadUserInfo();
    }

}
