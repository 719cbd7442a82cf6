/*
 * Shows a vertical list of four cover styles (no image, one image, three images, video) and lets
 * the user pick one of those the given attachments allow. Each dealWithData call rebuilds the four
 * entries, marks the one matching chooseStyle, enables each entry from the attachment count and
 * types, and stores the listener. Tapping an enabled row moves the selection to that row and
 * reports its style number. Disabled rows are drawn at half opacity and ignore taps.
 */
package com.pelmevex.app73284.newforum.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app73284.R;
import com.pelmevex.app73284.newforum.entity.CoverStyleEntity;
import com.cyrofen.base.BaseView;
import com.cyrofen.base.entity.common.CommonAttachEntity;
import com.cyrofen.qfui.recycleview.adapter.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChooseCoverStyleRecycleView extends LinearLayout {
    private RecyclerView recycleview_choose_style;
    private BaseQuickAdapter chooseStyleAdapter;
    private ChooseStyleListener listener;
    /**
     * The adapter is built on this same final list. dealWithData clears and refills it, and the
     * adapter shows the new entries after notifyDataSetChanged without being replaced.
     */
    private final List<CoverStyleEntity> styleList = new ArrayList<>();

    public Context mContext;

    public ChooseCoverStyleRecycleView(Context context) {
        super(context);
        initView(context);
    }

    public ChooseCoverStyleRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ChooseCoverStyleRecycleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        View rootView = View.inflate(context, R.layout.layout_choose_cover_style, this);
        recycleview_choose_style = rootView.findViewById(R.id.recycleview_choose_style);
    }

    /**
     * attaches must be non-null. A chooseStyle outside 0 to 3 leaves every entry unselected.
     */
    public void dealWithData(List<CommonAttachEntity> attaches,int chooseStyle,ChooseStyleListener listener) {
        this.listener=listener;
        styleList.clear();
        CoverStyleEntity noncover=new CoverStyleEntity();
        noncover.name="无图模式";
        noncover.isEnable=true;
        noncover.style=0;
        noncover.isSelect=false;

        CoverStyleEntity oneImageCover=new CoverStyleEntity();
        oneImageCover.style=1;
        oneImageCover.name="单图模式";
        // The other three entries get no isEnable value here; the attachment checks below set it
        // to true when they apply.
        oneImageCover.isSelect=false;

        CoverStyleEntity tripleImageCover=new CoverStyleEntity();
        tripleImageCover.style=2;
        tripleImageCover.name="三图模式";
        tripleImageCover.isSelect=false;

        CoverStyleEntity videoImageCover=new CoverStyleEntity();
        videoImageCover.style=3;
        videoImageCover.name="视频模式";
        videoImageCover.isSelect=false;

        if (chooseStyle==0){
            noncover.isSelect=true;
        }
        if (1==chooseStyle){
            oneImageCover.isSelect=true;
        }
        if (2==chooseStyle){
            tripleImageCover.isSelect=true;
        }
        if (3==chooseStyle){
            videoImageCover.isSelect=true;
        }

        noncover.isEnable = true;

        // The size counts attachments of every type. A list holding one type 2 attachment enables
        // no image, one image and video but not three images; four attachments that include a type
        // 2 enable all four styles.
        if (attaches.size() > 0) {
            oneImageCover.isEnable=true;
        }
        if (attaches.size() >= 3) {
            tripleImageCover.isEnable = true;
        }
        for (CommonAttachEntity e : attaches) {
            if (e.getType() == 2) {
                videoImageCover.isEnable = true;
            }
        }


        // The add order fixes the display order, and each style number equals its position, 0 to
        // 3.
        styleList.add(noncover);
        styleList.add(oneImageCover);
        styleList.add(tripleImageCover);
        styleList.add(videoImageCover);
        // The layout manager and adapter are created only on the first call. Later calls refill the
        // list the existing adapter holds.
        if (recycleview_choose_style.getAdapter() == null) {
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            recycleview_choose_style.setLayoutManager(manager);
            chooseStyleAdapter = new BaseQuickAdapter<CoverStyleEntity, BaseView>(R.layout.item_cover_style, styleList) {
                @Override
                public void convert(@NonNull final BaseView baseView, final CoverStyleEntity item) {
                    // Only the last row, index 3 of the four, hides its bottom divider.
                    if (mData.indexOf(item)==mData.size()-1){
                        baseView.setVisible(R.id.bottom_line,false);
                    }else {
                        baseView.setVisible(R.id.bottom_line,true);
                    }
                    baseView.setText(R.id.iv_name, item.name);
                    baseView.setVisible(R.id.iv_select, item.isSelect);
                    View name=baseView.getView(R.id.iv_name);
                        // Disabled styles stay listed but are dimmed to half opacity; the tap
                        // handler below ignores them.
                        if(item.isEnable) {
                            name.setAlpha(1.0f);
                        }else{
                            name.setAlpha(0.5f);
                        }
                    baseView.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!item.isEnable){
                                return;
                            }
                            // Clears every selection before marking the tapped row, so exactly one
                            // row is selected afterwards; notifyDataSetChanged then redraws all
                            // the check marks.
                            for (CoverStyleEntity i:mData){
                                i.isSelect=false;
                            }
                            item.isSelect=true;
                            notifyDataSetChanged();
                            // The listener is read from the outer view at tap time, so a later
                            // dealWithData call with a new listener takes effect without
                            // rebuilding the adapter.
                            if (ChooseCoverStyleRecycleView.this.listener!=null){
                                ChooseCoverStyleRecycleView.this.listener.getChooseStyle(item.style);
                            }

                        }
                    });
                }
            };
            recycleview_choose_style.setAdapter(chooseStyleAdapter);
        }else {
            chooseStyleAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Receives the style number of the tapped row, 0 to 3 in list order.
     */
    public interface ChooseStyleListener {
        void getChooseStyle(int type);
    }
}
