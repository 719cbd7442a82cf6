/*
 * show builds a scrollable dialog with a FormLayout titled by the comment count and a comment
 * button. It then requests the video's view feed and appends each feed item as a "name：content"
 * line. A comment sent from the box is appended too, and the title is updated with the server's
 * new count. The list and dialog fields are public and replaced on each show, and add writes to
 * whichever list is current.
 */
package com.pelmevex.app73284.wedgit.video;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.cyrofen.base.apiservice.VideoApiService;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.common.CommonUserEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.entity.pai.newpai.PaiReplyCallBackEntity;
import com.cyrofen.base.entity.pai.newpai.PaiReplyEntity;
import com.cyrofen.base.wedgit.VideoCommentView;
import com.pelmevex.app73284.wedgit.FormLayout;

import callback.HttpCallback;
import kotlin.Unit;
import network.RetrofitManager;
import retrofit2.Call;

/**
 * The comments of a video (the feed of video/view) in a dialog; "说点什么" opens the comment box,
 * whose new comment is added to the list and reported to the reply listener.
 */
public class VideoCommentListView {
    public interface ReplyListener {
        void onReply(PaiReplyCallBackEntity entity);
    }

    private ReplyListener replyListener;
    public Dialog dialog;
    public FormLayout list;

    public void setReplyListener(ReplyListener replyListener) {
        this.replyListener = replyListener;
    }

    public void show(Context context, FragmentManager manager, int targetId, int replyNum, int sourceType, String content,
                     int anonymousType, String replyUsername, CommonUserEntity author) {
        list = new FormLayout(context, replyNum + "条评论");
        // The title is taken to be FormLayout's first child, so that child must be a TextView for
        // the cast to succeed.
        TextView title = (TextView) list.getChildAt(0);
        list.addButton("说点什么...", v -> {
            VideoCommentView box = new VideoCommentView();
            box.show(manager, targetId, 0, replyUsername, content, true, anonymousType);
            box.setOnReplyListener(result -> {
                // The new comment goes into the list currently held, after any lines already
                // loaded.
                add(result.getReply().getData());
                // The title uses the count returned with the reply rather than replyNum + 1, so it
                // matches the server.
                title.setText(result.getReply_num() + "条评论");
                if (replyListener != null) {
                    replyListener.onReply(result);
                }
                return Unit.INSTANCE;
            });
        });
        dialog = new Dialog(context);
        // The dialog is shown before the request is sent, so it opens at once and the comments
        // fill in when the callback runs.
        dialog.setContentView(list.inScrollView());
        dialog.show();
        RetrofitManager.getInstance().create(VideoApiService.class).view(String.valueOf(targetId), "0")
                .enqueue(new HttpCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                        for (ModuleItemEntity item : entity.getData().getFeed()) {
                            // Each feed item's data is serialised to JSON and parsed back as a
                            // PaiReplyEntity; fields the reply type lacks are dropped.
                            add(JSON.parseObject(JSON.toJSONString(item.getData()), PaiReplyEntity.class));
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int errType) {
                        // On failure a single notice line is added, and the comment button stays
                        // usable.
                        list.addText("评论加载失败");
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> entity, int ret) {
                        // For other return codes, the server's text message is shown as a line.
                        list.addText(entity.getText());
                    }
                });
    }

    private void add(PaiReplyEntity reply) {
        // A null reply adds nothing, so a missing result or feed entry leaves the list unchanged.
        if (reply != null) {
            list.addText(reply.getUsername() + "：" + reply.getContent());
        }
    }
}
