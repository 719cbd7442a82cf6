/*
 * A vlayout module adapter with a fixed single row. bindData flattens the comment into one text:
 * author and content first, then each answer indented on its own line, then the total reply count
 * when it is non-zero. Tapping the row posts a ReplyInfoEvent with the video id, the comment id
 * and the author name through DefaultBus, for whichever screen subscribes.
 */
package com.pelmevex.app73284.wedgit.video;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.cyrofen.base.entity.event.pai.ReplyInfoEvent;
import com.cyrofen.base.entity.pai.newpai.PaiReplyEntity;
import com.cyrofen.base.module.base.QfModuleAdapter;
import com.cyrofen.base.util.DefaultBus;
import com.pelmevex.app73284.R;

/**
 * One comment of a video with its first answers and the answer count; a tap asks the screen
 * (ReplyInfoEvent "comment") to open the reply box for it.
 */
public class VideoCommentAdapter extends QfModuleAdapter<PaiReplyEntity, RecyclerView.ViewHolder> {
    private final PaiReplyEntity replyEntity;
    private final int videoId;

    public VideoCommentAdapter(PaiReplyEntity replyEntity, int videoId) {
        this.replyEntity = replyEntity;
        this.videoId = videoId;
    }

    public PaiReplyEntity getReplyEntity() {
        return replyEntity;
    }

    @Override
    public PaiReplyEntity getData() {
        return replyEntity;
    }

    @Override
    public int getItemCount() {
        // Always exactly one row, because the whole comment and its answers are drawn in a single
        // TextView.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The layout resource id serves as the view type; onCreateViewHolder ignores the type and
        // always inflates that layout.
        return R.layout.item_module_text;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract. bindData
        // casts the root view to TextView, so the root of item_module_text must be a TextView.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_module_text, parent, false)) {
        };
    }

    @Override
    public void bindData(@NonNull RecyclerView.ViewHolder holder, int position, int offsetTotal) {
        // Example: comment "hi" from A with one answer "ok" from B produces "A：hi", a newline,
        // then "    B：ok".
        StringBuilder text = new StringBuilder(replyEntity.getUsername() + "：" + replyEntity.getContent());
        if (replyEntity.getItems() != null) {
            for (PaiReplyEntity answer : replyEntity.getItems()) {
                text.append("\n    ").append(answer.getUsername()).append("：").append(answer.getContent());
            }
        }
        // reply_num is a string. A null value or "0" leaves out the count line; any other value is
        // shown as it is.
        if (replyEntity.getReply_num() != null && !"0".equals(replyEntity.getReply_num())) {
            text.append("\n共").append(replyEntity.getReply_num()).append("条回复");
        }
        ((TextView) holder.itemView).setText(text);
        // Each bind sets a new listener that replaces the old one, so a tap always refers to this
        // adapter's comment.
        holder.itemView.setOnClickListener(v -> {
            ReplyInfoEvent event = new ReplyInfoEvent();
            event.setSideId(videoId);
            event.setReplyId(replyEntity.getId());
            event.setReplyUsername(replyEntity.getUsername());
            event.setType("comment");
            DefaultBus.post(event);
        });
    }
}
