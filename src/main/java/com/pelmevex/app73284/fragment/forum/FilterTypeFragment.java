/*
 * Placeholder page that shows, as text, the position it was created with. newInstance stores the
 * position under "POSITION". init hides the loading view and writes the number into tv_text, so
 * position 3 displays "3".
 */
package com.pelmevex.app73284.fragment.forum;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.pelmevex.app73284.R;
import com.cyrofen.base.BaseFragment;

public class FilterTypeFragment extends BaseFragment {
    @BindView(R.id.tv_text)
    TextView tv_text;

    public static FilterTypeFragment newInstance(int position) {
        FilterTypeFragment fragment = new FilterTypeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("POSITION", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_filter_type;
    }

    @Override
    public void init() {
        // Nothing is loaded here, so the loading view is dismissed straight away.
        loadingView.dismissLoadingView();


        // If there are no arguments, the TextView keeps whatever text the layout gives it.
        if (getArguments() != null) {
            int position = getArguments().getInt("POSITION");
            String text = "" + position;
            tv_text.setText(text);
        }

    }
}
