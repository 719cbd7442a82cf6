/*
 * Shows a list of pai posts as pai cards, reusing the channel child adapter and answering false
 * from shouldBuildModules. createModules converts each item's data to JSON and copies the post and
 * author fields under the names the card entity expects. It then wraps the parsed entity in an
 * InfoFlowPaiAdapter whose row opens the post when tapped. updateLike finds a card by side id,
 * flips its like state, adjusts the count and redraws the whole list.
 */
package com.pelmevex.app73284.activity.infoflowmodule.delegateadapter;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyrofen.base.entity.infoflowmodule.InfoFlowPaiEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.entity.pai.newpai.PaiReplyEntity;
import com.cyrofen.base.module.base.QfModuleAdapter;
import com.pelmevex.app73284.activity.Pai.PaiDetailActivity;
import com.pelmevex.app73284.activity.infoflowmodule.InfoFlowFollowViewHolder;
import com.pelmevex.app73284.fragment.adapter.column.ChannelChildDelegateAdapter;
import com.qianfan.module.adapter.a_121.InfoFlowPaiAdapter;

import java.util.List;

/**
 * A list of pai posts: every feed item with a post (tid) is one pai card (module 121: author, text, images,
 * likes); a tap opens the post. Likes made elsewhere come back through {@link #updateLike}.
 */
public class PaiDelegateAdapter extends ChannelChildDelegateAdapter {

    public PaiDelegateAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager, FragmentManager fragmentManager) {
        super(context, pool, layoutManager, fragmentManager);
    }

    @Override
    public boolean shouldBuildModules() {
        return false;
    }

    @Override
    public void createModules(List<QfModuleAdapter> modules, ModuleItemEntity item) {
        // fastjson's toJSON turns the data bean into its JSON tree. The cast assumes the data is
        // an object, and null is checked on the next line.
        JSONObject post = (JSONObject) JSON.toJSON(item.getData());
        // Items without a tid are not posts and produce no card.
        if (post != null && post.containsKey("tid")) {
            JSONObject author = post.getJSONObject("author");
            // fluentPut writes into post itself and returns it. For example,
            // {"tid":5,"is_liked":1,"author":{"nickname":"a"}} also gains id 5, is_like 1 and
            // username "a" before it is parsed into InfoFlowPaiEntity.
            InfoFlowPaiEntity card = parseData(post.fluentPut("id", post.get("tid")).fluentPut("user_id", author.get("user_id")).fluentPut("username", author.get("nickname"))
                    .fluentPut("avatar", author.get("avatar")).fluentPut("is_like", post.get("is_liked")), InfoFlowPaiEntity.class);
            // An anonymous subclass is used only to add the tap handler after the normal binding.
            modules.add(new InfoFlowPaiAdapter(context, card, fragmentManager, this) {
                @Override
                public void bindData(@NonNull InfoFlowFollowViewHolder holder, int position, int offsetTotal) {
                    super.bindData(holder, position, offsetTotal);
                    // The listener is set again on each bind, replacing the one from the row's
                    // previous card. It sends the captured card's id as the String extra "id".
                    holder.itemView.setOnClickListener(v -> v.getContext().startActivity(new Intent(v.getContext(), PaiDetailActivity.class).putExtra("id", String.valueOf(card.getId()))));
                }
            }.setLine(item.getLine()));
        }
    }

    /** Post [sideId] was liked or unliked elsewhere. */
    public void updateLike(int sideId, boolean like) {
        InfoFlowPaiAdapter card = findPaiAdapterBySideId(this, sideId);
        // Nothing changes when the card already has the reported state, so a repeated like event
        // never counts twice.
        if (card != null && (card.getData().getIs_like() == 1) != like) {
            card.getData().setIs_like(like ? 1 : 0);
            // Example: like_num "3" with a like becomes "4"; "0" with an unlike becomes max(0, -1)
            // = 0, so the count never goes below zero.
            card.getData().setLike_num(String.valueOf(Math.max(0, Integer.parseInt(card.getData().getLike_num()) + (like ? 1 : -1))));
            notifyDataSetChanged();
        }
    }

    /** Post [sideId] got a reply elsewhere: the card shows no reply count, so nothing on it changes. */
    public void updateReply(int sideId, PaiReplyEntity reply) {
    }
}
