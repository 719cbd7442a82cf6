/*
 * Builds the module list under a paid video from server items. addData hands each item to
 * buildModule and redraws once, and cleanDataWithNotify empties the list. createModules reads each
 * item as a JSON object: a title item becomes a one-row JsonRowsModule, and an item with comment
 * fields becomes a VideoCommentAdapter. JsonRowsModule entries therefore act as section markers,
 * and both addReply and scrollToComment search the module list for them.
 */
package com.pelmevex.app73284.activity.infoflowmodule.delegateadapter;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.entity.pai.newpai.PaiReplyEntity;
import com.cyrofen.base.module.base.JsonRowsModule;
import com.cyrofen.base.module.base.QfModuleAdapter;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app73284.wedgit.video.VideoCommentAdapter;

import java.util.Collections;
import java.util.List;

/**
 * The list under a paid video: the detail's head modules, then section titles (type 999999,
 * InfoFlowTitleModelEntity) with their comments (items carrying content and reply_num). A new
 * comment goes to the top of the last section ("全部评论").
 */
public class PayContentVideoDetailAdapter extends BaseQfDelegateAdapter {
    /**
     * Item type code that marks a section title rather than a comment.
     */
    private static final int TITLE_TYPE = 999999;
    /**
     * Kept here because scrollToComment needs to scroll by adapter position.
     */
    private final VirtualLayoutManager layoutManager;
    private final int videoId;

    public PayContentVideoDetailAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager, String videoId) {
        super(context, pool, layoutManager);
        this.layoutManager = layoutManager;
        // videoId must be a decimal integer string; anything else makes the constructor throw
        // NumberFormatException.
        this.videoId = Integer.parseInt(videoId);
    }

    public void addData(List<ModuleItemEntity> items) {
        for (ModuleItemEntity item : items) {
            // Items are appended after the existing modules, so a fresh load needs
            // cleanDataWithNotify first.
            buildModule(getModules(), item);
        }
        // One refresh after the whole batch rather than one per item.
        update();
    }

    public void cleanDataWithNotify() {
        clearModules();
        update();
    }

    @Override
    public void createModules(List<QfModuleAdapter> modules, ModuleItemEntity item) {
        // A plain JSON object lets the code test for keys without first choosing an entity class.
        JSONObject data = (JSONObject) JSON.toJSON(item.getData());
        if (data == null) {
            return;
        }
        if (item.getType() == TITLE_TYPE) {
            // The row layout's root is cast to TextView and shows the item's "title" value; the
            // single-element list makes this a one-row module.
            modules.add(new JsonRowsModule(R.layout.item_module_text, Collections.singletonList(data),
                    (row, d, p) -> ((TextView) row).setText(d.getString("title"))).setLine(item.getLine()));
        } else if (data.containsKey("content") && data.containsKey("reply_num")) {
            modules.add(new VideoCommentAdapter(data.toJavaObject(PaiReplyEntity.class), videoId).setLine(item.getLine()));
        }
    }

    private int lastTitleIndex() {
        // Scanning from the end finds the last section title. The loop returns -1 when there is no
        // title.
        for (int i = getModules().size() - 1; i >= 0; i--) {
            if (getModules().get(i) instanceof JsonRowsModule) {
                return i;
            }
        }
        return -1;
    }

    /** The viewer's new comment, first under the last section title. */
    public void addReply(BaseEntity<PaiReplyEntity> reply) {
        // Example: for modules [head, head, title, comment, title, comment] the last title is at
        // index 4, so the new comment goes in at 5. With no title at all, -1 + 1 puts it at index
        // 0.
        getModules().add(lastTitleIndex() + 1, new VideoCommentAdapter(reply.getData(), videoId));
        update();
    }

    /** Scrolls to the first section title (the comments). */
    public void scrollToComment() {
        // Positions are flat adapter rows, so each earlier module adds its item count. For
        // example, head modules with 1 and 3 rows put the first title at position 4. If there is
        // no title, nothing scrolls.
        int position = 0;
        for (QfModuleAdapter module : getModules()) {
            if (module instanceof JsonRowsModule) {
                layoutManager.scrollToPositionWithOffset(position, 0);
                return;
            }
            position += module.getItemCount();
        }
    }
}
