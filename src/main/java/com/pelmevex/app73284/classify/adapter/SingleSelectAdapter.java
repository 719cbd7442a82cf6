/*
 * Shows a list of plain strings, one per row, in the layout's tv_content view.
 */
package com.pelmevex.app73284.classify.adapter;

import com.pelmevex.app73284.R;
import com.pelmevex.app73284.base.BaseRecyclerViewAdapterHelper.BaseQuickAdapter;
import com.cyrofen.qfui.recycleview.adapter.BaseViewHolder;

import java.util.List;

public class SingleSelectAdapter extends BaseQuickAdapter<String> {

    public SingleSelectAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        // The string is shown unchanged, with no empty check.
        helper.setText(R.id.tv_content, item);
    }
}
