/*
 * Binds category search results in a BaseQuickAdapter list, one row per SearchCategoriesEntity
 * showing its name and its formatted total.
 */
package com.pelmevex.app73284.classify.adapter;

import com.pelmevex.app73284.R;
import com.pelmevex.app73284.base.BaseRecyclerViewAdapterHelper.BaseQuickAdapter;
import com.cyrofen.qfui.recycleview.adapter.BaseViewHolder;
import com.pelmevex.app73284.classify.entity.SearchCategoriesEntity;

import java.text.DecimalFormat;
import java.util.List;

public class SearchClassifyAdapter extends BaseQuickAdapter<SearchCategoriesEntity> {

    public SearchClassifyAdapter(int layoutResId, List<SearchCategoriesEntity> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, SearchCategoriesEntity item) {
        baseViewHolder.setText(R.id.tv_content, item.getName());
        int total = item.getTotal();
        // Groups digits by thousands, so a total of 1234567 becomes 1,234,567 with the default
        // locale's separator before it goes into the classify_num string.
        DecimalFormat df = new DecimalFormat("###,###");
        baseViewHolder.setText(R.id.tv_total, baseViewHolder.itemView.getResources().getString(R.string.classify_num, df.format(total)));

    }
}
