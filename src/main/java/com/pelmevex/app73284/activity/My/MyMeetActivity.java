/*
 * Shows the signed-in user's meet lists as tabbed pages, and sends anyone not logged in to the
 * login screen instead. init binds the views and builds a pager whose adapter creates one
 * MyMeetFragment per list type, plus a type-3 page when the special-remind setting is 1. The
 * "type" intent extra picks the opening tab. Each fragment reports its type through
 * typeChangeListener, which shows or hides the status row and builds the filter popup on first
 * use. Picking a popup entry sets that filter type on every page.
 */
package com.pelmevex.app73284.activity.My;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.LoginActivity;
import com.pelmevex.app73284.fragment.my.MyMeetFragment;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.qfui.tablelayout.QFSlidingTabLayout;
import com.wangjing.utilslibrary.StringUtils;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import user.UserManager;

import popup.MeetTypePopup;

public class MyMeetActivity extends BaseActivity {
    public ViewPager viewPager;
    public LinearLayout statusLayout;
    public TextView statusText;
    public ImageView statusArrow;
    public LinearLayout matchmakerLayout;
    public MeetTypePopup popup;
    /**
     * Tracks whether the popup is open. Both onStatusClicked and the popup's dismiss listener
     * update it, so after a dismissal that did not come from the status views the next click still
     * opens the popup.
     */
    public boolean isShow = false;


    public Toolbar toolbar;
    public TextView titleText;
    public QFSlidingTabLayout tabLayout;
    public MeetPagerAdapter pagerAdapter;
    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_meet);

        setSlideBack();

        // The login check runs before bindViews and setupPager, and the return skips both, so a
        // logged-out user never gets views bound or fragments created.
        if (!UserManager.getInstance().isLogin()) {
            startActivity(new Intent(mContext,LoginActivity.class));
            finish();
            return;
        }
        bindViews();

        setupPager();

    }

    private void setupPager() {

        setBaseBackToolbar(toolbar, "我的邂逅");
        setUniversalTitle(titleText);

        // The adapter's constructor hands typeChangeListener to every fragment. That field is set
        // by its initializer when the activity is constructed, so it is already non-null by the
        // time init reaches this point.
        pagerAdapter = new MeetPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // With a limit of 1, pages more than one step from the current page can be destroyed,
        // which goes through the adapter's destroyItem override.
        viewPager.setOffscreenPageLimit(1);
        tabLayout.setViewPager(viewPager);
        if(getIntent() != null){
            // 根据传入的 type 选中对应的页面，为空时按 2 处理
            String type = getIntent().getStringExtra("type");
            // Maps the "type" extra to its page (pages are types 2, 1, 0, 3). "0" opens page 2,
            // "1" page 1, "3" page 3, and anything else page 0, including a missing or empty extra
            // (read as "2"). A non-numeric extra throws NumberFormatException.
            int index = Integer.valueOf(StringUtils.isEmpty(type)?"2":type);
            if(index == 0){
                viewPager.setCurrentItem(2);
            }else if(index == 1){
                viewPager.setCurrentItem(1);
            }else if(index == 3){
                viewPager.setCurrentItem(3);
            }else{
                viewPager.setCurrentItem(0);
            }
        }
    }
    private void bindViews() {

        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        tabLayout = (QFSlidingTabLayout) findViewById(R.id.tabLayout);

        viewPager = (ViewPager) findViewById(R.id.vp_content);
        titleText = (TextView) findViewById(R.id.tv_toolbar_title);
        statusLayout = (LinearLayout) findViewById(R.id.ll_status_my_meet);
        statusText = (TextView) findViewById(R.id.tv_status_my_meet);
        statusArrow = (ImageView) findViewById(R.id.iv_status_my_meet);
        matchmakerLayout = (LinearLayout) findViewById(R.id.fl_matchmaker_meet);


        matchmakerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        statusLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onStatusClicked();
            }
        });

        statusArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onStatusClicked();
            }
        });

    }
    /**
     * Toggles the popup below statusLayout and swaps the arrow between its up and down icons.
     * popup is built only by createPopup, which only typeChangeListener calls, so this toggle
     * relies on a fragment having reported its type while the special-remind setting is 1.
     */
    private void onStatusClicked() {
        if(isShow){
            isShow = false;
            popup.dismiss();
            statusArrow.setImageResource(R.mipmap.ic_forum_drop_down);
            return;
        }

        isShow = true;
        statusArrow.setImageResource(R.mipmap.ic_forum_drop_up);
        popup.showAsDropDown(statusLayout);
    }


    /**
     * Creates the popup at most once. The dismiss listener is reassigned on every call and resets
     * the arrow icon and isShow.
     */
    public final void createPopup() {
        if(popup == null){
            popup = new MeetTypePopup(mContext, new Function2<String, Integer, Unit>() {
                @Override
                public Unit invoke(String text, Integer type) {
                    // The chosen entry's label replaces the status text. Dismissing the popup also
                    // fires the dismiss listener set below, which resets isShow and the arrow.
                    statusText.setText(text);
                    popup.dismiss();
                    // Each page is cast to MyMeetFragment, which holds because the adapter adds
                    // only MyMeetFragment instances. The current page gets the type first and the
                    // loop skips its index, so every page receives the type exactly once.
                    ArrayList<Fragment> fragments = pagerAdapter.fragments;
                    Fragment current = fragments.get(viewPager.getCurrentItem());
                    ((MyMeetFragment)current).setFilterType(type);
                    for(int i=0;i<pagerAdapter.fragments.size();i++){
                        if(i != viewPager.getCurrentItem()){
                            ((MyMeetFragment)pagerAdapter.fragments.get(i)).setFilterType(type);
                        }
                    }

                    return null;
                }
            });
        }
        // This sits outside the null check, so each call replaces the listener with an equivalent
        // one.
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                isShow = false;
                statusArrow.setImageResource(R.mipmap.ic_forum_drop_down);
            }
        });
    }

    public class MeetPagerAdapter extends FragmentStatePagerAdapter {
        public ArrayList<Fragment> fragments;
        public String[] pageTitles;
        public MeetPagerAdapter(FragmentManager fm) {
            super(fm);
            // The four titles follow page order. getCount follows the fragments list, so the
            // fourth title appears only when the special-remind page is added.
            pageTitles = new String[]{mContext.getString(R.string.like_each_other),mContext.getString(R.string.my_like),mContext.getString(R.string.like_me),mContext.getString(R.string.special_remind)};
            fragments = new ArrayList<>();
            // Each page gets a fresh Bundle so every fragment has its own "type" argument. Pages 0
            // to 3 carry types 2, 1, 0 and 3.
            Bundle bundle = new Bundle();
            bundle.putInt("type",2);
            fragments.add(MyMeetFragment.newInstance(bundle,typeChangeListener));


            bundle = new Bundle();
            bundle.putInt("type",1);
            fragments.add(MyMeetFragment.newInstance(bundle,typeChangeListener));


            bundle = new Bundle();
            bundle.putInt("type",0);
            fragments.add(MyMeetFragment.newInstance(bundle,typeChangeListener));

            if(BaseSettingUtils.getInstance().getSpecialRemindSwitch() == 1){
                bundle = new Bundle();
                bundle.putInt("type",3);
                fragments.add(MyMeetFragment.newInstance(bundle,typeChangeListener));
            }

        }



        @Override
        public Fragment getItem(int position) {

            // Positions 1 to 3 return the fragment at the same index, and every other position,
            // including 0, returns index 0. For example, position 2 returns the type-0 page from
            // the fixed list rather than a new instance.
            switch (position){
                case 1:
                    return (MyMeetFragment)fragments.get(1);
                case 2:
                    return (MyMeetFragment)fragments.get(2);
                case 3:
                    return (MyMeetFragment)fragments.get(3);
                default:
                    return (MyMeetFragment)fragments.get(0);
            }
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        /**
         * 设置tab标题
         */
        @Override
        public CharSequence getPageTitle(int position) {
            return pageTitles[position];
        }


        /**
         * 销毁缓存
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
            //在这里对ViewPager的destroyItem动作进行重写，就能成功扭转Fragment不销毁的劣势了。
            //下面的代码中，第一行是拿到当前Fragment，
            Fragment fragment = (Fragment) object;
            // 第二行是拿到Fragment的FragmentManager，
            FragmentTransaction beginTransaction = fragment.getFragmentManager().beginTransaction();
            // 这三四行是从FragmentManager中remove掉前Fragment对象并提交commit，你会发现你的Fragment真的被销毁了并能被GC给回收了。
            beginTransaction.remove(fragment);
            beginTransaction.commit();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Each fragment calls this with its type. When the special-remind setting is 1, it shows the
     * status row, builds the popup on first use, resets the label to the like-time string, and
     * sets the popup to mode 3 with that type selected. Otherwise it hides the row.
     */
    public MyMeetFragment.OnTypeChangedListener typeChangeListener =
            new MyMeetFragment.OnTypeChangedListener() {
        @Override
        public void onTypeChanged(int type) {
            if(BaseSettingUtils.getInstance().getSpecialRemindSwitch() == 1){
                statusLayout.setVisibility(View.VISIBLE);
                createPopup();

                statusText.setText(getString(R.string.like_time));
                popup.setMode(3);
                 popup.setSelectedType(type);
            }else{
                statusLayout.setVisibility(View.GONE);

            }
        }
    };
}
