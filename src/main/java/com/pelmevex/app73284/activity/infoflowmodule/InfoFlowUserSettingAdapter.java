/*
 * Renders one info flow row made of a configurable top title bar and a nested vertical list of the
 * entity's setting items. bindData builds a TopViewConfig from the entity's title and description
 * fields, makes the top bar jump to the description target, and hands the items to the nested
 * UserSettingAdapter. The view holder is an inner class so it can read this adapter's context and
 * shared view pool when it builds the nested list once per holder.
 */
package com.pelmevex.app73284.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.infoflowmodule.adapter.UserSettingAdapter;
import com.pelmevex.app73284.activity.infoflowmodule.commonview.ModuleTopView.BaseModuleTopView;
import com.pelmevex.app73284.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;
import com.cyrofen.base.module.base.QfModuleAdapter;
import com.pelmevex.app73284.entity.infoflowmodule.InfoFlowUserSettingEntity;
import com.cyrofen.base.wedgit.CustomRecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import lib.app.module.component.infoflow.topview.config.TopViewConfig;
import lib.app.module.util.DirectJumpUtils;

/**
 * 信息流板块
 */
public class InfoFlowUserSettingAdapter extends QfModuleAdapter<InfoFlowUserSettingEntity, InfoFlowUserSettingAdapter.InfoFlowUserSettingViewHolder> {

    public Context context;
    public LayoutInflater inflater;
    public LayoutHelper moreHelper;
    public InfoFlowUserSettingEntity entity;

    /**
     * Pool passed in from outside and attached to each nested RecyclerView, so several nested
     * lists draw from one set of recycled item views.
     */
    public RecyclerView.RecycledViewPool viewPool;

    public int itemCount;

    public InfoFlowUserSettingAdapter(Context context, InfoFlowUserSettingEntity entity, RecyclerView.RecycledViewPool viewPool) {
        this.context = context;
        moreHelper = new LinearLayoutHelper();
        this.viewPool = viewPool;
        this.itemCount= 1;
        this.entity = entity;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return moreHelper;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same type, 4 * 26 * 2 = 208, which maps to the one layout
        // inflated below.
        return 4 * 26 * 2;
    }

    @NonNull
    @Override
    public InfoFlowUserSettingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_info_flow_user_entrance, parent, false);
        return new InfoFlowUserSettingViewHolder(view);
    }

    @Override
    public void bindData(@NonNull InfoFlowUserSettingViewHolder holder, int position, int type) {
        BaseModuleTopView topView = holder.topView;
        TopViewConfig.Builder builder = new TopViewConfig.Builder();
        builder.setTitle(entity.getTitle());
        builder.setDescStatus(entity.getDesc_status());
        builder.setDescContent(entity.getDesc_content());
        builder.setDescDirect(entity.getDesc_direct());
        builder.setShowTitle(entity.getShow_title());
        topView.setConfig(builder.build());
        topView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When isFastClick returns true the tap is dropped and no jump happens.
                if (DirectJumpUtils.isFastClick()) {
                    return;
                }
                DirectJumpUtils.jump(context, entity.getDesc_direct(),
                        false);
            }
        });
        // Only the data is replaced here. The nested adapter and its layout manager are created
        // once in the holder constructor and reused on every bind.
        holder.adapter.setData(entity.getItems());
    }

    @Override
    public InfoFlowUserSettingEntity getData() {
        return entity;
    }

    /**
     * Not static, because it reads the outer adapter's context and viewPool fields, so it can only
     * be created through an instance of this adapter.
     */
    public class InfoFlowUserSettingViewHolder extends RecyclerView.ViewHolder {

        public UserSettingAdapter adapter;

        public ClassicModuleTopView topView;
        public CustomRecyclerView recyclerView;

        public InfoFlowUserSettingViewHolder(View itemView) {
            super(itemView);
            topView = itemView.findViewById(R.id.topView_item_info_flow_user_entrance);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            recyclerView.setRecycledViewPool(viewPool);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            adapter = new UserSettingAdapter(context);
            recyclerView.setAdapter(adapter);
        }
    }
}
