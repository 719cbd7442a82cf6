/*
 * Shows one forum board: a header list of modules, a tabbed pager of thread lists, a type-picker
 * popup, a sort filter popup, and share and publish buttons. init takes the board id from fragment
 * arguments or from the hosting activity's intent, which is either a VIEW deep link with fid,
 * typeid and sortid query parameters or plain extras. It then builds the views, wires the
 * listeners and calls loadData. The success callback of loadData fills the header adapter, builds
 * the pager once from the returned tabs, and feeds the sort and type lists into the popups.
 * typeId, sortId, tabs and themeType are shared by that callback, the click handlers and the
 * event-bus handlers, and the fragment stays registered on the application bus from init until
 * onDestroy.
 */
package com.pelmevex.app73284.fragment.forum;

import network.RetrofitManager;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app73284.MyApplication;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.Forum.ForumPublishActivity;
import com.pelmevex.app73284.activity.Forum.SelectTypeActivity;
import com.pelmevex.app73284.activity.LoginActivity;
import com.pelmevex.app73284.activity.infoflowmodule.delegateadapter.ForumPlateHeadDelegateAdapter;
import com.pelmevex.app73284.fragment.adapter.ForumPlatePagerAdapter;
import com.pelmevex.app73284.newforum.activity.NewForumPublish2Activity;
import com.pelmevex.app73284.util.NavigationUtils;
import com.pelmevex.app73284.wedgit.AlphaMaskLayout;
import com.pelmevex.app73284.wedgit.NoHScrollFixedViewPager;
import com.pelmevex.app73284.wedgit.PagerSlidingTabStrip;
import com.pelmevex.app73284.wedgit.QFSwipeRefreshLayout;
import com.pelmevex.app73284.wedgit.dialog.ShareDialog;
import com.pelmevex.app73284.wedgit.FilterPopup;
import com.pelmevex.app73284.wedgit.TypePopup;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.cyrofen.base.apiservice.ForumService;
import com.pelmevex.app73284.base.BaseHomeFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app73284.entity.cmd.UpdateUserInfoEvent;
import com.cyrofen.base.entity.event.LoginOutEvent;
import com.cyrofen.base.entity.forum.ForumPlateFilterEntity;
import com.cyrofen.base.entity.forum.ForumPlateShareEntity;
import com.cyrofen.base.entity.forum.ThemeTypeEntity;
import com.cyrofen.base.entity.infoflowmodule.InfoFlowForumExtEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.webview.LocalShareEntity;
import com.cyrofen.base.entity.webview.ShareEntity;
import com.cyrofen.base.module.base.ModuleDivider;
import com.cyrofen.base.util.BindPhoneUtils;
import com.cyrofen.base.util.FaceAuthLimitUtil;
import com.cyrofen.base.util.GDTUtils;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.util.DrawableTintUtil;
import com.cyrofen.base.wedgit.MainTabBar.MainTabBar;
import com.cyrofen.base.wedgit.doubleclick.DoubleTapRelativeLayout;
import com.cyrofen.base.wedgit.doubleclick.OnDoubleClickListener;
import com.cyrofen.skinlibrary.bean.config.Module;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.wangjing.dbhelper.model.TypesBean;
import com.wangjing.utilslibrary.ResourceUtils;
import com.wangjing.utilslibrary.StringUtils;
import com.wangjing.utilslibrary.UrlUtils;

import callback.HttpCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

import user.UserManager;

import event.RefreshEvent;
import event.ForumTabEvent;
import event.PublishVisibilityEvent;
import event.TypeSelectEvent;

public class ForumPlateFragment extends BaseHomeFragment {
    /**
     * Intent extra read at the end of init; together with the child index below it only reaches
     * the LocalShareEntity built in share().
     */
    public static final String KEY_FROM_SOURCE_BY_ALLPLAT = "from_source_by_allplat";
    public static final String KEY_F_CHILD_PLAT_INDEX = "f_child_plat_index";
    public static final String KEY_FNAME = "FNAME";
    public static final String KEY_FID = "fid";
    public static final String TAG = "ForumPlateActivity";
    /**
     * Read from the hosting activity's intent even in module mode; -1 is the default when the
     * extra is absent.
     */
    boolean fromAllPlat = false;
    int childPlatIndex = -1;

    /**
     * Tracks whether the filter popup counts as open; the filter icon's click toggles it and the
     * popup's dismiss listener resets it.
     */
    private boolean filterOpen;
    protected String[] pageTitles = new String[3];

    /**
     * Board id; when it is still empty after init, the empty view shows and no views, listeners or
     * requests are set up.
     */
    public String forumId = null;
    public String forumName = null;
    /**
     * Set only on the deep-link path, from whether the hosting activity is the root of its task.
     */
    public boolean taskRoot = false;
    ForumService forumService = RetrofitManager.getInstance().create(ForumService.class);
    /**
     * True from the start of loadData until the callback's onAfter; share() refuses to open while
     * it is set.
     */
    protected boolean loading;
    /**
     * Tabs from the latest response; onPageSelected indexes it by pager position.
     */
    private List<ModuleDataEntity.DataEntity.ExtEntity.Tabs> tabs;
    private int tabId = -1; //-1表示没有tabid
    /**
     * Sort options from the latest response; the filter icon is shown only while this list is
     * non-empty.
     */
    private List<ForumPlateFilterEntity> filterList;
    private FilterPopup filterPopup;
    private TypePopup typePopup;
    private ThemeTypeEntity themeType;
    /**
     * List object handed to typePopup; each successful load clears and refills it, with an added
     * entry of type id 0 at index 0.
     */
    private List<TypesBean> typeList;
    /**
     * Stays false until the first pull-to-refresh; once it is true, later responses no longer pass
     * filterList to filterPopup.
     */
    private boolean filterLoaded = false;
    private ForumPlateShareEntity shareEntity;
    private ShareDialog shareDialog;
    /**
     * Taken from the board's is_sort value; 1 sends the publish button to SelectTypeActivity
     * instead of a publish screen.
     */
    private int sortType;
    private VirtualLayoutManager layoutManager;
    private ForumPlateHeadDelegateAdapter headAdapter;
    private InfoFlowForumExtEntity forumEntity;
    private InfoFlowForumExtEntity forumExt;
    private ForumPlatePagerAdapter pagerAdapter;
    /**
     * The pager and its adapter are built only once, so later loads update the header and popups
     * but keep the existing pages.
     */
    private boolean pagerCreated = false;
    /**
     * Selected thread type, 0 meaning none; set from the deep link's typeid or a TypeSelectEvent,
     * and sent with loadData and ForumTabEvent.
     */
    private int typeId = 0;
    /**
     * Sort id from the deep link's sortid, passed to the request, the pager adapter and
     * filterPopup.setData; a sortid that fails to parse resets it to 0.
     */
    private int sortId = 0;
    /**
     * True when created through newInstance with isFromModule; it skips intent parsing and nests
     * pages under the child fragment manager.
     */
    private boolean fromModule;
    /**
     * Read from a string resource in initView; only "1" lets initView or a PublishVisibilityEvent
     * show the publish button.
     */
    private String publishEnabled = "1";//发帖开关
    private String pageTitle = "";

    @BindView(R.id.appBar)
    AppBarLayout barLayout;
    @BindView(R.id.rv_content)
    RecyclerView rv_content;
    @BindView(R.id.tabLayout)
    PagerSlidingTabStrip tabLayout;
    @BindView(R.id.viewpager)
    NoHScrollFixedViewPager viewpager;
    @BindView(R.id.rl_toolbar)
    DoubleTapRelativeLayout rl_toolbar;
    @BindView(R.id.srf_refresh)
    QFSwipeRefreshLayout srf_refresh;
    @BindView(R.id.iv_publish)
    FloatingActionButton iv_publish;
    @BindView(R.id.tv_forum_name)
    TextView tv_forum_name;
    @BindView(R.id.imv_search)
    ImageView imvSearch;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.icon_share)
    LinearLayout icon_share;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.mainTabBar)
    MainTabBar mainTabBar;
    @BindView(R.id.imv_filter)
    ImageView imv_filter;
    @BindView(R.id.iv_forward)
    ImageView iv_forward;
    @BindView(R.id.aml_layout)
    AlphaMaskLayout aml_layout;
    @BindView(R.id.fl_ad)
    FrameLayout flAd;

    @Override
    public void onInvisible() {

    }

    /**
     * A non-null module swaps the toolbar for the main tab bar and hides the publish button; a
     * null module leaves the layout unchanged.
     */
    @Override
    public void bindModule(Module module) {
        if (module != null) {
            mainTabBar.setVisibility(View.VISIBLE);
            toolbar.setVisibility(View.GONE);
            mainTabBar.bindModule(module);
            iv_publish.hide();
            mainTabBar.setOnDoubleClickListener(new OnDoubleClickListener() {

                @Override
                public void onDoubleClick() {
                    // pagerAdapter stays null until the first successful load builds the pager.
                    if (pagerAdapter != null) {
                        pagerAdapter.refresh(viewpager.getCurrentItem());
                    }
                }
            });
        }
    }

    public void onTabReselected() {

    }

    @Override
    public void onVisible() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_forum_plate;
    }

    @Override
    public void init() {
        //注册eventbus
        if (!MyApplication.getBus().isRegistered(this)) {
            // The isRegistered check keeps a repeated init, for example through initialize, from
            // registering the fragment a second time.
            MyApplication.getBus().register(this);
        }
        //如果是模块展示出来，直接从argument传过来
        if (getArguments() != null) {
            // These keys must match the ones newInstance writes into the bundle.
            this.fromModule = getArguments().getBoolean("isFromModule");
            this.forumId = getArguments().getString("fid");
            this.pageTitle = getArguments().getString("pagettitle");
        }
        // Outside module mode the board comes from the activity's intent, overwriting any fid from
        // the arguments.
        if (!this.fromModule) {
            try {
                // Deep link path: for a URI with fid=12, typeid=3 and sortid=abc, forumId becomes
                // "12", typeId 3, and sortId falls back to 0 in the catch below.
                if (Intent.ACTION_VIEW.equals(getActivity().getIntent().getAction())) {
                    Uri uri = getActivity().getIntent().getData();
                    if (uri != null) {
                        forumId = uri.getQueryParameter(KEY_FID);
                        String typeIdTemp = uri.getQueryParameter("typeid");
                        String sortIdTemp = uri.getQueryParameter("sortid");
                        try {
                            if (!TextUtils.isEmpty(typeIdTemp)) {
                                typeId = Integer.parseInt(typeIdTemp);
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }

                        try {
                            if (!TextUtils.isEmpty(sortIdTemp)) {
                                sortId = Integer.parseInt(sortIdTemp);
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            sortId = 0;
                        }

                        // The name is blank here and is filled in later by updateForumName from
                        // the response.
                        forumName = "";
                        if (getActivity().isTaskRoot()) {
                            taskRoot = true;
                        } else {
                            taskRoot = false;
                        }
                    }
                } else {
                    // Plain intent path; if the intent carries no extras, getExtras() returns null
                    // and the outer catch absorbs the exception, so forumName is left unset.
                    forumId = getActivity().getIntent().getStringExtra(KEY_FID);
                    forumName = getActivity().getIntent().getExtras().getString(KEY_FNAME, "");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Only a non-empty board id gets views, listeners and a request; otherwise the loading
        // view switches to its empty state.
        if (!StringUtils.isEmpty(forumId)) {
            mLoadingView.showLoading(true);

            initView();
            bindListeners();
            loadData();
        } else {
            mLoadingView.showEmpty(true);
        }

        fromAllPlat = getActivity().getIntent().getBooleanExtra(KEY_FROM_SOURCE_BY_ALLPLAT, false);
        childPlatIndex = getActivity().getIntent().getIntExtra(KEY_F_CHILD_PLAT_INDEX, -1);
        // The popups are built even without a board id, and initFilterPopup must run before
        // setCurrentTab because it creates filterPopup.
        initTypePopup();
        initFilterPopup();
        filterPopup.setCurrentTab(0);

    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void initialize() {
        // Delegates to init, whose registration guard makes a repeated call harmless for the event
        // bus.
        init();
    }

    @Override
    public void refresh() {
        // Reloads only the board index; the pager pages keep their own lists.
        loadData();
    }

    /** A second tap on the bottom tab: the board's head and the shown tab's threads load again, from the top. */
    @Override
    public void scrollToTopAndRefresh() {
        // Expanding the app bar brings its offset back to 0, which also re-enables pull-to-refresh
        // through the offset listener in initView.
        barLayout.setExpanded(true);
        if (pagerAdapter != null) {
            pagerAdapter.refresh(viewpager.getCurrentItem());
        }
        refresh();
    }

    /**
     * Packs the board id, module flag and page title into arguments that init reads back under the
     * same keys.
     */
    public static ForumPlateFragment newInstance(String fid, boolean isFromModule, String pageTitle) {
        Bundle args = new Bundle();
        args.putString("fid", fid);
        args.putBoolean("isFromModule", isFromModule);
        args.putString("pagettitle", pageTitle);
        ForumPlateFragment fragment = new ForumPlateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void share() {
        // While a load is in flight, a short toast reports that initialization is still running
        // and nothing opens.
        if (loading) {
            Toast.makeText(context, "正在初始化...", Toast.LENGTH_SHORT).show();
            return;
        }

        // With no share block in the latest response, or before any response, a tap does nothing.
        if (shareEntity != null) {
            // The dialog is built once and reused for later taps.
            if (shareDialog == null) {
                shareDialog = new ShareDialog.Builder(context, 6).build();
            }
            ShareEntity shareEntityTemp = new ShareEntity(forumId, shareEntity.getTitle(), shareEntity.getUrl(), shareEntity.getDesc(), shareEntity.getImage(), 6, 0, 0, 1, shareEntity.getDirect());
            // With no forum block loaded yet, the favorite flag passed to the share dialog falls
            // back to 0.
            LocalShareEntity localShareEntity = new LocalShareEntity(forumId, shareEntity.getUrl(), 6, forumExt != null ? forumExt.getIsfavor() : 0, fromAllPlat, childPlatIndex, forumExt);

            shareDialog.show(shareEntityTemp, localShareEntity, null);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the tab bar's user info every time the fragment resumes.
        refreshTabBar();
    }

    /**
     * 初始化筛选Popup
     */
    public final void initFilterPopup() {
        // A new popup replaces any earlier one whenever init runs again.
        filterPopup = new FilterPopup(getActivity());

        // When closed, the icon is tinted with the main theme color, the popup opens below the
        // toolbar and the mask appears; when open, the icon returns to gray and the popup is
        // closed, while the mask is hidden only in the dismiss listener below.
        imv_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //filter弹框打开
                if (!filterOpen) {
                    imv_filter.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(context, R.mipmap.ic_filtrer_select), ConfigHelper.getColorMainInt(context)));
                    filterOpen = true;
                    filterPopup.show(toolbar);
                    aml_layout.showMask();
                } else {
                    filterOpen = false;
                    imv_filter.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(context, R.mipmap.ic_filtrer_normal), ContextCompat.getColor(context, R.color.color_666666)));
                    if (filterPopup != null) {
                        filterPopup.close();
                    }
                }
            }
        });

        // Runs for every dismissal, including ones not started by the icon, so filterOpen, the
        // icon and the mask stay in step.
        filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                aml_layout.hideMask();
                filterOpen = false;
                imv_filter.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(context, R.mipmap.ic_filtrer_normal), ContextCompat.getColor(context, R.color.color_666666)));
            }
        });
    }

    /**
     * 初始化模块列表
     */
    public final void initTypePopup() {
        // Starts empty and stays empty until a response with thread types arrives.
        typeList = new ArrayList<>();
        typePopup = new TypePopup(getActivity());

        // The name and the arrow open the same popup anchored on the name; the isShowing check
        // keeps an open popup from being shown again.
        tv_forum_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!typePopup.isShowing()) {
                    typePopup.show(tv_forum_name);
                }
            }
        });

        iv_forward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!typePopup.isShowing()) {
                    typePopup.show(tv_forum_name);
                }
            }
        });
    }

    /**
     * Keeps the filter icon, the popup's current tab and tabId in step with the selected pager
     * page.
     */
    private class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Page index 2 always hides the filter icon; other pages show it only when sort
            // options exist and tell the popup which page is showing.
            if (position == 2) {
                imv_filter.setVisibility(View.GONE);
            } else {
                if (filterList != null && filterList.size() > 0) {
                    imv_filter.setVisibility(View.VISIBLE);
                }
                if (filterPopup != null) {
                    filterPopup.setCurrentTab(position);
                }
            }

            // tabs is null until the first response; after that the selected position is assumed
            // to lie within the list.
            if (tabs != null) {
                tabId = tabs.get(position).getTab_id();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * Runs only when a board id is present, before bindListeners and loadData.
     */
    public void initView() {
        refreshTabBar();
        publishEnabled = ResourceUtils.getString(R.string.bbs_publish);
        if ("1".equals(publishEnabled)) {
            iv_publish.show();
        } else {
            iv_publish.hide();
        }
        // Cycles four platform colors in the pull-to-refresh spinner.
        srf_refresh.setColorSchemeResources(
                android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);

        // Removes the toolbar's default content insets so the custom layout starts at the edge.
        toolbar.setContentInsetsAbsolute(0, 0);

        // Concatenating with "" turns a null forumName into the text "null" rather than failing.
        tv_forum_name.setText("" + forumName);
        // The name stays unclickable and the filter hidden until a response shows that types or
        // sort options exist.
        tv_forum_name.setEnabled(false);
        imv_filter.setVisibility(View.GONE);



        // Search type 2 shows the search icon; a tap builds an in-app URL for the "powerfulsearch"
        // page with type=thread and category_id set to this board, then opens it through
        // NavigationUtils.openUrlWithLogin.
        if (BaseSettingUtils.getInstance().getSearchType() == 2) {
            imvSearch.setVisibility(View.VISIBLE);
            imvSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HashMap<String, String> extMap = new HashMap<>();
                    extMap.put("type", "thread");
                    extMap.put("category_id", ForumPlateFragment.this.forumId);
                    String urlForSearch = UrlUtils.INSTANCE.buildUrl(ResourceUtils.getString(R.string.app_name_pinyin), "powerfulsearch", extMap);
                    NavigationUtils.openUrlWithLogin(ForumPlateFragment.this.context, urlForSearch, false);
                }
            });

        } else {
            imvSearch.setVisibility(View.GONE);
        }

        //vlayout
        layoutManager = new VirtualLayoutManager(context);
        // The header list uses vlayout; the delegate adapter shares the RecyclerView's recycled
        // view pool and layout manager.
        rv_content.setLayoutManager(layoutManager);
        headAdapter = new ForumPlateHeadDelegateAdapter(context, rv_content.getRecycledViewPool(), layoutManager);
        if (rv_content.getItemAnimator() != null) {
            // A zero change duration makes rows updated on reload redraw without the default
            // cross-fade.
            rv_content.getItemAnimator().setChangeDuration(0L);
        }
        // The divider is given the delegate adapter's sub-adapters.
        rv_content.addItemDecoration(new ModuleDivider(context, headAdapter.getAdapters()));
        rv_content.setAdapter(headAdapter);


        // The offset is 0 when the app bar is fully expanded and negative once it scrolls up, so
        // pull-to-refresh works only at the fully expanded position.
        barLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                if (i >= 0) {
                    srf_refresh.setEnabled(true);
                } else {
                    srf_refresh.setEnabled(false);
                }
            }
        });
        // Applies the page title from the arguments to the name view through the base class.
        setPageTitle(tv_forum_name, pageTitle);
    }

    /**
     * 绑定事件
     */
    private void bindListeners() {
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });

        iv_publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logged-out users go to LoginActivity; logged-in users must pass the
                // phone-binding check before any publish screen opens.
                if (UserManager.getInstance().isLogin()) {
                    if (!BindPhoneUtils.checkBound(context, 1)) {
                        return;
                    }
                    if (sortType == 1) {
                        Intent intent = new Intent(context, SelectTypeActivity.class);
                        intent.putExtra("fname", forumName + "");
                        intent.putExtra(KEY_FID, forumId + "");
                        context.startActivity(intent);
                    } else {

                        // Publish type 0 opens ForumPublishActivity after the face-auth limit
                        // check, type 1 opens NewForumPublish2Activity with the id as an integer,
                        // and any other value does nothing.
                        if (BaseSettingUtils.getInstance().getPublishType() == 0) {
                            if (FaceAuthLimitUtil.INSTANCE.isLimited(0)) return;

                            // Takes the type-id-0 entry that loadData inserted out of themeType's
                            // list before that list goes to the publish screen; typeList is a
                            // separate ArrayList, so the popup keeps its entry.
                            TypesBean currentTypesBean = null;
                            if (themeType != null) {
                                List<TypesBean> currentTypes = themeType.getTypes();
                                if (currentTypes != null && currentTypes.size() > 0) {
                                    for (TypesBean typesBean : currentTypes) {
                                        if (typesBean.getTypeid() == 0) {
                                            currentTypesBean = typesBean;
                                            break;
                                        }
                                    }
                                    if (currentTypesBean != null) {
                                        currentTypes.remove(currentTypesBean);
                                    }
                                }
                            }
                            Intent intent = new Intent(context, ForumPublishActivity.class);
                            intent.putExtra("fname", forumName + "");
                            intent.putExtra(KEY_FID, forumId + "");
                            intent.putExtra("ftheme", themeType);
                            intent.putExtra("type_id", typeId);
                            context.startActivity(intent);
                        } else if (BaseSettingUtils.getInstance().getPublishType() == 1) {
                            NewForumPublish2Activity.navToActivityWithFid(context, Integer.valueOf(forumId));
                        }
                    }
                } else {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                }
            }
        });

        // A double tap on the toolbar reloads only the list of the page currently shown.
        rl_toolbar.setDoubleClickListener(new OnDoubleClickListener() {
            @Override
            public void onDoubleClick() {
                //刷新当前fragment的列表
                if (pagerAdapter != null) {
                    pagerAdapter.refresh(viewpager.getCurrentItem());
                }
            }
        });

        srf_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Set before loadData so the response from this refresh does not reset the filter
                // popup's data.
                filterLoaded = true;
                loadData();
                // Posts the current typeId on the application bus; the spinner is stopped only
                // when a RefreshEvent arrives.
                ForumTabEvent event = new ForumTabEvent();
                event.setTypeId(typeId);
                MyApplication.getBus().post(event);
            }
        });
        // Registered before the first response, so pager selections made while building the pager
        // also reach this listener.
        viewpager.addOnPageChangeListener(new MyOnPageChangeListener());

        icon_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
    }

    public void loadData() {
        loading = true;
        // Requests the board index with the current typeId, forumId and sortId.
        Call<BaseEntity<ModuleDataEntity.DataEntity>> call = forumService.getForumPlateIndex(1, typeId, forumId, 0, sortId,null);
        call.enqueue(new HttpCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onAfter() {
                // Clears the flag that blocks share().
                loading = false;
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int errorCode) {
                mLoadingView.showFailed(errorCode);
                // The failed view gets a retry that repeats the whole request.
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadData();
                    }
                });
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> dataEntityBaseEntity, int ret) {
                // A response with a non-success code shows the failed view with the server's code
                // and sets no retry handler.
                mLoadingView.showFailed(dataEntityBaseEntity.getRet());
            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> dataEntityBaseEntity) {
                // Loading is dismissed before the data check, so a response with null data leaves
                // the content unchanged.
                mLoadingView.dismissLoading();
                if (dataEntityBaseEntity.getData() != null) {



                    //头部数据
                    headAdapter.cleanData();
                    // Clearing first means a reload replaces the header modules instead of
                    // appending to them.
                    headAdapter.setData(dataEntityBaseEntity.getData().getHead());

                    //广点通 广告加载
                    if (GDTUtils.showAd) {
                        // When ads are enabled, the response's top data is loaded into flAd.
                        GDTUtils.loadTopAd(getActivity(), dataEntityBaseEntity.getData().getTop(), flAd, "8_3");
                    }

                    ModuleDataEntity.DataEntity.ExtEntity extEntity = dataEntityBaseEntity.getData().getExt();
                    if (extEntity != null) {
                        // tabs is replaced on every response, while the pager keeps the adapter
                        // built from the first list.
                        tabs = extEntity.getTabs();

                        if (!pagerCreated) {
                            viewpager.removeAllViews();

                            FragmentManager fragmentManager;
                            // In module mode the pages nest under the child fragment manager;
                            // otherwise the manager this fragment belongs to is used, falling back
                            // to the activity's manager, and a missing activity stops the rest of
                            // this callback.
                            if (fromModule) {
                                fragmentManager = getChildFragmentManager();
                            } else {
                                fragmentManager = getFragmentManager();
                                if (null == fragmentManager){
                                    if (isAdded()){
                                        if (getActivity()==null){
                                            return;
                                        }
                                        fragmentManager = getActivity().getSupportFragmentManager();
                                    }
                                }
                            }
                            // The adapter gets typeId and sortId only at creation; later type
                            // changes are not passed to it here.
                            pagerAdapter = new ForumPlatePagerAdapter(fragmentManager, forumId, typeId, tabs, sortId);
                            viewpager.setAdapter(pagerAdapter);
                            tabLayout.setViewPager(viewpager);
                            // Keeps up to three pages on each side of the current one alive.
                            viewpager.setOffscreenPageLimit(3);


                            // Select the last tab whose id equals the tab id in the response, or the first tab if none does.
                            int selectIndex = 0;
                            // For tab ids 5, 8, 8 and a response tab id of 8, the loop ends with
                            // selectIndex 2.
                            for (int i = 0; i < tabs.size(); i++) {
                                if (extEntity.getTabid() == tabs.get(i).getTab_id()) {
                                    selectIndex = i;
                                }
                            }

                            //设置当前tab
                            viewpager.setCurrentItem(selectIndex);
                            // tabId is set here directly rather than left to the page listener.
                            tabId = tabs.get(selectIndex).getTab_id();
                            pagerCreated = true;
                        }

                        //筛选
                        forumEntity = extEntity.getForum();
                        if (forumEntity != null) {
                            // Empty or missing sort options hide the filter icon; otherwise the
                            // icon shows and the popup gets the options with sortId as the current
                            // selection.
                            filterList = forumEntity.getSort();
                            if (filterList != null && filterList.size() > 0) {
                                imv_filter.setVisibility(View.VISIBLE);
                                if (!filterLoaded) {
                                    filterPopup.setData(filterList, sortId);
                                }
                            } else {
                                imv_filter.setVisibility(View.GONE);
                            }

                            //切换模块
                            themeType = forumEntity.getType();
                            if (themeType != null) {
                                List<TypesBean> types = themeType.getTypes();
                                if (types != null && types.size() > 0) {
                                    // With a type preset, the matching entry is marked selected
                                    // and titles the page; an "all" entry with id 0 then goes to
                                    // index 0, selected only when nothing matched, and then the
                                    // title falls back to the board name. For ids 3 and 7 with
                                    // typeId 7, the list becomes 0, 3, 7 with 7 selected.
                                    if (typeId > 0) {
                                        boolean selfContains = false;
                                        for (TypesBean typesBean : types) {
                                            if (typesBean.getTypeid() == typeId) {
                                                typesBean.setSelect(true);
                                                tv_forum_name.setText(typesBean.getTypename() + "");
                                                selfContains = true;
                                                break;
                                            }
                                        }
                                        TypesBean typesBean = new TypesBean();
                                        typesBean.setTypeid(0);
                                        typesBean.setTypename("全部");
                                        typesBean.setSelect(!selfContains);
                                        types.add(0, typesBean);
                                        if (!selfContains) {
                                            tv_forum_name.setText(extEntity.getForum().getName() + "");
                                        }
                                    } else {
                                        TypesBean typesBean = new TypesBean();
                                        typesBean.setTypeid(0);
                                        typesBean.setTypename("全部");
                                        typesBean.setSelect(true);
                                        types.add(0, typesBean);
                                    }

                                    // The same typeList object is cleared and refilled, so the
                                    // popup holds the reference it was first given.
                                    typeList.clear();
                                    typeList.addAll(types);
                                    iv_forward.setVisibility(View.VISIBLE);
                                    tv_forum_name.setEnabled(true);
                                    typePopup.setData(typeList);
                                } else {
                                    // With no types, the arrow hides and the name cannot open the
                                    // popup.
                                    iv_forward.setVisibility(View.GONE);
                                    tv_forum_name.setEnabled(false);
                                }
                            }


                            sortType = forumEntity.getIs_sort();
                        }

                        // A null share block makes later taps on the share icon do nothing.
                        shareEntity = extEntity.getShare();

                        if (extEntity.getForum() != null) {
                            updateForumName(extEntity.getForum());
                        }
                        // Kept for share(), which reads its favorite flag.
                        forumExt = extEntity.getForum();

                    }
                }
            }
        });
    }

    /**
     * The title changes to the board name only when no type is selected, while forumName always
     * updates; a null name becomes the text "null".
     */
    public void updateForumName(InfoFlowForumExtEntity forumExt) {
        if (typeId == 0) {
            tv_forum_name.setText(forumExt.getName());
        }
        this.forumName = "" + forumExt.getName();
    }

    private void refreshTabBar() {
        // The check skips the update while the tab bar is not bound.
        if (mainTabBar != null) {
            mainTabBar.updateUserInfo();
        }
    }

    /**
     * Called from the application bus, like the other onEvent methods below.
     */
    public void onEvent(UpdateUserInfoEvent updateUserInfoEvent) {
        refreshTabBar();
    }

    public void onEvent(PublishVisibilityEvent publishVisibilityEvent) {
        // State 0 hides the publish button, state 1 shows it only when the publish switch is "1",
        // and other states change nothing.
        if (publishVisibilityEvent.getState() == 0) {
            if (iv_publish != null) {
                iv_publish.hide();
            }
        } else if (publishVisibilityEvent.getState() == 1) {
            if (iv_publish != null) {
                if ("1".equals(publishEnabled)) {
                    iv_publish.show();
                }
            }
        }
    }

    /**
     * Closes the popup and marks only the entries whose id matches; for ids 0, 3, 7 and an event
     * id of 3, entry 3 is selected, the title shows its name and typeId becomes 3. An unmatched id
     * deselects every entry and keeps typeId, and no reload is started here.
     */
    public void onEvent(TypeSelectEvent typeSelectEvent) {
        typePopup.close();
        try {
            for (int i = 0; i < typeList.size(); i++) {
                TypesBean typesBean = typeList.get(i);
                if (typesBean.getTypeid() == typeSelectEvent.getTypeId()) {
                    typesBean.setSelect(true);
                    // The "all" entry restores the board name instead of showing its own label.
                    if(typesBean.getTypeid() == 0){
                        tv_forum_name.setText(forumName);
                    } else {
                        tv_forum_name.setText(typesBean.getTypename());
                    }
                    typeId = typeSelectEvent.getTypeId();
                } else {
                    typesBean.setSelect(false);
                }
            }
        } catch (Exception e) {

        }
    }

    public void onEvent(RefreshEvent refreshEvent) {
        // The only place the pull-to-refresh spinner is stopped.
        srf_refresh.setRefreshing(false);
    }

    public void onEventMainThread(LoginOutEvent loginOutEvent) {
        // After logout the tab bar reloads its user info.
        refreshTabBar();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The first child of the ad container is treated as the loaded ad view and destroyed with
        // it.
        if (flAd != null && flAd.getChildCount() > 0) {
            GDTUtils.destroyAd(flAd.getChildAt(0));
        }
        // Unregistering ends the bus registration made in init.
        MyApplication.getBus().unregister(this);
        if (filterPopup != null) {
            filterPopup.close();
            filterPopup = null;
        }
    }
}
