package com.pelmevex.app73284.wedgit;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.cyrofen.base.entity.event.forum.ForumReplySuccessEvent;
import com.cyrofen.base.entity.forum.ThumbsUpEntity;

/**
 * The red-packet task strip above the post's bottom bar: it shows the tip of the current reply or
 * like task, and is hidden when there is none or the floating frame is switched off.
 */
public class PostBottomRedPacket extends AppCompatTextView {
    private int showFloatFrame;
    private String frameIcon;
    private String frameDirect;
    private ForumReplySuccessEvent.TaskReplyInfo replyInfo;
    private ThumbsUpEntity.TaskInfo taskInfo;

    public PostBottomRedPacket(Context context) {
        this(context, null);
    }

    public PostBottomRedPacket(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public void setFloatFrame(int show, String icon, String direct) {
        showFloatFrame = show;
        frameIcon = icon;
        frameDirect = direct;
        refresh();
    }

    public void setTaskReplyInfo(ForumReplySuccessEvent.TaskReplyInfo info) {
        replyInfo = info;
    }

    public void updateTaskReplyTip(ForumReplySuccessEvent.TaskReplyInfo info) {
        replyInfo = info;
        refresh();
    }

    public void showTaskReplyInfo(ForumReplySuccessEvent.TaskReplyInfo info) {
        updateTaskReplyInfoAndShow(info == null ? null : info.text);
    }

    public void setTaskInfo(ThumbsUpEntity.TaskInfo info) {
        taskInfo = info;
    }

    public void showTaskInfo(ThumbsUpEntity.TaskInfo info) {
        taskInfo = info;
        updateTaskReplyInfoAndShow(info == null ? null : info.text);
    }

    /** Shows the tip of the task known now (after a resume or a red-packet event). */
    public void getReplyPackageTaskInfo() {
        refresh();
    }

    public String getFrameDirect() {
        return frameDirect;
    }

    public String getFrameIcon() {
        return frameIcon;
    }

    private void refresh() {
        String tip = replyInfo != null ? replyInfo.text : taskInfo != null ? taskInfo.text : null;
        updateTaskReplyInfoAndShow(tip);
    }

    private void updateTaskReplyInfoAndShow(String tip) {
        boolean show = showFloatFrame == 1 && !TextUtils.isEmpty(tip);
        setText(show ? tip : "");
        setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
