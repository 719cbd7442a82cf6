/*
 * Shows tags from a shared list of types, drawing the selected one in a highlight colour and the
 * rest in grey. A tap marks only the tapped type as selected on the entities themselves, then
 * redraws all tags and passes the tapped type id to the listener. The selection lives in the list,
 * so it survives rebinding.
 */
package com.pelmevex.app73284.newforum.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.BaseView;
import com.cyrofen.base.business.newforum.GetDataListener;
import com.wangjing.dbhelper.model.TypesBean;
import com.wangjing.utilslibrary.DensityUtil;

import java.util.List;

/**
 * The theme-type tags of the post editor: one can be selected; its type id goes to the listener.
 */
public class TypesBeanAdapter extends RecyclerView.Adapter<BaseView> {
    private final List<TypesBean> types;
    private final GetDataListener<Integer> listener;

    public TypesBeanAdapter(List<TypesBean> types, GetDataListener<Integer> listener) {
        this.types = types;
        this.listener = listener;
    }

    @NonNull
    @Override
    public BaseView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView tag = new TextView(parent.getContext());
        int padding = DensityUtil.dp2px(parent.getContext(), 8);
        // Vertical padding is half the horizontal: 8 dp on the sides, 4 dp above and below.
        tag.setPadding(padding, padding / 2, padding, padding / 2);
        return new BaseView(tag);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseView holder, int position) {
        final TypesBean type = types.get(position);
        TextView tag = (TextView) holder.itemView;
        tag.setText(type.getTypename());
        // Both colours are ARGB with full alpha.
        tag.setTextColor(type.isSelect() ? 0xFF15BFFF : 0xFF666666);
        tag.setOnClickListener(v -> {
            for (TypesBean other : types) {
                // Compares by identity, so exactly one entity is left selected even if two share
                // an id.
                other.setSelect(other == type);
            }
            notifyDataSetChanged();
            // The listener is called without a null check, so it must be given.
            listener.getData(type.getTypeid());
        });
    }

    @Override
    public int getItemCount() {
        return types.size();
    }
}
