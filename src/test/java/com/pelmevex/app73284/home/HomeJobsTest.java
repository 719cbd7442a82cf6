package com.pelmevex.app73284.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.module.base.QfModuleAdapter;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.cyrofen.skinlibrary.bean.config.Module;
import com.cyrofen.qfui.recycleview.adapter.BaseViewHolder;
import com.pelmevex.app73284.MyApplication;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.LoginActivity;
import com.pelmevex.app73284.classify.adapter.HouseKeepAdapter;
import com.pelmevex.app73284.classify.dialog.ClassifyBottomSheetDialog;
import com.pelmevex.app73284.classify.entity.ClassifyBottomEntity;
import com.pelmevex.app73284.classify.entity.ClassifyItemEntity;
import com.pelmevex.app73284.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.pelmevex.app73284.base.BaseColumnFragment;
import com.pelmevex.app73284.base.BaseHomeFragment;
import com.pelmevex.app73284.fragment.DefaultFragment;
import com.pelmevex.app73284.fragment.circle.DangZhiBuActivity;
import com.pelmevex.app73284.fragment.circle.DangZhiBuChildFragment;
import com.pelmevex.app73284.fragment.circle.DangZhiBuFragment;
import com.pelmevex.app73284.fragment.discover.DiscoveryFragment;
import com.pelmevex.app73284.fragment.forum.FilterTypeFragment;
import com.pelmevex.app73284.fragment.home.HomeForumFragment;
import com.pelmevex.app73284.fragment.home.HomeForumHotFragment;
import com.pelmevex.app73284.fragment.home.HomeInfoFlowFragment;
import com.pelmevex.app73284.fragment.home.HomeTopicFragment;
import com.pelmevex.app73284.util.ColumnFragmentFactory;
import com.pelmevex.app73284.wedgit.HomeTabFragmentFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.function.BooleanSupplier;

import backend.HomeSeed;
import backend.SiteSeed;
import backend.StandInServer;
import common.home.base.scroll.ScrollHelper;
import lib.app.core.event.classify.ClassifyEvent;
import user.UserManager;

/** Jobs M1-M12: home tabs, columns, discover, tribe, classified info. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("app.base.url", server.url());
        HomeSeed.post(server, "first post", false);
    }

    @After
    public void tearDown() {
        UserManager.getInstance().clearUser();
        server.stop();
    }

    private static <F extends Fragment> F show(F fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void m1_eachConfiguredTabGetsItsPage() {
        List<Module> modules = ConfigProvider.getInstance(Robolectric.setupActivity(FragmentActivity.class)).getConfig().getLayout_setting().getModules();
        for (int i = 0; i < modules.size(); i++) {
            BaseHomeFragment page = HomeTabFragmentFactory.createHomeFragment(Robolectric.setupActivity(FragmentActivity.class), i);
            if (!"publish".equals(modules.get(i).getType())) {
                assertNotNull(modules.get(i).getType(), page);
                assertEquals(modules.get(i), page.getModule());
            }
        }
    }

    @Test
    public void m2_columnTypePicksItsFragment() {
        assertTrue(ColumnFragmentFactory.createColumnFragment(3, 7, "", "", 0, false, null, "") instanceof HomeForumFragment);
        assertTrue(ColumnFragmentFactory.createColumnFragment(2, 7, "", "", 0, false, null, "") instanceof HomeInfoFlowFragment);
        assertTrue(ColumnFragmentFactory.createColumnFragment(99, 7, "", "", 0, false, null, "") instanceof DefaultFragment);
    }

    @Test
    public void m3_forumColumnShowsTheColumnsPosts() throws Exception {
        HomeForumFragment page = show(HomeForumFragment.newInstance(7, 0, false, null));
        await(() -> page.page == 2);
        assertEquals(1, page.delegateAdapter.getAdapters().size());
    }

    @Test
    public void m4_hotForumColumnShowsThePosts() throws Exception {
        HomeForumHotFragment page = show(HomeForumHotFragment.newInstance(8, 0, false, null));
        await(() -> page.flowAdapter != null && page.flowAdapter.getAdapters().size() == 1);
    }

    @Test
    public void m5_topicColumnLoadsItsFirstPage() throws Exception {
        HomeTopicFragment page = show(HomeTopicFragment.newInstance(9, 0, false, null));
        await(() -> page.page > 1 || !page.hasMore);
    }

    @Test
    public void m6_discoverLoadsTheSiteModules() throws Exception {
        DiscoveryFragment page = show(DiscoveryFragment.newInstance(null));
        await(() -> !page.loadingView.isShowing());
    }

    @Test
    public void m7_tribeLinkOpensThatTribe() {
        DangZhiBuActivity activity = Robolectric.buildActivity(DangZhiBuActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("app://tribe?tid=12"))).setup().get();
        assertEquals(12, activity.tid);
        assertTrue(activity.fragment instanceof DangZhiBuFragment);
    }

    @Test
    public void m8_tribeTabAsksForItsFeed() throws Exception {
        DangZhiBuChildFragment page = show(DangZhiBuChildFragment.newInstance(1, 12));
        page.refresh();
        await(() -> page.loadingView.isShowing());
    }

    @Test
    public void m9_postItemsBecomeModules() {
        InfoFlowDelegateAdapter adapter = new InfoFlowDelegateAdapter(Robolectric.setupActivity(FragmentActivity.class), null,
                new com.alibaba.android.vlayout.VirtualLayoutManager(Robolectric.setupActivity(FragmentActivity.class)));
        adapter.addDataEntity(JSON.parseObject("{\"feed\":[{\"type\":111,\"line\":1,\"data\":{\"tid\":1,\"title\":\"t\"}}]}", ModuleDataEntity.DataEntity.class));
        List<QfModuleAdapter> modules = adapter.getAdapters();
        assertEquals(1, modules.size());
        assertEquals(1, modules.get(0).getLine());
    }

    @Test
    public void m10_classifyRowAsksForLoginAndTheSheetManagesTheItem() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ClassifyItemEntity item = JSON.parseObject("{\"info_id\":4,\"varInList\":{\"title\":{\"val\":\"flat\"},"
                + "\"mobile\":{\"val\":\"123\"},\"address\":{\"val\":\"here\"},\"images\":{\"val\":[{\"url\":\"\"}]}}}", ClassifyItemEntity.class);
        HouseKeepAdapter row = new HouseKeepAdapter(activity, item);
        BaseViewHolder holder = row.onCreateViewHolder(new android.widget.FrameLayout(activity), 0);
        row.bindData(holder, 0, 0);
        assertEquals("flat", ((TextView) holder.getView(R.id.tv_content)).getText().toString());
        holder.getView(R.id.iv_phone).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        ClassifyBottomEntity entity = new ClassifyBottomEntity();
        entity.setInfo_id(SiteSeed.info(server, HomeSeed.login(server), "flat"));
        entity.setPosition(2);
        ClassifyBottomSheetDialog sheet = new ClassifyBottomSheetDialog();
        sheet.openDefault(activity.getSupportFragmentManager(), entity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, sheet.viewPager.getCurrentItem());
        sheet.pagerAdapter.managerFragment.getView().findViewById(R.id.tv_top).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, sheet.viewPager.getCurrentItem());
        assertEquals(activity.getString(R.string.classify_top_title),
                ((TextView) sheet.pagerAdapter.refreshFragment.getView().findViewById(R.id.tv_title)).getText().toString());

        ClassifyEvents subscriber = new ClassifyEvents();
        MyApplication.getBus().register(subscriber);
        try {
            sheet.pagerAdapter.managerFragment.getView().findViewById(R.id.tv_delete).performClick();
            await(() -> subscriber.last != null);
        } finally {
            MyApplication.getBus().unregister(subscriber);
        }
        assertEquals(entity.getInfo_id(), subscriber.last.getInfoId());
        assertEquals(2, subscriber.last.getPosition());
    }

    public static class ClassifyEvents {
        public ClassifyEvent last;

        public void onEvent(ClassifyEvent event) {
            last = event;
        }
    }

    @Test
    public void m11_filterTypePageShowsItsPosition() {
        FilterTypeFragment page = show(FilterTypeFragment.newInstance(3));
        assertEquals("3", ((TextView) page.getView().findViewById(R.id.tv_text)).getText().toString());
    }

    @Test
    public void m12_tappingTheTabAgainReloadsTheColumn() throws Exception {
        HomeInfoFlowFragment page = show(HomeInfoFlowFragment.newInstance(5, 0, false, null));
        await(() -> page.adapter.getAdapters().size() == 1);
        HomeSeed.post(server, "second post", false);
        ScrollHelper.onTabReselected(page);
        await(() -> page.adapter.getAdapters().size() == 2);
        assertFalse(page.mLoadingView.isShowing());
        assertTrue(page instanceof BaseColumnFragment);
    }
}
