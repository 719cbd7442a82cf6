/*
 * Looks up the editor's views under a root view and assigns them to fields of
 * NewForumPublishActivity. It then puts one shared debounced click listener on every id in CLICKS,
 * which passes the tapped view on to onViewClicked. unbind reverses this: it nulls the same
 * fields, removes those listeners and drops both references. It can run once only, and a second
 * call throws. The one-argument constructor uses the window's decor view as the root.
 */
package com.pelmevex.app73284.newforum.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app73284.R;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.pelmevex.app73284.newforum.widget.ExpressionView;

/**
 * ButterKnife binding of the post editor (layout activity_new_forum_publish): its views, and the
 * taps that go to onViewClicked.
 */
public class NewForumPublishActivity_ViewBinding implements Unbinder {
    /**
     * The ids whose taps reach onViewClicked. Binding and unbind both walk this array, so an id
     * added here is wired and cleared in both places. Each id must exist in the layout, or
     * findRequiredView throws while binding.
     */
    private static final int[] CLICKS = {
            R.id.tv_cancel,
            R.id.publish_forum_title,
            R.id.iv_fengmian,
            R.id.iv_zaiyao,
            R.id.iv_yingyue,
            R.id.iv_huati,
            R.id.tv_choose_watch_limit,
            R.id.tv_choose_address,
            R.id.iv_delete_address,
            R.id.tv_forum_preview,
            R.id.iv_at,
            R.id.iv_emoje,
            R.id.iv_dashang};
    /**
     * Null once unbound, which is how unbind detects a second call.
     */
    private NewForumPublishActivity target;
    /**
     * Kept so that unbind can find the clickable views again and clear their listeners.
     */
    private View source;

    @UiThread
    public NewForumPublishActivity_ViewBinding(NewForumPublishActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewForumPublishActivity_ViewBinding(final NewForumPublishActivity target, View source) {
        this.target = target;
        this.source = source;
        // findRequiredViewAsType throws when the id is missing or the view has a different type,
        // and names the field in its message; so every view assigned here must exist in the layout
        // with this type.
        target.activityPublish = Utils.findRequiredViewAsType(source, R.id.activity_publish, "field 'activityPublish'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.ivFengmian = Utils.findRequiredViewAsType(source, R.id.iv_fengmian, "field 'ivFengmian'", ImageView.class);
        target.ivZaiyao = Utils.findRequiredViewAsType(source, R.id.iv_zaiyao, "field 'ivZaiyao'", ImageView.class);
        target.ivYingyue = Utils.findRequiredViewAsType(source, R.id.iv_yingyue, "field 'ivYingyue'", ImageView.class);
        target.ivHuati = Utils.findRequiredViewAsType(source, R.id.iv_huati, "field 'ivHuati'", ImageView.class);
        target.expression_view = Utils.findRequiredViewAsType(source, R.id.expression_view, "field 'expression_view'", ExpressionView.class);
        target.ivEmoje = Utils.findRequiredViewAsType(source, R.id.iv_emoje, "field 'ivEmoje'", ImageView.class);
        target.ivAt = Utils.findRequiredViewAsType(source, R.id.iv_at, "field 'ivAt'", ImageView.class);
        target.tv_choose_watch_limit = Utils.findRequiredViewAsType(source, R.id.tv_choose_watch_limit, "field 'tv_choose_watch_limit'", TextView.class);
        target.tv_choose_address = Utils.findRequiredViewAsType(source, R.id.tv_choose_address, "field 'tv_choose_address'", TextView.class);
        target.iv_delete_address = Utils.findRequiredViewAsType(source, R.id.iv_delete_address, "field 'iv_delete_address'", ImageView.class);
        target.ivDashang = Utils.findRequiredViewAsType(source, R.id.iv_dashang, "field 'ivDashang'", ImageView.class);
        target.tv_forum_preview = Utils.findRequiredViewAsType(source, R.id.tv_forum_preview, "field 'tv_forum_preview'", TextView.class);
        target.publishForumTitle = Utils.findRequiredViewAsType(source, R.id.publish_forum_title, "field 'publishForumTitle'", TextView.class);
        target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
        // One listener serves all ids; DebouncingOnClickListener ignores a tap that follows the
        // one before it too closely, so a quick double tap reaches onViewClicked once.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        };
        for (int id : CLICKS) {
            Utils.findRequiredView(source, id, "method 'onViewClicked'").setOnClickListener(click);
        }
    }

    @CallSuper
    @Override
    public void unbind() {
        NewForumPublishActivity target = this.target;
        // Binding is one-shot: a second unbind finds target null and throws instead of touching
        // the activity.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.activityPublish = null;
        target.recyclerView = null;
        target.llBottom = null;
        target.ivFengmian = null;
        target.ivZaiyao = null;
        target.ivYingyue = null;
        target.ivHuati = null;
        target.expression_view = null;
        target.ivEmoje = null;
        target.ivAt = null;
        target.tv_choose_watch_limit = null;
        target.tv_choose_address = null;
        target.iv_delete_address = null;
        target.ivDashang = null;
        target.tv_forum_preview = null;
        target.publishForumTitle = null;
        target.rlTitleBar = null;
        // Runs before source is cleared, because the views are found again through it.
        for (int id : CLICKS) {
            source.findViewById(id).setOnClickListener(null);
        }
        source = null;
    }
}
