/*
 * Renders a list of strings as padded grey chips: wrap-content TextViews with 10px margins.
 * setNames replaces the whole list and rebinds it, and a tap passes that chip's string to the
 * callback given at construction.
 */
package com.pelmevex.app73284.activity.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.BaseView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Suggested dating nicknames as chips; a tap hands the name to [onPick]. */
public class EditDatingNameAdapter extends RecyclerView.Adapter<BaseView> {
    private final Context context;
    private final Function1<String, Unit> onPick;
    /**
     * An owned list: setNames clears and refills it, so the caller's list can change afterwards
     * without affecting the chips.
     */
    private final List<String> names = new ArrayList<>();

    public EditDatingNameAdapter(Context context, Function1<String, Unit> onPick) {
        this.context = context;
        this.onPick = onPick;
    }

    public void setNames(List<String> list) {
        names.clear();
        // addAll needs a non-null list; an empty one leaves no chips.
        names.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    @NonNull
    @Override
    public BaseView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView chip = new TextView(context);
        chip.setPadding(30, 15, 30, 15);
        chip.setBackgroundColor(0xFFF2F2F2);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(10, 10, 10, 10);
        chip.setLayoutParams(params);
        return new BaseView(chip);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseView holder, int position) {
        String name = names.get(position);
        ((TextView) holder.itemView).setText(name);
        // The name is captured at bind time, so the tap reports exactly the text shown in this
        // chip.
        holder.itemView.setOnClickListener(v -> onPick.invoke(name));
    }
}
