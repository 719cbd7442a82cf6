/*
 * Each show call builds a new dialog. It contains a FormLayout titled with the comment count, a
 * 400 dp WebView that loads replyUrl with the forum id appended as fid, and a button that opens a
 * VideoCommentView for post tid. When that box reports a reply, the page reloads and the optional
 * Kotlin callback runs. Dismissing the dialog destroys the WebView.
 */
package com.pelmevex.app73284.wedgit.video;

import android.app.Dialog;
import android.content.Context;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;

import com.cyrofen.base.wedgit.VideoCommentView;
import com.pelmevex.app73284.wedgit.FormLayout;
import com.wangjing.utilslibrary.DensityUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The comments of a post that the site renders as a web page (its reply_url), in a dialog; "说点什么"
 * opens the comment box, and a sent comment reloads the page and calls the reply listener.
 */
public class JsCommentListView {
    private final Context context;
    private final FragmentManager manager;
    private final int replyNum;
    private final int tid;
    private final String replyUrl;
    /**
     * Defaults to 0. The url is built once inside show, so setForumId must be called before show
     * for the page to receive it.
     */
    private int forumId;
    private Function0<Unit> onReplyListener;
    public Dialog dialog;

    public JsCommentListView(Context context, FragmentManager manager, int replyNum, int tid, String fromPage, String replyUrl) {
        this.context = context;
        this.manager = manager;
        this.replyNum = replyNum;
        this.tid = tid;
        this.replyUrl = replyUrl;
    }

    public void setForumId(int forumId) {
        this.forumId = forumId;
    }

    public void setOnReplyListener(Function0<Unit> onReplyListener) {
        this.onReplyListener = onReplyListener;
    }

    public void show() {
        FormLayout form = new FormLayout(context, replyNum + "条评论");
        WebView page = new WebView(context);
        // The separator depends on whether the url already has a query: "a?x=1" becomes
        // "a?x=1&fid=5", and "a" becomes "a?fid=5".
        page.loadUrl(replyUrl + (replyUrl.contains("?") ? "&" : "?") + "fid=" + forumId);
        form.addView(page, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(context, 400)));
        form.addButton("说点什么...", v -> {
            VideoCommentView box = new VideoCommentView();
            box.show(manager, tid, 0, "", null, true, 0);
            box.setOnReplyListener(result -> {
                page.reload();
                if (onReplyListener != null) {
                    onReplyListener.invoke();
                }
                // The reply callback is a Kotlin function type, so it must return Unit.INSTANCE.
                return Unit.INSTANCE;
            });
        });
        // Kept in a public field so callers can dismiss it; each show call replaces it.
        dialog = new Dialog(context);
        dialog.setContentView(form);
        dialog.setOnDismissListener(d -> page.destroy());
        dialog.show();
    }
}
