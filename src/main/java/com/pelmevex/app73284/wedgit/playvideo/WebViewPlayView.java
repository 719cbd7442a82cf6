/*
 * A FrameLayout holding a web view 210 dp high, with a hidden share icon in its top end corner.
 * setData loads a page with JavaScript and DOM storage enabled, setShareIconVisiable reveals the
 * icon, and detaching releases the web view.
 */
package com.pelmevex.app73284.wedgit.playvideo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cyrofen.base.business.newforum.GetDataListener;
import com.wangjing.qfwebview.custom.CustomWebview;
import com.wangjing.utilslibrary.DensityUtil;

import webview.IWebview;
import webview.WebviewBuilder;

/** The web player of a paid video: the video's player page in a web view, with a share icon. */
public class WebViewPlayView extends FrameLayout {
    private final IWebview webview;
    private final ImageView shareIcon;

    public WebViewPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webview = new CustomWebview(context);
        addView(webview.getIView(), new LayoutParams(-1, DensityUtil.dp2px(context, 210)));
        shareIcon = new ImageView(context);
        shareIcon.setImageResource(android.R.drawable.ic_menu_share);
        shareIcon.setVisibility(GONE);
        addView(shareIcon, new LayoutParams(-2, -2, Gravity.END | Gravity.TOP));
    }

    public void setData(String url) {
        // Each call builds a new WebviewBuilder, so these settings are applied again together with
        // the new url.
        webview.setWebviewBuilderWithBuild(new WebviewBuilder().setJavaScriptEnabled(true).setDomStorageEnabled(true).setUrl(url));
    }

    public void setShareIconVisiable(GetDataListener listener) {
        shareIcon.setVisibility(VISIBLE);
        // The listener is passed null; it only signals the tap.
        shareIcon.setOnClickListener(v -> listener.getData(null));
    }

    @Override
    protected void onDetachedFromWindow() {
        // Release runs before super, while the web view is still attached to this layout.
        webview.release();
        super.onDetachedFromWindow();
    }
}
