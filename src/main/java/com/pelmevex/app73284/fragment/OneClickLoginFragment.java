package com.pelmevex.app73284.fragment;

import android.os.Bundle;
import android.widget.Toast;

import com.cyrofen.base.BaseFragment;

/** Carrier one-tap login. The one-tap SDK is not in this build, so it says so and puts the password login back. */
public class OneClickLoginFragment extends BaseFragment {

    public static OneClickLoginFragment newInstance(Bundle args) {
        OneClickLoginFragment fragment = new OneClickLoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void init() {
        Toast.makeText(mContext, "一键登录不可用", Toast.LENGTH_SHORT).show();
        replaceFragment(LoginFragment.newInstance(getArguments()));
    }
}
