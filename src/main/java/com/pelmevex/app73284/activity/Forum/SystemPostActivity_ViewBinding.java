/*
 * Binds the view fields of SystemPostActivity to views in its layout and routes clicks on the
 * close row to the activity's onClick. The constructor does every lookup in one pass, so a missing
 * or wrongly typed view makes the constructor throw instead of leaving a field null. The close
 * row's view is kept in finishView because unbind must detach its listener. unbind nulls every
 * bound field and that view. A second call to unbind throws.
 */
package com.pelmevex.app73284.activity.Forum;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app73284.R;
import com.pelmevex.app73284.wedgit.PostAwardTip;
import com.pelmevex.app73284.wedgit.PostBottomRedPacket;
import com.pelmevex.app73284.wedgit.previewredpacket.CircleTaskProgress;
import com.cyrofen.qfui.rlayout.RLinearLayout;

public class SystemPostActivity_ViewBinding implements Unbinder {

    /**
     * Null after unbind; the check in unbind uses that to reject a repeat call.
     */
    public SystemPostActivity target;

    /**
     * Held only so that unbind can remove the listener set on it.
     */
    public View finishView;

    @UiThread
    public SystemPostActivity_ViewBinding(SystemPostActivity target) {
        // Searches the activity window's decor view, so views anywhere in the content can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SystemPostActivity_ViewBinding(SystemPostActivity target, View source) {

        // 将在xml中定义的各个控件，与之对应的java类的变量相绑定
        this.target = target;
        // Field names do not always match layout ids: ll_say_post goes to llWriteComment and
        // tv_say_post to tvWriteComment. When renaming something in the layout, search by id
        // rather than by field name.
        target.rl_forum_detail_like = Utils.findRequiredViewAsType(source, R.id.rl_forum_detail_like, "field 'rl_forum_detail_like'", RelativeLayout.class);
        target.llWriteComment = Utils.findRequiredViewAsType(source, R.id.ll_say_post, "field 'llWriteComment'", RLinearLayout.class);
        target.tvWriteComment = Utils.findRequiredViewAsType(source, R.id.tv_say_post, "field 'tvWriteComment'", TextView.class);
        target.linBottom = Utils.findRequiredViewAsType(source, R.id.lin_poi_detail_bottom, "field 'linBottom'", LinearLayout.class);
        target.post_share = Utils.findRequiredViewAsType(source, R.id.post_share, "field 'post_share'", RelativeLayout.class);
        target.post_comment = Utils.findRequiredViewAsType(source, R.id.post_comment, "field 'post_comment'", RelativeLayout.class);
        target.post_zan_num = Utils.findRequiredViewAsType(source, R.id.post_zan_num, "field 'post_zan_num'", TextView.class);
        target.imvComment = Utils.findRequiredViewAsType(source, R.id.imv_comment, "field 'imvComment'", ImageView.class);
        target.pai_image_share = Utils.findRequiredViewAsType(source, R.id.pai_image_share, "field 'pai_image_share'", ImageView.class);
        target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
        target.tv_reply_num = Utils.findRequiredViewAsType(source, R.id.tv_reply_num, "field 'tv_reply_num'", TextView.class);
        target.imvLike = Utils.findRequiredViewAsType(source, R.id.imv_like, "field 'imvLike'", ImageView.class);
        target.rel_root = Utils.findRequiredViewAsType(source, R.id.rel_root, "field 'rel_root'", LinearLayout.class);
        target.icon_share = Utils.findRequiredViewAsType(source, R.id.icon_share, "field 'icon_share'", RelativeLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
        target.tvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tvPage'", TextView.class);
        target.post_share_num = Utils.findRequiredViewAsType(source, R.id.post_share_num, "field 'post_share_num'", TextView.class);
        // cover is fetched without a type check, so a view of any class under that id is accepted.
        target.cover = Utils.findRequiredView(source, R.id.cover, "field 'cover'");
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.imvCollect = Utils.findRequiredViewAsType(source, R.id.imv_collect, "field 'imvCollect'", ImageView.class);
        target.rlCollect = Utils.findRequiredViewAsType(source, R.id.rl_collect, "field 'rlCollect'", RelativeLayout.class);
        target.ll_novideo = Utils.findRequiredViewAsType(source, R.id.ll_novideo, "field 'll_novideo'", LinearLayout.class);
        target.imvShareNew = Utils.findRequiredViewAsType(source, R.id.imv_share_new, "field 'imvShareNew'", ImageView.class);
        target.imvRedPacket = Utils.findRequiredViewAsType(source, R.id.imv_red_packet, "field 'imvRedPacket'", ImageView.class);
        target.frame_full_video = Utils.findRequiredViewAsType(source, R.id.frame_full_video, "field 'frame_full_video'", FrameLayout.class);
        target.frameFullVideoContent = Utils.findRequiredViewAsType(source, R.id.frame_full_video_content, "field 'frameFullVideoContent'", FrameLayout.class);
        target.imvVideoBack = Utils.findRequiredViewAsType(source, R.id.imv_video_back, "field 'imvVideoBack'", ImageView.class);
        target.fl_all = Utils.findRequiredViewAsType(source, R.id.fl_all, "field 'fl_all'", FrameLayout.class);
        // These widgets are app-specific classes, so the layout must declare exactly these classes
        // or the typed lookup throws.
        target.postBottomRedPacket = Utils.findRequiredViewAsType(source, R.id.post_bottom_redPacket, "field 'postBottomRedPacket'", PostBottomRedPacket.class);
        target.share_tip = Utils.findRequiredViewAsType(source, R.id.share_tip, "field 'share_tip'", PostAwardTip.class);
        target.praise_tip = Utils.findRequiredViewAsType(source, R.id.praise_tip, "field 'praise_tip'", PostAwardTip.class);
        target.circle_task_progress = Utils.findRequiredViewAsType(source, R.id.circle_task_progress, "field 'circle_task_progress'",  CircleTaskProgress.class);
        // pbPoster reads the id fl_poster_loading and must be a RelativeLayout even though its
        // name suggests a progress bar.
        target.pbPoster = Utils.findRequiredViewAsType(source, R.id.fl_poster_loading, "field 'pbPoster'", RelativeLayout.class);

        // The description names the handler rather than a field, so if rl_finish is missing the
        // error mentions method 'onClick'.
        finishView = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
        // The debouncing listener suppresses a quick repeat click, so a double tap on the close
        // row reaches onClick once.
        finishView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Forwards the clicked view to the activity's onClick. That method must accept a
                // View because the tapped row is passed through.
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SystemPostActivity target = this.target;
        // Guards against unbinding twice; the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields so that a repeated call fails at the check above
        // even if the nulling below were interrupted.
        this.target = null;

        target.rl_forum_detail_like = null;
        target.llWriteComment = null;
        target.tvWriteComment = null;
        target.linBottom = null;
        target.post_share = null;
        target.post_comment = null;
        target.post_zan_num = null;
        target.imvComment = null;
        target.pai_image_share = null;
        target.ll_bottom = null;
        target.tv_reply_num = null;
        target.imvLike = null;
        target.rel_root = null;
        target.icon_share = null;
        target.toolbar = null;
        target.progressbar = null;
        target.tvPage = null;
        target.post_share_num = null;
        target.cover = null;
        target.swipeRefreshLayout = null;
        target.imvCollect = null;
        target.rlCollect = null;
        target.ll_novideo = null;
        target.imvShareNew = null;
        target.imvRedPacket = null;
        target.frame_full_video = null;
        target.frameFullVideoContent = null;
        target.imvVideoBack = null;
        target.fl_all = null;
        target.postBottomRedPacket = null;
        target.share_tip = null;
        target.praise_tip = null;
        target.circle_task_progress = null;
        target.pbPoster = null;

        // The listener is removed first, so the close row no longer forwards clicks to the
        // activity once the bindings are cleared.
        finishView.setOnClickListener(null);
        // Dropping the reference completes the cleanup; finishView is not used again after unbind.
        finishView = null;
    }
}
