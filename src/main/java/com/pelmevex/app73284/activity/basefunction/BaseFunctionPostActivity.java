/*
 * Fetches the thread through ForumService.getWebString with the tid extra and fixed other
 * arguments, then writes the returned HTML straight into a WebView. Relative links resolve against
 * the configured web base URL, or against ApiUrls.BASE_URL plus "v5_0/" when that setting is
 * empty. A network failure shows only a toast.
 */
package com.pelmevex.app73284.activity.basefunction;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.Toast;

import com.pelmevex.app73284.R;
import com.pelmevex.app73284.entity.forum.PostData;
import com.cyrofen.base.apiservice.ForumService;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;

import java.util.HashMap;

import api.ApiUrls;
import callback.HttpCallback;
import network.RetrofitManager;
import retrofit2.Call;

/**
 * A thread shown in basic-function mode (the "thread" link while AppState.isBaseFunctionMode), with
 * the String extra "tid": the thread's page as the site renders it, read only, without the post
 * page's bars, scripts or ads.
 */
public class BaseFunctionPostActivity extends BaseActivity {

    @Override
    protected void setAppTheme() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_base_function_post);
        setBaseBackToolbar(findViewById(R.id.toolbar), getString(R.string.targetsb_post));
        WebView webView = findViewById(R.id.webview);
        // The tid is taken straight from the intent, so a missing extra is passed on as null.
        RetrofitManager.getInstance().create(ForumService.class).getWebString(new HashMap<>(), getIntent().getStringExtra("tid"), 1, 0, 0, 2, 0, "", 0)
                .enqueue(new HttpCallback<BaseEntity<PostData>>() {
                    @Override
                    public void onSuc(BaseEntity<PostData> entity) {
                        String webBaseUrl = BaseSettingUtils.getInstance().getWebBaseUrl();
                        // With no configured base URL, the page resolves its relative paths under
                        // ApiUrls.BASE_URL + "v5_0/". Prefixing "" turns a null body into the text
                        // "null" instead of throwing.
                        webView.loadDataWithBaseURL(TextUtils.isEmpty(webBaseUrl) ? ApiUrls.BASE_URL + "v5_0/" : webBaseUrl,
                                "" + entity.getData().getData(), "text/html", "utf-8", null);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<PostData>> call, Throwable t, int err_type) {
                        Toast.makeText(BaseFunctionPostActivity.this, R.string.http_request_failed, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<PostData> entity, int ret) {
                    }
                });
    }
}
