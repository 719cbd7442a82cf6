package com.pelmevex.app73284.base;

/**
 * The older page base: pages set themselves up in {@link #initData()} once the view is made.
 */
public abstract class BaseFragment extends com.cyrofen.base.BaseFragment {

    @Override
    public void init() {
        initData();
    }

    /** Sets the page up (views are bound). */
    public void initData() {
    }
}
