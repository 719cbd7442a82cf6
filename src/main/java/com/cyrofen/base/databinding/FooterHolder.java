package com.cyrofen.base.databinding;

import android.view.View;

import com.cyrofen.base.BaseView;
import com.pelmevex.app73284.R;

/**
 * The list footer (item_footer): 1103 loading, 1104 tap to load more, 1105 no more, 1106 failed (tap to retry),
 * 1107 hidden.
 */
public class FooterHolder extends BaseView {
    public final View footerView;

    public interface OnFooterClickListener {
        void onFooterClick();
    }

    public FooterHolder(View itemView) {
        super(itemView);
        footerView = itemView;
    }

    public void setState(int state) {
        setVisible(R.id.pro_footer, state == 1103);
        setVisible(R.id.tv_footer_loadmore, state == 1104);
        setVisible(R.id.tv_footer_nomore, state == 1105);
        setVisible(R.id.tv_footer_again, state == 1106);
    }
}
