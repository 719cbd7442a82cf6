/*
 * A bottom sheet dialog holds a two-page pager that cannot be swiped: page 0 is a
 * ClassifyManagerFragment and page 1 is a ClassifyRefreshFragment, and both get the same
 * ClassifyBottomEntity and the dialog's handler. Callers open it with openDefault, openRefresh or
 * openSelected, which store the mode, entity and top state, then add the fragment through a commit
 * that allows state loss. onStart makes the sheet background transparent, moves to the page given
 * by showMode, and pushes the entity and mode into any page fragments that already exist. Pages
 * report back through handler messages, which close the sheet, switch to the refresh page, or
 * close it and post a ClassifyEvent.
 */
package com.pelmevex.app73284.classify.dialog;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.pelmevex.app73284.MyApplication;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.classify.entity.ClassifyBottomEntity;
import com.pelmevex.app73284.classify.fragment.ClassifyManagerFragment;
import com.pelmevex.app73284.classify.fragment.ClassifyRefreshFragment;
import com.pelmevex.app73284.wedgit.vpbs.ViewPagerBottomSheetDialogFragment;

import lib.app.core.event.classify.ClassifyEvent;

public class ClassifyBottomSheetDialog extends ViewPagerBottomSheetDialogFragment {
    /**
     * Used directly as the pager index in onStart: 0 for the manager page, 1 for the refresh page.
     */
    public int showMode = 0;
    public ClassifyBottomEntity bottomEntity;
    public CustomViewPager viewPager;
    public ClassifyPagerAdapter pagerAdapter;
    /**
     * True only after openSelected; it makes onStart give the refresh page mode 3 together with
     * the top state.
     */
    public boolean selectMode;
    public int topPosition;
    public int topLocation;
    public boolean isSelected;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_classify_bottom_sheet, container, false);
        viewPager = view.findViewById(R.id.viewpager);
        pagerAdapter = new ClassifyPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // With only two pages, a limit of 2 keeps both page fragments alive once they are created.
        viewPager.setOffscreenPageLimit(2);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            // design_bottom_sheet is the material bottom sheet container; clearing its background
            // lets the inflated layout's own background show.
            View bottomSheet = window.findViewById(R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                bottomSheet.setBackgroundResource(android.R.color.transparent);
            }
        }

        if (viewPager != null) {
            viewPager.setCurrentItem(showMode);
            if (pagerAdapter != null) {
                // The page fragments are cached in adapter fields, so reopening with a new entity
                // needs this push to replace the entity they were created with.
                pagerAdapter.refreshFragments();

                if (showMode == 1) {
                    if (selectMode) {
                        // Mode 3 is forwarded without a refresh, because setShowMode skips refresh
                        // only for 3; the top state follows it.
                        pagerAdapter.setShowMode(3);
                        pagerAdapter.setTopState(topLocation, topPosition, isSelected);
                    } else {
                        pagerAdapter.setShowMode(1);
                    }
                }
            }
        }
    }

    public void openDefault(FragmentManager manager, ClassifyBottomEntity bottomEntity) {
        if (manager != null && bottomEntity != null) {
            this.showMode = 0;
            this.selectMode = false;
            this.bottomEntity = bottomEntity;
            FragmentTransaction ft = manager.beginTransaction();
            // Reopening an instance that is already added commits an empty transaction instead of
            // adding it twice.
            if (!isAdded()) {
                ft.add(this, ClassifyBottomSheetDialog.class.getSimpleName());
            }
            ft.commitAllowingStateLoss();
            getContext();
        }
    }

    public void openRefresh(FragmentManager manager, ClassifyBottomEntity bottomEntity) {
        if (manager != null && bottomEntity != null) {
            this.showMode = 1;
            this.selectMode = false;
            this.bottomEntity = bottomEntity;
            FragmentTransaction ft = manager.beginTransaction();
            if (!isAdded()) {
                ft.add(this, ClassifyBottomSheetDialog.class.getSimpleName());
            }
            ft.commitAllowingStateLoss();
            getContext();
        }
    }

    /**
     * The top arguments are stored now and applied in onStart, either on the existing refresh page
     * or in its creation arguments.
     */
    public void openSelected(FragmentManager manager, ClassifyBottomEntity bottomEntity, int topPosition, int topLocation, boolean isSelected) {
        if (manager != null && bottomEntity != null) {
            this.showMode = 1;
            this.selectMode = true;
            this.topPosition = topPosition;
            this.topLocation = topLocation;
            this.bottomEntity = bottomEntity;
            this.isSelected = isSelected;
            FragmentTransaction ft = manager.beginTransaction();
            if (!isAdded()) {
                ft.add(this, ClassifyBottomSheetDialog.class.getSimpleName());
            }
            ft.commitAllowingStateLoss();
            getContext();
        }
    }

    // Messages from the pages: 0 closes, 1 and 2 switch to the refresh page in that mode,
    // 3 closes and posts a classify event for the entity
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    dismissAllowingStateLoss();
                    break;
                // Modes 1 and 2 both animate to the refresh page and differ only in the mode given
                // to the adapter.
                case 1: {
                    pagerAdapter.setShowMode(1);
                    viewPager.setCurrentItem(1, true);
                    break;
                }
                case 2: {
                    pagerAdapter.setShowMode(2);
                    viewPager.setCurrentItem(1, true);
                    break;
                }
                case 3: {
                    dismissAllowingStateLoss();
                    // The event takes its id, position and index from the entity stored by the
                    // last open call.
                    MyApplication.getBus().post(new ClassifyEvent(1, bottomEntity.getInfo_id(), bottomEntity.getPosition(), bottomEntity.getIndex()));
                    break;
                }
            }
            // Returning false means the handler's own handleMessage also runs, which adds nothing
            // for a plain Handler.
            return false;
        }
    });

    /**
     * Non-static, so getItem and refreshFragments read the dialog's current bottomEntity and
     * handler.
     */
    public class ClassifyPagerAdapter extends FragmentStatePagerAdapter {
        public int showMode;
        public boolean isSelected;
        /**
         * These defaults go into the refresh page's arguments when it is created before any
         * setTopState call.
         */
        public int topLocation = 1;
        public int topPosition = 0;
        public ClassifyManagerFragment managerFragment;
        public ClassifyRefreshFragment refreshFragment;
        /**
         * Indexed by page position, matching the two pages getCount reports.
         */
        public String[] titles = new String[]{"审核中", "显示中"};

        public ClassifyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Until the refresh page exists the mode is only buffered; for example setShowMode(3)
         * before creation stores 3, which getItem then puts into the "showMode" argument.
         */
        public void setShowMode(int showMode) {
            if (refreshFragment != null) {
                refreshFragment.setShowMode(showMode);
                if (showMode != 3) {
                    refreshFragment.refresh();
                }
            } else {
                this.showMode = showMode;
            }
        }

        public void setTopState(int topLocation, int topPosition, boolean isSelected) {
            if (refreshFragment != null) {
                refreshFragment.setTopState(topLocation, topPosition, isSelected);
            } else {
                this.topLocation = topLocation;
                this.topPosition = topPosition;
                this.isSelected = isSelected;
            }
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // After the base removal the fragment is also removed in its own transaction; the
            // cached fields still hold it, so getItem would hand back the same instance.
            super.destroyItem(container, position, object);
            Fragment fragment = (Fragment) object;
            FragmentTransaction ft = fragment.getFragmentManager().beginTransaction();
            ft.remove(fragment);
            ft.commit();
        }

        public void refreshFragments() {
            if (managerFragment != null) {
                managerFragment.setBottomEntity(bottomEntity);
            }

            if (refreshFragment != null) {
                refreshFragment.setBottomEntity(bottomEntity);
            }
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            Fragment fragment;
            // Any position other than 1 gets the manager page.
            if (position != 1) {
                if (managerFragment == null) {
                    Bundle args = new Bundle();
                    args.putSerializable("bottomEntity", bottomEntity);
                    managerFragment = ClassifyManagerFragment.newInstance(args, handler);
                }
                fragment = managerFragment;
            } else {
                if (refreshFragment == null) {
                    Bundle args = new Bundle();
                    args.putInt("showMode", showMode);
                    args.putSerializable("bottomEntity", bottomEntity);
                    args.putSerializable("topLocation", topLocation);
                    args.putSerializable("topPosition", topPosition);
                    args.putBoolean("isSelected", isSelected);
                    refreshFragment = ClassifyRefreshFragment.newInstance(args, handler);
                }
                fragment = refreshFragment;
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Only positions 0 and 1 are valid; any other index throws.
            return titles[position];
        }

        // Saved page state is ignored
        @Override
        public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {
        }
    }
}
