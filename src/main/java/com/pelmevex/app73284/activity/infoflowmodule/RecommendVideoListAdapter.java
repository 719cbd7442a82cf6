/*
 * Fills each cell of the recommend-video grid from a ContentPayVideoInfo: cover image, view count,
 * time, title and an optional tag icon. Each cell also gets a click listener that opens the paid
 * video. Column spacing is set per cell from the item's index in the parent module's list, which
 * it reads through the parent adapter.
 */
package com.pelmevex.app73284.activity.infoflowmodule;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app73284.R;
import com.cyrofen.base.entity.infoflowmodule.ContentPayVideoInfo;
import com.pelmevex.app73284.base.BaseRecyclerViewAdapterHelper.BaseQuickAdapter;
import com.cyrofen.qfui.recycleview.adapter.BaseViewHolder;

import image.ImageLoader;
import image.ImageOptions;
import com.wangjing.utilslibrary.DensityUtil;

import java.util.List;

public class RecommendVideoListAdapter extends BaseQuickAdapter<ContentPayVideoInfo> {

    private final InfoFlowRecommendVideoAdapter parentAdapter;

    public RecommendVideoListAdapter(InfoFlowRecommendVideoAdapter parentAdapter, @LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
        this.parentAdapter=parentAdapter;
    }

    // 供点击监听取得上下文
    public static Context getContext(RecommendVideoListAdapter adapter) {
        return adapter.mContext;
    }

    @Override
    public void convert(BaseViewHolder holder, ContentPayVideoInfo item) {

        ImageLoader.INSTANCE.loadImage((ImageView) holder.getView(R.id.video_cover), item.getAttach().getOrigin_url(),
                ImageOptions.Builder.newBuilder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
        holder.setText(R.id.tv_look_number, item.getView_num() + "");
        holder.setText(R.id.tv_time, item.getTime_out());

        // Only tag_type 1 shows the tag icon. Both branches set visibility because a recycled cell
        // may still show the previous item's state.
        if (item.getTag_type() == 1) {
            holder.setVisible(R.id.iv_tag, true);
        } else {
            holder.setVisible(R.id.iv_tag, false);
        }
        holder.setText(R.id.tv_title,item.getTitle());

        holder.getConvertView().setOnClickListener(new PayVideoClickListener(this, item));

        View view = holder.itemView;
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        // indexOf finds the first equal item, so duplicates share the first one's parity. An item
        // not in the list gives -1, and -1 % 2 is -1 in Java, so it takes the even branch.
        int itemPosition = InfoFlowRecommendVideoAdapter.getEntity(parentAdapter).getItems().indexOf(item);
        // Odd indexes are the right column. Index 1 gets 4dp on its left and index 0 gets 4dp on
        // its right, which makes an 8dp gap between the columns. The other side is reset to 0 so a
        // recycled view keeps no stale margin.
        if (itemPosition % 2 == 1) {
            lp.leftMargin = DensityUtil.dp2px(mContext, 4);
            lp.rightMargin = 0;
        } else {
            lp.rightMargin = DensityUtil.dp2px(mContext, 4);
            lp.leftMargin = 0;
        }
        view.setLayoutParams(lp);
    }
}
