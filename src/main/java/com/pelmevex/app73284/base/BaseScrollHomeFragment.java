/*
 * Lazy-loading base for scrollable tab pages. It retains its instance across configuration changes
 * and makes subclasses supply initView, initialize and refresh.
 */
package com.pelmevex.app73284.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import common.home.base.tab.TabScrollHelper;

/**
 * 带有可滚动抽象方法的 可见基类
 */
public abstract class BaseScrollHomeFragment extends BaseLazyFragment implements TabScrollHelper.TabScrollable {

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setRetainInstance(true);
    }

    public abstract void initView();

    @Override
    public abstract void initialize();

    @Override
    public abstract void refresh();
}
