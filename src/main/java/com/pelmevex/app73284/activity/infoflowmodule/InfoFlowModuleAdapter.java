package com.pelmevex.app73284.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.cyrofen.base.entity.infoflowmodule.InfoFlowListEntity;
import com.cyrofen.base.module.base.QfModuleAdapter;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app73284.entity.infoflowmodule.base.ModuleListData;
import com.pelmevex.app73284.util.NavigationUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * An info-flow module shown as one row (layout item_info_flow_module): its title and one line per entry. The
 * data's title and entries come from ModuleListData unless a module says otherwise. A tap on the row opens its item,
 * a tap on an entry line that entry.
 *
 * @param <E>  the module's data
 * @param <VH> the module's row holder, made by createHolder
 */
public abstract class InfoFlowModuleAdapter<E, VH extends RecyclerView.ViewHolder> extends QfModuleAdapter<E, VH> {
    protected final Context context;
    protected E entity;
    private final int viewType;

    /**
     * @param viewType this module's row type, unique among the modules of a list
     */
    protected InfoFlowModuleAdapter(Context context, E entity, int viewType) {
        this.context = context;
        this.entity = entity;
        this.viewType = viewType;
    }

    protected abstract VH createHolder(View itemView);

    protected String title() {
        return entity instanceof ModuleListData ? ((ModuleListData) entity).getTitle() : null;
    }

    protected List<String> lines() {
        return entity instanceof ModuleListData ? titles(((ModuleListData) entity).getItems()) : null;
    }

    /** The pictures shown under the entry lines; a module without pictures has none. */
    protected List<String> images() {
        return null;
    }

    protected static List<String> titles(List<? extends ModuleListData.Item> items) {
        List<String> lines = new ArrayList<>();
        if (items != null) {
            for (ModuleListData.Item item : items) {
                lines.add(item.getTitle());
            }
        }
        return lines;
    }

    @Override
    public E getData() {
        return entity;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(LayoutInflater.from(context).inflate(R.layout.item_info_flow_module, parent, false));
    }

    @Override
    public void bindData(@NonNull VH holder, int position, int offsetTotal) {
        BaseView.render(holder.itemView, title(), lines());
        BaseView.pictures(holder.itemView, images());
        holder.itemView.setOnClickListener(v -> open());
        // each entry line of a module opens its own direct link
        List<ModuleListData.Item> items = entity instanceof ModuleListData ? ((ModuleListData) entity).getItems() : null;
        ViewGroup list = holder.itemView.findViewById(R.id.ll_module_items);
        for (int i = 0; items != null && i < items.size() && i < list.getChildCount(); i++) {
            String direct = items.get(i).getDirect();
            list.getChildAt(i).setOnClickListener(v -> NavigationUtils.openUrlWithLogin(context, direct, false));
        }
    }

    /**
     * Opens the row's post as a link opens: a pai post its detail, a thread its page, else its direct link. A module
     * of several entries has no one item to open: its entry lines open theirs (bindData).
     */
    private void open() {
        if (entity instanceof InfoFlowListEntity) {
            InfoFlowListEntity post = (InfoFlowListEntity) entity;
            if (post.getSide_id() > 0) {
                NavigationUtils.navToMessageTarget(context, 2, post.getSide_id(), 0, null, null);
            } else if (post.getTid() > 0) {
                NavigationUtils.navToMessageTarget(context, 1, post.getTid(), 0, null, null);
            } else {
                NavigationUtils.openUrlWithLogin(context, post.getDirect(), false);
            }
        }
    }
}
