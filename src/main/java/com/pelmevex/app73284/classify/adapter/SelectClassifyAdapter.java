/*
 * Fills a list of categories from CategoryDetailEntity values, setting each row's name and loading
 * its logo image when one is given.
 */
package com.pelmevex.app73284.classify.adapter;

import com.pelmevex.app73284.R;
import com.pelmevex.app73284.base.BaseRecyclerViewAdapterHelper.BaseQuickAdapter;
import com.cyrofen.qfui.recycleview.adapter.BaseViewHolder;
import com.pelmevex.app73284.classify.entity.CategoryDetailEntity;

import android.widget.ImageView;

import com.wangjing.utilslibrary.StringUtils;

import java.util.List;

public class SelectClassifyAdapter extends BaseQuickAdapter<CategoryDetailEntity> {

    /**
     * The layout given here must contain tv_name and sdv_image, which convert looks up for every
     * row.
     */
    public SelectClassifyAdapter(int layoutResId, List<CategoryDetailEntity> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CategoryDetailEntity item) {
        helper.setText(R.id.tv_name, item.getName());
        // An empty logo skips loading and clears the image view.
        if (!StringUtils.isEmpty(item.getLogo())) {
            helper.setImageURI(R.id.sdv_image, item.getLogo());
        } else {
            ((ImageView) helper.getView(R.id.sdv_image)).setImageDrawable(null);
        }
    }
}
