/*
 * Shows a forum item's attachments in a four-column grid and attaches an ItemTouchHelper driven by
 * ChooseImageTouchCallback for dragging. The first dealWithData call builds the adapter, the
 * spacing decoration, the grid layout and the drag helper. Later calls only pass the new
 * attachment list to the existing adapter. Every call ends by scrolling toward the last grid item.
 */
package com.pelmevex.app73284.newforum.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app73284.R;
import com.pelmevex.app73284.newforum.adapter.AddImageAdapter;
import com.pelmevex.app73284.newforum.adapter.AddImageGridSpaceItemDecoration;
import com.pelmevex.app73284.newforum.callback.ChooseImageTouchCallback;
import com.cyrofen.base.entity.forum.newforum.ForumItemEntity;

public class ChooseImagesWithDragRecycleView extends LinearLayout {

    private RecyclerView recyclerView;
    private AddImageAdapter addDragImageAdapter;

    public Context mContext;
    public ChooseImagesWithDragRecycleView(Context context) {
        super(context);
        initView(context);
    }

    public ChooseImagesWithDragRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }
    private void initView(Context context) {
        mContext=context;
        View rootView = View.inflate(context, R.layout.layout_choose_drag_image, this);
        recyclerView = rootView.findViewById(R.id.recyclerView);
    }

    public  void dealWithData(ForumItemEntity forumItemEntity,int space){
        //初始化数据，设置列表样式
        if (recyclerView.getAdapter() == null) {
            addDragImageAdapter = new AddImageAdapter(mContext, forumItemEntity.attaches, forumItemEntity);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
            recyclerView.addItemDecoration(new AddImageGridSpaceItemDecoration(mContext, space));
            recyclerView.setLayoutManager(gridLayoutManager);
            ChooseImageTouchCallback chooseImageTouchCallback=new ChooseImageTouchCallback(addDragImageAdapter);
            //设置拖动
            ItemTouchHelper itemTouchHelper=new ItemTouchHelper(chooseImageTouchCallback);
            itemTouchHelper.attachToRecyclerView(recyclerView);
            recyclerView.setAdapter(addDragImageAdapter);
        } else {
            addDragImageAdapter.updateData(forumItemEntity.attaches);
        }
        // Scrolls only when the adapter holds at least two items, and scrolls to the last one:
        // with five items it goes to position 4, and with one item it does not scroll.
        if (addDragImageAdapter.getItemCount()-1>0){
            recyclerView.smoothScrollToPosition(addDragImageAdapter.getItemCount()-1);
        }
    }

}
