/*
 * Holds the child views of one RecyclerView row, looking up only the pair that matches the view
 * type given: type 0 fills textView and view, type 1 fills textView2 and view2, and any other type
 * leaves all four null.
 */
package com.pelmevex.app73284.fragment.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app73284.R;

public class InfoViewHolder extends RecyclerView.ViewHolder {

    public TextView textView, textView2;
    public View view, view2;

    public InfoViewHolder(View itemView, int type) {
        super(itemView);

        switch (type) {
            case 0:
                textView = itemView.findViewById(R.id.tv);
                view = itemView.findViewById(R.id.view);
                break;

            case 1:
                textView2 = itemView.findViewById(R.id.tv2);
                view2 = itemView.findViewById(R.id.view2);
                break;
        }
    }
}
