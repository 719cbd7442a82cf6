/*
 * Hosts the forum section list fragment and shows the post-publish success feedback. That feedback
 * runs when the launching or re-delivered intent carries "is_from_publish", or when an
 * UploadPublishForumSuccessEvent arrives on the application bus. The activity registers with the
 * bus in init and unregisters in onDestroy, so events reach it only while it is alive.
 */
package com.pelmevex.app73284.activity.Forum;

import android.content.Intent;
import android.os.Bundle;

import events.UploadPublishForumSuccessEvent;

import com.pelmevex.app73284.MyApplication;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.fragment.forum.ForumPlateFragment;
import com.pelmevex.app73284.newforum.utils.FakeDataManager;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.util.PublishSuccessHelper;
import com.wangjing.utilslibrary.LogUtil;

public class ForumPlateActivity extends BaseActivity {

    public ForumPlateFragment plateFragment;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forum_plate);
        // Registration must be matched by the unregister in onDestroy, or the bus keeps a
        // reference to a destroyed activity.
        MyApplication.getBus().register(this);
        setSlideBack();
        plateFragment = ForumPlateFragment.newInstance("", false, getValueFromScheme("pagettitle"));
        loadRootFragment(R.id.fl_container, plateFragment);

        checkPublishIntent();
    }

    /**
     * Reads the flag from whatever intent is current, which is why onNewIntent calls setIntent
     * first; 4 is the type code passed to the success helper.
     */
    public final void checkPublishIntent() {
        if (getIntent() != null && getIntent().getBooleanExtra("is_from_publish", false)) {
            PublishSuccessHelper.INSTANCE.onPublishSuccess(mContext, 4);
        }
    }

    @Override
    public void onDestroy() {
        LogUtil.e(getClass().getName(),"activity destroy");
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    @Override
    public void setAppTheme() {
    }


    /**
     * Bus callback found by its onEvent name and parameter type; it shows the same feedback as
     * checkPublishIntent for an upload that finishes later.
     */
    public void onEvent(UploadPublishForumSuccessEvent e) {
        PublishSuccessHelper.INSTANCE.onPublishSuccess(mContext, 4);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without this, getIntent would still return the first intent and a new publish flag would
        // be missed.
        setIntent(intent);
        checkPublishIntent();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Clears the shared fake forum data once the user backs out, so it does not carry over to
        // the next visit.
        FakeDataManager.getInstance().resetData();
    }
}
