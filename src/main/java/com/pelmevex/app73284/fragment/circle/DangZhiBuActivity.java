/*
 * Hosts a DangZhiBuFragment in R.id.fl_container and picks it from the tid query parameter of the
 * launching Uri. init and onNewIntent parse the Uri the same way: a tid that parses as an integer
 * builds the fragment with that id, and any other value builds the default one. The chosen
 * fragment is then loaded as the root fragment.
 */
package com.pelmevex.app73284.fragment.circle;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.pelmevex.app73284.R;
import com.cyrofen.base.base.BaseActivity;
import com.wangjing.utilslibrary.StringUtils;

public class DangZhiBuActivity extends BaseActivity {

    /**
     * Stays -1 until a Uri carries a parsable tid, and a later Uri without one keeps the earlier
     * value. For example, ?tid=12 stores 12 and calls newInstanceWithTid(12, false), while
     * ?tid=abc throws and falls back to newInstance(false).
     */
    public int tid= -1;
    public DangZhiBuFragment fragment;

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_dang_zhi_bu);
        setSlideBack();
        Uri uri = getIntent().getData();
        if(uri!=null){
            // A missing, empty or non-integer tid opens the default fragment.
            if(StringUtils.isEmpty(uri.getQueryParameter("tid"))){
                fragment = DangZhiBuFragment.newInstance( false);
            }else{
                try {
                    tid = Integer.valueOf(uri.getQueryParameter("tid"));
                    fragment = DangZhiBuFragment.newInstanceWithTid( tid,false);
                } catch (NumberFormatException e) {
                    fragment = DangZhiBuFragment.newInstance( false);
                }
            }

        }
        loadRootFragment(R.id.fl_container, fragment);
    }

    /**
     * Runs when this activity receives a new Intent. The fragment field is rebuilt from the new
     * Uri before it is loaded again.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        Uri uri = intent.getData();
        if(uri!=null){
            if(StringUtils.isEmpty(uri.getQueryParameter("tid"))){
                fragment = DangZhiBuFragment.newInstance( false);
            }else{
                try {
                    tid = Integer.valueOf(uri.getQueryParameter("tid"));
                    fragment = DangZhiBuFragment.newInstanceWithTid( tid,false);
                } catch (NumberFormatException e) {
                    fragment = DangZhiBuFragment.newInstance( false);
                }
            }

        }
        loadRootFragment(R.id.fl_container, fragment);
    }
}
