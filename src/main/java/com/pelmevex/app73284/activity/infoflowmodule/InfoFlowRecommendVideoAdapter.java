/*
 * Shows a recommended-video module as a single row whose layout holds a nested two-column grid.
 * The module adapter keeps the entity it was built with. On each bind it gives the grid a fresh
 * GridLayoutManager and a RecommendVideoListAdapter over entity.items. It passes itself to that
 * adapter, which reads the entity back through the static getEntity and uses each item's index for
 * its margins. getData returns the same entity to the module framework.
 */
package com.pelmevex.app73284.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.entity.infoflowmodule.InfoFlowRecomendVideoEntity;
import com.cyrofen.base.entity.infoflowmodule.InfoFlowVideoEntity;
import com.cyrofen.base.module.base.QfModuleAdapter;

public class InfoFlowRecommendVideoAdapter extends QfModuleAdapter<InfoFlowRecomendVideoEntity, InfoFlowRecommendVideoAdapter.VideoViewHolder> {
    private Context context;
    private LayoutHelper layoutHelper;
    private InfoFlowRecomendVideoEntity entity;
    private LayoutInflater inflater;
    public int itemIndex;

    public InfoFlowRecommendVideoAdapter(Context context, InfoFlowRecomendVideoEntity entity) {
        this.context = context;
        this.layoutHelper = new LinearLayoutHelper();
        this.entity = entity;
        this.inflater = LayoutInflater.from(this.context);
    }

    /**
     * Static accessor through which RecommendVideoListAdapter reaches the entity whose item list
     * decides its column margins.
     */
    public static InfoFlowRecomendVideoEntity getEntity(InfoFlowRecommendVideoAdapter adapter) {
        return adapter.entity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemCount() {
        // The module always renders exactly one row; the videos themselves are items of the inner
        // grid, not of this adapter.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same fixed view type, so all rows of this module use one
        // holder type.
        return 220;
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoViewHolder(inflater.inflate(R.layout.infoflow_recommend_video_list, parent, false), context);
    }

    public void onVideoSelected(InfoFlowVideoEntity videoEntity) {

    }

    @Override
    public void bindData(@NonNull VideoViewHolder holder, int position, int offsetTotal) {
        // This runs on every bind, so a rebound holder gets a new layout manager and adapter
        // rather than keeping the old ones. The span count of 2 puts two videos in each grid row.
        holder.recyclerView.setLayoutManager(new GridLayoutManager(context,2));
        holder.recyclerView.setAdapter(new RecommendVideoListAdapter(InfoFlowRecommendVideoAdapter.this, R.layout.infoflow_video_list_item_small, entity.items));
    }


    public static class VideoViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView recyclerView;
        public TextView titleView;

        public VideoViewHolder(View itemView, Context context) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.rv_video_list);
            titleView = itemView.findViewById(R.id.title);
        }

        @Override
        public void finalize() throws Throwable {
            super.finalize();
        }
    }

    @Override
    public InfoFlowRecomendVideoEntity getData() {
        return entity;
    }
}
