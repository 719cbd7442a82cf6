/*
 * Shows a list of post blocks, optionally preceded by one header view at adapter position 0. When
 * the header is set, each list index is the adapter position minus one. Blocks of type 7 get an
 * EditText whose typing is written back into the bound entity's content fields, and every other
 * type gets a read-only TextView. The EditText that last gained focus is remembered. The insert
 * helpers used for emoji, topics and mentions put text at its cursor; when that editor has no
 * bound block, they append the text to the last type-7 block in the list.
 */
package com.pelmevex.app73284.newforum.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.BaseView;
import com.cyrofen.base.entity.chat.ContactsDetailEntity;
import com.cyrofen.base.entity.emoji.Emojicon;
import com.cyrofen.base.entity.forum.newforum.ForumItemEntity;
import com.cyrofen.base.entity.pai.InfoFlowTopicEntity;

import java.util.List;

/**
 * The body of the post editor below its header view: text blocks (type 7) are edited in place;
 * other blocks show what they hold. Emoji, topics and @mentions go into the text block being
 * edited (else the last one).
 */
public class ForumPublishAdapter extends RecyclerView.Adapter<BaseView> {
    /**
     * An entity whose getItemType returned -1 would also be treated as the header.
     */
    private static final int TYPE_HEADER = -1;
    /**
     * The caller's own list object is kept, so changes made outside need a notify call before they
     * show.
     */
    private final List<ForumItemEntity> items;
    private View headerView;
    /**
     * Set when an editor gains focus and never cleared when it loses focus.
     */
    private EditText editing;

    public ForumPublishAdapter(List<ForumItemEntity> items, RecyclerView recyclerView) {
        this.items = items;
    }

    public void addHeaderView(View header) {
        // Refreshes everything because adding the header shifts every block position by one.
        headerView = header;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size() + (headerView == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        // With a header, position 0 is the header and position n reads items[n-1]; for example,
        // position 3 reads items[2].
        return headerView != null && position == 0 ? TYPE_HEADER : items.get(position - (headerView == null ? 0 : 1)).getItemType();
    }

    @NonNull
    @Override
    public BaseView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return new BaseView(headerView);
        }
        // Type 7 is the editable text block, and any other type gets a plain TextView.
        if (viewType != 7) {
            return new BaseView(new TextView(parent.getContext()));
        }
        final EditText edit = new EditText(parent.getContext());
        edit.setHint("说点什么吧");
        edit.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Remembering the focused editor is what lets insert place text at its cursor.
        edit.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                editing = edit;
            }
        });
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The tag is the entity this editor is bound to, and it is null while
                // onBindViewHolder fills in text.
                ForumItemEntity item = (ForumItemEntity) edit.getTag();
                if (item != null) {
                    // Both fields receive the same raw text, and no HTML is stripped here.
                    item.content = s.toString();
                    item.contentWithOutHtml = s.toString();
                }
            }
        });
        return new BaseView(edit);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseView holder, int position) {
        if (getItemViewType(position) == TYPE_HEADER) {
            return;
        }
        ForumItemEntity item = items.get(position - (headerView == null ? 0 : 1));
        if (holder.itemView instanceof EditText) {
            // The tag is cleared before setText so the watcher skips this change instead of
            // writing the new text into the previously bound entity; the new item is tagged only
            // afterwards.
            holder.itemView.setTag(null);
            ((EditText) holder.itemView).setText(item.content);
            holder.itemView.setTag(item);
        } else {
            // For other blocks, the label is the content if it is set, otherwise the url,
            // otherwise an attachment count such as "3 个附件". A null attaches list counts as 0.
            int attaches = item.attaches == null ? 0 : item.attaches.size();
            ((TextView) holder.itemView).setText(item.content != null ? item.content : item.url != null ? item.url : attaches + " 个附件");
        }
    }

    private void insert(String text) {
        // Requires a bound tag, so text goes only into an editor that is showing a block.
        if (editing != null && editing.getTag() != null) {
            // getSelectionStart is -1 when there is no cursor, and this falls back to the start of
            // the text.
            int at = Math.max(editing.getSelectionStart(), 0);
            // Changing the Editable fires the watcher, which stores the new text in the entity.
            editing.getText().insert(at, text);
            return;
        }
        // Walks from the end so the last text block receives the text; if there is no type-7
        // block, the text is dropped.
        for (int i = items.size() - 1; i >= 0; i--) {
            ForumItemEntity item = items.get(i);
            if (item.getItemType() == 7) {
                item.content = (item.content == null ? "" : item.content) + text;
                item.contentWithOutHtml = item.content;
                // Refreshes so the bound EditText shows the appended text.
                notifyDataSetChanged();
                return;
            }
        }
    }

    public void addEmojicon(Emojicon emojicon) {
        insert(emojicon.getEmojiStr());
    }

    public void addTopic(InfoFlowTopicEntity topic) {
        // Wraps the topic name in # on both sides, so the name news becomes #news#.
        insert("#" + topic.getName() + "#");
    }

    public void addAtPerson(ContactsDetailEntity contact) {
        // A trailing space ends the mention, so the nickname abc becomes "@abc ".
        insert("@" + contact.getNickname() + " ");
    }
}
