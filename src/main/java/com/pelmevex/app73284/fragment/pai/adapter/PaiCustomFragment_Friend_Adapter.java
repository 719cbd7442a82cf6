/*
 * Fetches one list of feed items when constructed and shows each as a text row. The public
 * constructor requests the first page of hot users. Subclasses pass their own request to the
 * protected constructor and share the rows, binding and click handling. On success each item's
 * data becomes a JSONObject in rows and the list is redrawn; a failure or a non-success result
 * shows a toast. A row is shown as a post when it carries an author object, otherwise as a user.
 */
package com.pelmevex.app73284.fragment.pai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyrofen.base.apiservice.PaiService;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.util.NavigationUtils;

import java.util.ArrayList;
import java.util.List;

import callback.HttpCallback;
import network.RetrofitManager;
import retrofit2.Call;

/**
 * The "friends" tab of the pai home: the active people (side/hot-user-list), one row each. Subclasses
 * list another feed; a row shows a user's name or a post's author and text, and a tap opens the user's home or the post.
 */
public class PaiCustomFragment_Friend_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected final Context context;
    /**
     * Filled only by the request's success callback and never cleared, so each adapter instance
     * holds a single load.
     */
    public final List<JSONObject> rows = new ArrayList<>();

    public PaiCustomFragment_Friend_Adapter(Context context) {
        // Page 1 of the hot-user list, with 0 as the second argument.
        this(context, RetrofitManager.getInstance().create(PaiService.class).getHotUserList(1, 0));
    }

    protected PaiCustomFragment_Friend_Adapter(Context context, Call<BaseEntity<ModuleDataEntity.DataEntity>> call) {
        this.context = context;
        // The request starts inside the constructor, so rows may arrive before or after the
        // adapter is attached to a list.
        call.enqueue(new HttpCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                // A response without data or without a feed leaves the rows unchanged and triggers
                // no redraw.
                if (entity.getData() != null && entity.getData().getFeed() != null) {
                    for (ModuleItemEntity item : entity.getData().getFeed()) {
                        // Converting to a JSONObject lets binding read fields by name, whatever
                        // type the item's data has.
                        rows.add((JSONObject) JSON.toJSON(item.getData()));
                    }
                    notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int errType) {
                Toast.makeText(context, "加载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> entity, int ret) {
                // A non-success result shows the server's text.
                Toast.makeText(context, entity.getText(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // One layout for every row; its root is used as a TextView in onBindViewHolder.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_module_text, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        JSONObject row = rows.get(position);
        // The author object decides the row kind: with it, the row reads the author's nickname, a
        // full-width colon, then the content; without it, just the row's nickname.
        JSONObject author = row.getJSONObject("author");
        ((TextView) holder.itemView).setText(author == null ? row.getString("nickname") : author.getString("nickname") + "：" + row.getString("content"));
        // The tap passes target type 2 for a post row and 4 for a user row, together with the
        // row's id and user_id.
        holder.itemView.setOnClickListener(v -> NavigationUtils.navToMessageTarget(context, author == null ? 4 : 2, row.getIntValue("id"), row.getIntValue("user_id"), null, null));
    }
}
