/*
 * Binds a replaceable list of DebugBean rows to item_debug_detail_info through the ViewHolder's
 * title and content views. setData swaps in the list (null becomes an empty list) and rebinds
 * every row. onBindViewHolder decides, row by row, which text is shown and whether a tap copies
 * it.
 */
package com.pelmevex.app73284.activity.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app73284.R;
import com.pelmevex.app73284.entity.DebugBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the debug detail screen: title over content. A row that can be copied, or that carries a
 * code text (shown in place of its content), puts that text on the clipboard when tapped.
 */
public class DebugDetailInfoAdapter extends RecyclerView.Adapter<DebugDetailInfoAdapter.ViewHolder> {
    private final Context context;
    /**
     * Starts empty so getItemCount works before the first setData.
     */
    private List<DebugBean> data = new ArrayList<>();

    public DebugDetailInfoAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<DebugBean> list) {
        // The caller's list itself is kept, so changes the caller makes to it appear after the
        // next notify.
        data = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_debug_detail_info, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DebugBean bean = data.get(position);
        String code = bean.getQrCode();
        // A non-null code always wins over content. For example, code "A1" shows A1 and the
        // content is ignored.
        String shown = code != null ? code : bean.getContent();
        holder.title.setText(bean.getTitle());
        // The title is hidden when null or empty, so the content moves to the top.
        holder.title.setVisibility(bean.getTitle() == null || bean.getTitle().isEmpty() ? View.GONE : View.VISIBLE);
        holder.content.setText(shown);
        if (bean.isCanCopy() || code != null) {
            holder.itemView.setOnClickListener(v -> {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip is labelled with the title and holds exactly the shown text, which is
                // the code when there is one.
                clipboard.setPrimaryClip(ClipData.newPlainText(bean.getTitle(), shown));
                Toast.makeText(context, "已复制", Toast.LENGTH_SHORT).show();
            });
        } else {
            // Cleared so that a recycled holder from a copyable row stops copying.
            holder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView content;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_debug_title);
            content = itemView.findViewById(R.id.tv_debug_content);
        }
    }
}
