package com.pelmevex.app73284.activity.infoflowmodule.delegateadapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.entity.pai.newpai.PaiReplyEntity;
import com.cyrofen.base.module.base.JsonRowsModule;
import com.cyrofen.base.module.base.QfModuleAdapter;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.Pai.PaiDetailActivity;
import com.pelmevex.app73284.base.module.BaseQfDelegateAdapter;

import java.util.Collections;
import java.util.List;

/**
 * A list of pai posts: every feed item with a post (tid) is one row (author, text, likes, replies); a tap
 * opens the post. Likes and replies made elsewhere come back through {@link #updateLike}/{@link #updateReply}.
 */
public class PaiDelegateAdapter extends BaseQfDelegateAdapter {

    public PaiDelegateAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager, FragmentManager fragmentManager) {
        super(context, pool, layoutManager);
    }

    @Override
    public boolean shouldBuildModules() {
        return false;
    }

    @Override
    public void createModules(List<QfModuleAdapter> modules, ModuleItemEntity item) {
        JSONObject post = (JSONObject) JSON.toJSON(item.getData());
        if (post != null && post.containsKey("tid")) {
            modules.add(new JsonRowsModule(R.layout.item_module_text, Collections.singletonList(post), this::bindPost).setLine(item.getLine()));
        }
    }

    public void bindPost(View row, JSONObject p, int position) {
        JSONObject author = p.getJSONObject("author");
        ((TextView) row).setText((p.containsKey("rank") ? p.getIntValue("rank") + ". " : "") + (author != null ? author.getString("nickname") + "：" : "")
                + p.getString("content") + "\n赞 " + p.getIntValue("like_num") + (p.getIntValue("is_liked") == 1 ? "（已赞）" : "") + "  评论 " + p.getIntValue("reply_num"));
        row.setOnClickListener(v -> context.startActivity(new Intent(context, PaiDetailActivity.class).putExtra("id", p.getString("tid"))));
    }

    /** The post row [sideId], or null. */
    public JSONObject findPost(int sideId) {
        for (QfModuleAdapter m : modules) {
            if (m instanceof JsonRowsModule && ((JsonRowsModule) m).getData().get(0).getIntValue("tid") == sideId) {
                return ((JsonRowsModule) m).getData().get(0);
            }
        }
        return null;
    }

    /** Post [sideId] was liked or unliked elsewhere. */
    public void updateLike(int sideId, boolean like) {
        JSONObject p = findPost(sideId);
        if (p != null && (p.getIntValue("is_liked") == 1) != like) {
            p.put("is_liked", like ? 1 : 0);
            p.put("like_num", Math.max(0, p.getIntValue("like_num") + (like ? 1 : -1)));
            notifyDataSetChanged();
        }
    }

    /** Post [sideId] got a reply elsewhere. */
    public void updateReply(int sideId, PaiReplyEntity reply) {
        JSONObject p = findPost(sideId);
        if (p != null) {
            p.put("reply_num", p.getIntValue("reply_num") + 1);
            notifyDataSetChanged();
        }
    }
}
