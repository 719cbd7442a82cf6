/*
 * Delays a page's first data load until the activity is created and the page has first become
 * visible. After that it forwards visibility changes to the onVisible and onInvisible hooks. Flags
 * record the first resume, the first show and the first hide, and onDestroy resets them so a
 * recreated page lazy-loads again.
 */
package com.pelmevex.app73284.base;

import android.os.Bundle;

import androidx.annotation.Nullable;


/**
 * 实现懒加载，需重写loadData()方法
 */
public abstract class BaseLazyFragment extends BaseFragment {
    private boolean hasLoaded;
    private boolean isFirstResume = true;
    public boolean isFirstVisible = true;
    private boolean isFirstHidden = true;
    private boolean lazyLoadEnabled=true;
    public boolean needsReload=false;

    /**
     * 第一次调用只做标记，第二次调用时才加载数据
     */
    public synchronized void lazyLoad() {
        // The load happens on the second call, in either order: onActivityCreated marks and the
        // first setUserVisibleHint(true) loads, or the reverse. If that second call finds no
        // activity or lazy loading disabled, nothing loads and hasLoaded stays set.
        if (!hasLoaded) {
            hasLoaded = true;
        }else{
            if(getActivity()!=null&&lazyLoadEnabled){
                needsReload=false;
                loadData();
            }
        }
    }

    public void setLazyLoadEnabled(boolean lazyLoadEnabled){
        this.lazyLoadEnabled=lazyLoadEnabled;
    }

    /**
     * 加载数据
     */
    public void loadData() {
        initLazyData();
    }

    /** The older pages' name for the first lazy load. */
    public void initLazyData() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        lazyLoad();
        // With lazy loading disabled the page loads here at once, and lazyLoad's own load branch
        // is skipped.
        if(!lazyLoadEnabled)
            loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isFirstResume = true;
        isFirstVisible = true;
        hasLoaded = false;
        isFirstHidden = true;
        needsReload=true;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.getUserVisibleHint()) {
            onInvisible();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume is skipped because the initial load comes through lazyLoad; later
        // resumes of a visible page call onVisible.
        if (isFirstResume) {
            isFirstResume = false;
            return;
        }
        if (this.getUserVisibleHint()) {
            onVisible();
        }
        needsReload=false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (isFirstVisible) {
                isFirstVisible = false;
                lazyLoad();
            } else {
                onVisible();
            }
        } else {
            if (isFirstHidden) {
                isFirstHidden = false;
                onFirstInvisible();
            } else
                onInvisible();
        }
    }

    public void onFirstInvisible() {
    }

    public void onVisible() {
    }

    public void onInvisible() {
    }
}
