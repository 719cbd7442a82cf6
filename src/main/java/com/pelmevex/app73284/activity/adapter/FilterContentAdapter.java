/*
 * Lists filter categories, each with a title and a four-column grid of options shown by
 * FilterSelectAdapter. Binding stamps each option with its category's sortid and kindid and makes
 * sure one option is selected. It then wires a click handler that keeps a single choice within the
 * category and posts a FilterSelectEvent on the app bus for a newly chosen option. The option
 * entities are shared with the inner adapter, so selection lives on them and carries over to later
 * binds.
 */
package com.pelmevex.app73284.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app73284.MyApplication;
import com.pelmevex.app73284.R;
import com.cyrofen.base.entity.forum.SortData;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.cyrofen.skinlibrary.resource.ResourcesHelper;

import java.util.List;

import event.FilterSelectEvent;

public class FilterContentAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Held by reference. The item count, options and titles are all read from it.
     */
    public List<SortData> sortList;

    public FilterContentAdapter(Context context, List<SortData> sortList) {
        this.context = context;
        this.sortList = sortList;
    }


    @Override
    public int getItemCount() {
        return sortList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ClassifyViewHolder classifyViewHolder = (ClassifyViewHolder) holder;
        final List<SortData.DataEntity> selectList = sortList.get(position).getSelect();
        // This returns before the grid and the title are set, so a category without an option list
        // leaves its row unchanged.
        if (selectList == null) return;
        SortData data = sortList.get(position);
        int sortid = data.getSortid();
        int kindid = data.getKindid();
        boolean default_select = false;
        // The category ids are copied onto each option so that the entity posted in the event
        // carries them.
        for(int i = 0;i<selectList.size();i++){
            SortData.DataEntity d = selectList.get(i);
            d.setSortid(sortid);
            d.setKindid(kindid);
            if (d.isSelect()){
                default_select = true;
            }
        }
        // Falls back to the first option when none is marked. For example, options A, B and C with
        // none selected end up with A selected, while A, B and C with B selected stay unchanged.
        if(!default_select && !selectList.isEmpty()){
            selectList.get(0).setSelect(true);
        }
        // A new inner adapter and layout manager are created on every bind of the row.
        FilterSelectAdapter selectAdapter = new FilterSelectAdapter(context, selectList);
        //设置selectRecycler的布局
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        classifyViewHolder.selectRecycler.setLayoutManager(layoutManager);
        //setting adapter
        classifyViewHolder.selectRecycler.setAdapter(selectAdapter);
        // With no item animator, the full redraw after a click happens without change animations.
        classifyViewHolder.selectRecycler.setItemAnimator(null);
        selectAdapter.setListener(new FilterSelectAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int pos) {
                TextView v = (TextView) view;
                // Walks all options, selecting the tapped one and clearing every other one. For
                // example, with B selected, tapping C at pos 2 clears A and B, selects and styles
                // C, posts the event and redraws the grid. Tapping an option that is already
                // selected returns when the loop reaches it, with no event and no redraw. Any
                // options before it have already been cleared by then.
                for (int i = 0; i < selectList.size(); i++) {
                    SortData.DataEntity e = selectList.get(i);
                    if (i == pos) {
                        if (e.isSelect()) {
                            return;
                        } else {
                            // The tapped view is styled right away, before the redraw rebinds it
                            // from the entity's flag.
                            v.setTextColor(ConfigHelper.getColorMainInt(context));
                            v.setBackground(ResourcesHelper.getSkinDrawableByAppResId(context, R.drawable.single_select_selected));
                            e.setSelect(true);
                            FilterSelectEvent event = new FilterSelectEvent();
                            event.setType("fliter_select");
                            event.setData(e);
                            MyApplication.getBus().post(event);
                        }
                    } else {
                        e.setSelect(false);
                    }
                }
                selectAdapter.notifyDataSetChanged();
            }
        });
        classifyViewHolder.titleView.setText(sortList.get(position).getName());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_filter_content, viewGroup, false);
        return new ClassifyViewHolder(view);
    }

    public class ClassifyViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public RecyclerView selectRecycler;

        public ClassifyViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_classify_name);
            selectRecycler = itemView.findViewById(R.id.rv_select);
        }
    }
}
