/*
 * A DialogFragment reply box built in code. show() stores the thread id, reply target and event
 * tag in fields, then shows the fragment. onCreateDialog builds a title, an input and a send
 * button from the ReplyConfig. The send button posts the trimmed text to ForumService.replyThread.
 * A success posts a ForumReplySuccessEvent with the stored tag and passes the new reply count to
 * the listener, then closes the box. A failure shows a toast and leaves the box open.
 */
package com.cyrofen.base.wedgit;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.fastjson.JSONObject;
import com.cyrofen.base.apiservice.ForumService;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.event.forum.ForumReplySuccessEvent;
import com.cyrofen.base.entity.pai.PaiPublishZhuanFaEntity;
import com.cyrofen.base.entity.pai.newpai.PaiReplyCallBackEntity;
import com.cyrofen.base.util.DefaultBus;
import com.cyrofen.base.wedgit.custom.ReplyConfig;

import java.util.Map;

import callback.HttpCallback;
import network.RetrofitManager;
import retrofit2.Call;
import webview.IWebview;

/**
 * The reply box of a post page: the text goes to forum/reply; on success a
 * ForumReplySuccessEvent with the page's tag is posted (the page shows the reply through JS).
 */
public class JsReplyView extends DialogFragment {
    /**
     * Set only through show(); it is not saved with the fragment's state.
     */
    private ReplyConfig config;
    private int tid;
    private String replyToUid;
    private String tag;
    private OnReplyListener onReplyListener;

    /** Told of each reply sent (with the post's new reply count). */
    public interface OnReplyListener {
        void onReply(PaiReplyCallBackEntity entity);
    }

    public void setOnReplyListener(OnReplyListener onReplyListener) {
        this.onReplyListener = onReplyListener;
    }

    /** The reply box of a video post (forum fid, thread tid), answering replyId ("0": the post) of user replyToUid. */
    public void show(FragmentManager manager, ReplyConfig replyConfig, IWebview webview, boolean showKeyboard, int dialogType, int fid, int tid,
                     String replyId, String replyToUid, String page, String threadTitle, Map<String, String> extraData) {
        // The short form. It passes pageCount 0, no publish entity and attachments on, and it uses
        // the thread id as text for the event tag.
        show(manager, replyConfig, webview, showKeyboard, dialogType, 0, tid, replyId, page, threadTitle, String.valueOf(tid), extraData, true, null);
    }

    public void show(FragmentManager manager, ReplyConfig replyConfig, IWebview webview, boolean showKeyboard, int dialogType,
                     int pageCount, int tid, String replyToUid, String page, String threadTitle, String tag,
                     Map<String, String> extraData, boolean showAttach, PaiPublishZhuanFaEntity publishEntity) {
        this.config = replyConfig;
        this.tid = tid;
        this.replyToUid = replyToUid;
        this.tag = tag;
        // The fragment is added under the tag "JsReplyView".
        show(manager, "JsReplyView");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // config is null when the fragment was created without show(), such as after the system
        // recreated it. The box closes at once, and a plain dialog is returned because the method
        // must return one.
        if (config == null) {
            dismissAllowingStateLoss();
            return super.onCreateDialog(savedInstanceState);
        }
        Dialog dialog = new Dialog(requireContext());
        LinearLayout box = new LinearLayout(requireContext());
        box.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(requireContext());
        // Either part of the title may be null and is then left out.
        title.setText((config.page_title_pre == null ? "" : config.page_title_pre) + (config.page_title_after == null ? "" : config.page_title_after));
        final EditText input = new EditText(requireContext());
        input.setHint(config.contentPlaceholder);
        Button send = new Button(requireContext());
        send.setText("发送");
        // The text is trimmed, so input made only of spaces counts as empty and is not sent.
        send.setOnClickListener(v -> send(input.getText().toString().trim(), send));
        box.addView(title);
        box.addView(input);
        box.addView(send);
        dialog.setContentView(box);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }
        return dialog;
    }

    private void send(final String content, final Button send) {
        if (content.isEmpty()) {
            Toast.makeText(requireContext(), "请输入内容", Toast.LENGTH_SHORT).show();
            return;
        }
        // Disabled while the request runs so a second tap cannot send the reply twice; onAfter
        // enables it again.
        send.setEnabled(false);
        RetrofitManager.getInstance().create(ForumService.class).replyThread(tid, content, replyToUid)
                .enqueue(new HttpCallback<BaseEntity<JSONObject>>() {
                    @Override
                    public void onSuc(BaseEntity<JSONObject> entity) {
                        ForumReplySuccessEvent event = new ForumReplySuccessEvent();
                        event.setTag(tag);
                        event.setReplyContent(content);
                        // The event carries the new reply's pid from the response data, together
                        // with the text the user typed.
                        event.setPid(entity.getData().getString("pid"));
                        DefaultBus.post(event);
                        if (onReplyListener != null) {
                            PaiReplyCallBackEntity result = new PaiReplyCallBackEntity();
                            // replies, the post's reply count from the response, goes to the
                            // listener as text.
                            result.setReply_num(entity.getData().getString("replies"));
                            onReplyListener.onReply(result);
                        }
                        // The state-loss form lets the callback close the box even if it arrives
                        // after the activity saved its state.
                        dismissAllowingStateLoss();
                    }

                    @Override
                    public void onFail(Call<BaseEntity<JSONObject>> call, Throwable t, int errType) {
                        // Uses the button's context, which stays valid after the fragment is
                        // detached, whereas requireContext would then throw.
                        Toast.makeText(send.getContext(), "回复失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<JSONObject> entity, int ret) {
                        // Shows the server's own text for a reply the server refused.
                        Toast.makeText(send.getContext(), entity.getText(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onAfter() {
                        // Runs after the success, failure and refused-reply callbacks, so the
                        // button is usable again whatever the outcome.
                        send.setEnabled(true);
                    }
                });
    }
}
