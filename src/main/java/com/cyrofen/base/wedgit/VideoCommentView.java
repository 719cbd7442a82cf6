/*
 * A dialog fragment that collects one comment and posts it through VideoApiService.reply with the
 * video id, the comment being answered, the text and the reply type. show() stores these targets
 * before showing the fragment, onSaveInstanceState writes them to the bundle, and onCreate
 * restores them after recreation. onCreateView then builds the form from them. Send trims the
 * text, refuses empty input with a toast, and on success passes the returned data to the listener
 * and closes the dialog. A failure leaves the dialog open and shows a toast.
 */
package com.cyrofen.base.wedgit;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.cyrofen.base.apiservice.VideoApiService;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.pai.newpai.PaiReplyCallBackEntity;
import com.pelmevex.app73284.wedgit.FormLayout;

import callback.HttpCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import network.RetrofitManager;
import retrofit2.Call;

/**
 * The comment box of a video: comments on video [sideId] or answers comment [replyId], through
 * {@code video/reply}; the listener gets the new comment and the new count.
 */
public class VideoCommentView extends DialogFragment {
    private int replyType;
    private int sideId;
    private int replyId;
    private String replyUsername;
    private String content;
    /**
     * Not saved with the instance state, so after recreation it stays null until it is set again,
     * and a successful send then only dismisses.
     */
    private Function1<PaiReplyCallBackEntity, Unit> onReplyListener;

    /** 1: a paid video; 0 (default): a short-video post. */
    public void setReplyType(int replyType) {
        this.replyType = replyType;
    }

    public void setOnReplyListener(Function1<PaiReplyCallBackEntity, Unit> onReplyListener) {
        this.onReplyListener = onReplyListener;
    }

    /** [content]: the text commented on, shown above the box. */
    public void show(FragmentManager manager, int sideId, int replyId, String replyUsername, String content, boolean isComment, int anonymousType) {
        this.sideId = sideId;
        this.replyId = replyId;
        this.replyUsername = replyUsername;
        this.content = content;
        // The fields are set before show so that onCreate and onCreateView see them on first
        // creation.
        show(manager, "VideoCommentView");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bundle is null on first creation, when the fields already hold what show() set;
        // otherwise the saved values replace them.
        if (savedInstanceState != null) {
            replyType = savedInstanceState.getInt("replyType");
            sideId = savedInstanceState.getInt("sideId");
            replyId = savedInstanceState.getInt("replyId");
            replyUsername = savedInstanceState.getString("replyUsername");
            content = savedInstanceState.getString("content");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("replyType", replyType);
        outState.putInt("sideId", sideId);
        outState.putInt("replyId", replyId);
        outState.putString("replyUsername", replyUsername);
        outState.putString("content", content);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title is the reply prefix plus the target user's name, and the quoted content line
        // is added only when it is non-empty.
        FormLayout form = new FormLayout(requireContext(), "回复 " + replyUsername);
        if (!TextUtils.isEmpty(content)) {
            form.addText(content);
        }
        EditText field = form.addField("说点什么吧", 0);
        // The text is read at tap time and trimmed, so input of only whitespace counts as empty.
        form.addButton("发送", v -> send(field.getText().toString().trim()));
        return form;
    }

    private void send(String text) {
        if (text.isEmpty()) {
            Toast.makeText(getContext(), "请输入评论内容", Toast.LENGTH_SHORT).show();
            return;
        }
        RetrofitManager.getInstance().create(VideoApiService.class).reply(sideId, replyId, text, replyType)
                .enqueue(new HttpCallback<BaseEntity<PaiReplyCallBackEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<PaiReplyCallBackEntity> entity) {
                        // A success without data still dismisses the dialog but skips the
                        // listener.
                        if (onReplyListener != null && entity.getData() != null) {
                            onReplyListener.invoke(entity.getData());
                        }
                        // The AllowingStateLoss variant lets the callback close the dialog even if
                        // it arrives after the host has saved its state.
                        dismissAllowingStateLoss();
                    }

                    @Override
                    public void onFail(Call<BaseEntity<PaiReplyCallBackEntity>> call, Throwable t, int errType) {
                        // The callback can arrive after the fragment is detached, and with no
                        // context there is nothing to show a toast on.
                        if (getContext() == null) {
                            return;
                        }
                        Toast.makeText(getContext(), "评论失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<PaiReplyCallBackEntity> entity, int ret) {
                        if (getContext() == null) {
                            return;
                        }
                        // Any return code other than success shows the server's own message text
                        // from the entity.
                        Toast.makeText(getContext(), entity.getText(), Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
