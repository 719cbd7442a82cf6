/*
 * Shows theme types as text chips. Selected chips are drawn in the skin's main colour with a
 * rounded border, and the others in white with no background. A tap marks that type selected and
 * posts a ThemeChangeEvent with its typeid on the app bus. The tap neither clears other types'
 * flags nor redraws, so the look changes only when the rows are next bound, for example through
 * replaceData.
 */
package com.pelmevex.app73284.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app73284.MyApplication;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.wedgit.TextSpaceView;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.wangjing.dbhelper.model.TypesBean;

import java.util.ArrayList;
import java.util.List;

import event.ThemeChangeEvent;

public class FilterThemeAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Owned by the adapter and filled only by copying in replaceData.
     */
    public List<TypesBean> types;

    public FilterThemeAdapter(Context context) {
        this.context = context;
        this.types = new ArrayList<>();
    }

    /**
     * Clears the list, copies in the new types and redraws all chips. A null list throws at
     * addAll, after the old types are already cleared.
     */
    public void replaceData(List<TypesBean> typesBeans) {
        types.clear();
        types.addAll(typesBeans);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ThemeViewHolder themeViewHolder = (ThemeViewHolder) holder;
        final TypesBean bean = types.get(position);
        themeViewHolder.textView.setText(bean.getTypename());
        // The spacing of 4 is applied on every bind through the TextSpaceView.
        themeViewHolder.textView.setSpacing(4);
        themeViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bean.setSelect(true);
                ThemeChangeEvent event = new ThemeChangeEvent();
                event.setTypeId(bean.getTypeid());
                event.setType("THEME_CHANGE");
                MyApplication.getBus().post(event);
            }
        });
        // Both branches set text colour and background, so recycled chips take on the right state.
        // A background resource of 0 removes the background entirely.
        if (bean.isSelect()) {
            // 主色文字,边框
            themeViewHolder.textView.setTextColor(ConfigHelper.getColorMainInt(context));
            themeViewHolder.itemView.setBackgroundResource(R.drawable.bg_radius_border);
        } else {
            // 白色字
            themeViewHolder.textView.setTextColor(context.getResources().getColor(R.color.white));
            themeViewHolder.itemView.setBackgroundResource(0);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ThemeViewHolder(LayoutInflater.from(context).inflate(R.layout.item_filter_theme, parent, false));
    }

    public class ThemeViewHolder extends RecyclerView.ViewHolder{
        public TextSpaceView textView;

        public ThemeViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_name);
        }
    }
}
