/*
 * Lists the app's credential images in a list with refresh and load-more turned off. init reads
 * the image paths from BaseSettingUtils into imagePaths and binds an ImageAdapter over them.
 * ImageClickListener later reads the same imagePaths through the adapter to open a full-screen
 * preview.
 */
package com.pelmevex.app73284.activity.Setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmevex.app73284.R;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.qfui.recycleview.PullRefreshRecycleView;

import java.util.List;

import listener.OnNoDoubleClickListener;

public class CredentialsImageActivity extends BaseActivity {
    /**
     * Shared with ImageClickListener, which rebuilds the preview list from it on each tap.
     */
    public List<String> imagePaths;
    public PullRefreshRecycleView imageList;

    /**
     * Static launcher that needs only a Context and passes no extras.
     */
    public static void naveToActivity(Context context) {
        context.startActivity(new Intent(context, CredentialsImageActivity.class));
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_credentials_image);
        ImageView backImg = (ImageView) findViewById(R.id.iv_back);
        imagePaths = BaseSettingUtils.getInstance().getCredentialImages();
        imageList = (PullRefreshRecycleView) findViewById(R.id.recyclerView);
        backImg.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                onBackPressed();
            }
        });

        TextView tv_toobar_title = (TextView) findViewById(R.id.tv_toolbar_title);
        tv_toobar_title.setText("相关许可证");
        // Refresh and load-more are disabled before the adapter is bound, so the list shows only
        // the paths read above.
        imageList.enableRefresh(false).enableLoadMore(false).bindAdapter(new ImageAdapter(this, R.layout.item_image_for_renzhegn, imagePaths));
        imageList.setmPageSize(999);
    }

    @Override
    public void setAppTheme() {

    }
}
