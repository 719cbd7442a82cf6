package com.pelmevex.app73284.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.Pai.PaiTagActivity;

/**
 * The feed of one tag (the "tagFeed" link), with the String extras "tag_id" and "type", each behind the
 * "0" the link puts in front: the tag's (topic's) posts in PaiTagActivity's tabs, opened on the newest
 * (type 1) or the hottest (type 2).
 */
public class TagDetailActivity extends PaiTagActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        setIntent(new Intent(getIntent()).putExtra("tag_id", value("tag_id")));
        super.init(savedInstanceState);
        ((ViewPager) findViewById(R.id.viewpager)).setCurrentItem("2".equals(value("type")) ? 1 : 0);
    }

    /** The link's value of extra [key], less the "0" put in front of it. */
    private String value(String key) {
        String value = getIntent().getStringExtra(key);
        return value != null && value.startsWith("0") ? value.substring(1) : value;
    }
}
