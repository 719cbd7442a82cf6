/*
 * Hosts a two-tab pager with a filter button and a clear-location button in the toolbar, both
 * visible only on the first tab. init sends a logged-out user to LoginActivity and finishes.
 * Otherwise it notes whether a VIEW intent opened the activity as the task root, then builds the
 * views; onResume builds them again once a user is logged in. The filter dialog publishes the
 * chosen sex, age and height on the application bus. Confirming the clear dialog sends a request
 * whose success posts ClearLocationEvent and leaves the screen, and onBackPressed picks between
 * going to the main screen and a plain finish based on taskRoot.
 */
package com.pelmevex.app73284.activity.Pai;

import network.RetrofitManager;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelmevex.app73284.MyApplication;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.LoginActivity;
import com.pelmevex.app73284.activity.Pai.adapter.PaiNearPageAdapter;
import com.pelmevex.app73284.entity.pai.PaiNearbyDiaogEntity;
import com.pelmevex.app73284.wedgit.dialog.NearbyDialog;
import com.google.android.material.tabs.TabLayout;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.util.DrawableTintUtil;
import com.cyrofen.skinlibrary.helper.ConfigHelper;

import api.NearbyService;

import callback.HttpCallback;

import event.ClearLocationEvent;

import retrofit2.Call;

import user.UserManager;

import dialog.ConfirmDialog;
import dialog.LoadingDialogUtil;

public class PaiNearActivity extends BaseActivity implements View.OnClickListener {
    public Unbinder unbinder;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public Toolbar toolbar;
    public ImageView filterView;
    public ImageView clearAddressView;
    public TextView titleView;
    /**
     * Tab titles handed to the page adapter; their order fixes the page indexes, so index 0 is the
     * page that shows the filter and clear icons and index 1 is the page the show_dynamic extra
     * opens.
     */
    public final String[] titles = {"附近的人", "附近动态"};
    public PaiNearPageAdapter pageAdapter;
    public NearbyDialog nearbyDialog;
    /**
     * Read from the show_dynamic intent extra in initView; when true the pager starts on page 1
     * instead of 0.
     */
    public boolean showDynamic = false;
    /**
     * Set only for ACTION_VIEW launches, to whether this activity is the root of its task;
     * onBackPressed then goes to the main screen instead of just finishing, since no earlier
     * activity of the task sits below it.
     */
    public boolean taskRoot = false;
    /**
     * Created on the first clear-address click and reused afterwards; dismissed in onDestroy if it
     * is still showing.
     */
    public ConfirmDialog clearAddressDialog;

    /**
     * Binds views by id, sets up the pager and routes both toolbar icons to onClick. It runs from
     * init and again from onResume after a login, so each call re-reads the intent extra and
     * builds a fresh page adapter.
     */
    private void initView() {
        showDynamic = getIntent().getBooleanExtra("show_dynamic", false);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewpager);
        toolbar = findViewById(R.id.tool_bar);
        filterView = findViewById(R.id.iv_filter);
        clearAddressView = findViewById(R.id.iv_clear_address);
        titleView = findViewById(R.id.tv_title);
        // Removes the toolbar's default start and end insets so the custom title layout reaches
        // the edges.
        toolbar.setContentInsetsAbsolute(0, 0);
        setUniversalTitle(titleView);
        setSlideBack();
        initViewPager();

        filterView.setOnClickListener(this);
        clearAddressView.setOnClickListener(this);
    }

    /**
     * Spinner for the clear-location request, created lazily in clearLocation and reused on later
     * calls.
     */
    public ProgressDialog progressDialog;
    public long startTime = 0;

    /**
     * Shows the spinner, then sends the NearbyService request asynchronously. Every outcome posts
     * a runnable that runs 500 ms later, dismisses the spinner and shows a toast. Only onSuc also
     * calls onBackPressed, so after a failure the screen stays open and the user can try again.
     */
    private void clearLocation() {
        if (progressDialog == null) {
            progressDialog = LoadingDialogUtil.createDialog(mContext);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage("正在加载中...");
        }
        // Shown before enqueue so the spinner covers the whole round trip plus the 500 ms delay
        // each callback adds.
        progressDialog.show();
        startTime = System.currentTimeMillis();
        RetrofitManager.getInstance().create(NearbyService.class)
                .request()
                .enqueue(new HttpCallback<BaseEntity<Void>>() {

                    @Override
                    public void onAfter() {
                        // Each outcome's delayed runnable dismisses the spinner 500 ms later.
                    }

                    @Override
                    public void onFail(Call<BaseEntity<Void>> call, Throwable throwable, int code) {
                        try {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (progressDialog != null && progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                    Toast.makeText(mContext, "清除地理位置失败，请重试", Toast.LENGTH_SHORT).show();
                                }
                            }, 500);
                        } catch (Exception dataError) {
                            dataError.printStackTrace();
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<Void> returnEntity, int errorCode) {

                        try {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (progressDialog != null && progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                    Toast.makeText(mContext, "清除地理位置失败，请重试", Toast.LENGTH_SHORT).show();
                                }
                            }, 500);
                        } catch (Exception dataError) {
                            dataError.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuc(BaseEntity<Void> entity) {
                        try {
                            long endTime = System.currentTimeMillis();
                            // ClearLocationEvent reaches other bus subscribers only when ret is 0,
                            // while the delayed runnable below runs whatever ret is.
                            if (entity.getRet() == 0) {
                                MyApplication.getBus().post(new ClearLocationEvent());
                            }
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (progressDialog != null && progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                    Toast.makeText(mContext, "清除地理位置成功", Toast.LENGTH_SHORT).show();
                                    // Leaves through onBackPressed so that a task-root launch
                                    // still ends on the main screen.
                                    onBackPressed();
                                }
                            }, 500);
                        } catch (Exception dataError) {
                            dataError.printStackTrace();
                        }
                    }

                });

    }

    /**
     * A limit of 2 keeps both pages alive while switching. setupWithViewPager makes the tab strip
     * follow the pager, and the page listener toggles the toolbar icons.
     */
    private void initViewPager() {
        viewPager.setOffscreenPageLimit(2);
        pageAdapter = new PaiNearPageAdapter(getSupportFragmentManager(), titles);
        viewPager.setAdapter(pageAdapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Filter and clear-location apply only to page 0; INVISIBLE rather than GONE keeps
                // the toolbar layout from shifting when tabs change.
                if (position == 0) {
                    filterView.setVisibility(View.VISIBLE);
                    clearAddressView.setVisibility(View.VISIBLE);
                } else {
                    filterView.setVisibility(View.INVISIBLE);
                    clearAddressView.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The listener is already attached, so moving from page 0 to 1 here fires onPageSelected
        // and hides both icons from the start.
        if (showDynamic) {
            viewPager.setCurrentItem(1);
        }
    }

    /**
     * Goes through onBackPressed so the task-root rule also applies to this exit.
     */
    public void finish(View view) {
        onBackPressed();
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pai_near);
        unbinder = ButterKnife.bind(this);
        if (mLoadingView != null) {
            if (!UserManager.getInstance().isLogin()) {
                Intent intent = new Intent(mContext, LoginActivity.class);
                startActivity(intent);
                finish();
                return;
            }
        }

        // For any other launch taskRoot stays false, so back navigation is a plain finish.
        if (getIntent() != null && Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            taskRoot = isTaskRoot();
        }
        initView();

    }

    @Override
    public void onBackPressed() {
        if (taskRoot) {
            finishAndGoToMain();
        } else {
            finish();
        }
    }

    /**
     * Each branch tints its icon with the theme's main color while its dialog is open, and the
     * dialog's dismiss listener restores the unselected icon.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_filter:
                if (nearbyDialog == null) {
                    nearbyDialog = new NearbyDialog(mContext);
                }
                filterView.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.icon_filter_choose), ConfigHelper.getColorMainInt(mContext)));
                nearbyDialog.setOnSelectedListener(new NearbyDialog.OnFilterSelectedListener() {
                    @Override
                    public void onFilterSelected(int sex, int age, int height) {
                        // Only publishes the filter values on the application bus; this activity
                        // does not apply them itself.
                        MyApplication.getBus().post(new PaiNearbyDiaogEntity(sex, age, height));
                    }
                });
                nearbyDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        filterView.setImageResource(R.mipmap.icon_filter_unchoose);
                    }
                });
                nearbyDialog.show();
                break;
            case R.id.iv_clear_address:
                clearAddressView.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.icon_clear_address_choose), ConfigHelper.getColorMainInt(mContext)));
                if (clearAddressDialog == null) {
                    clearAddressDialog = new ConfirmDialog(mContext);
                }
                clearAddressDialog.show("清除位置信息并退出", "清除位置信息后，别人将不能查看到你", "确定", "取消");
                // Confirm closes the dialog first and then starts clearLocation, which shows its
                // own spinner.
                clearAddressDialog.getConfirmView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        clearAddressDialog.dismiss();
                        clearLocation();
                    }
                });
                clearAddressDialog.getCancelView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        clearAddressDialog.dismiss();
                    }
                });
                clearAddressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        clearAddressView.setImageResource(R.mipmap.icon_clear_address_unchoose);
                    }
                });
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Closes any dialog that is still showing so none outlives the activity window, then
        // releases the ButterKnife bindings before the base class tears down.
        if (nearbyDialog != null && nearbyDialog.isShowing()) {
            nearbyDialog.dismiss();
        }
        if (clearAddressDialog != null && clearAddressDialog.isShowing()) {
            clearAddressDialog.dismiss();
        }
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers a return from login: if the loading view is still up and a user is now logged in,
        // the loading view is dismissed and initView builds the screen.
        if (mLoadingView != null && mLoadingView.isShowing()
                && UserManager.getInstance().isLogin()) {
            mLoadingView.dismissLoadingView();
            initView();
        }
    }
}
