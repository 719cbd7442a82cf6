/*
 * Shows a tribe feed by giving HomeInfoFlowFragment its own request and adapter. withTid stores
 * "tid" and "is_in_tab"; request() reads the tid back and calls TribeApi.getTribeIndex with the
 * page and cursor that the parent's paging supplies. The adapter keeps every module the parent
 * info-flow adapter builds. It also appends a TribesAdapter for each module item of type 130 whose
 * data parses into a tribe list. Each row of that module opens DangZhiBuActivity with the tribe's
 * direct link as the intent data.
 */
package com.pelmevex.app73284.fragment.circle;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.module.base.QfModuleAdapter;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.infoflowmodule.InfoFlowModuleAdapter;
import com.pelmevex.app73284.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.pelmevex.app73284.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app73284.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app73284.entity.ZhiBuEntity;
import com.pelmevex.app73284.entity.ZhiBuResponseEntity;
import com.pelmevex.app73284.fragment.home.HomeInfoFlowFragment;

import java.util.ArrayList;
import java.util.List;

import app.api.TribeApi;
import network.RetrofitManager;
import retrofit2.Call;

/**
 * A tribe's page (the user's own tribe, or the one of [tid]): its feed (tribe/index), paged by cursor. Without a tribe
 * the server sends the tribes (module type {@link #TYPE_TRIBES}); a tap on one opens its page, DangZhiBuActivity.
 */
public class DangZhiBuFragment extends HomeInfoFlowFragment {
    /** The module of the tribes list; its data is a ZhiBuResponseEntity. */
    public static final int TYPE_TRIBES = 130;

    /** The signed-in user's tribe; [inTab]: shown as a bottom tab. */
    public static DangZhiBuFragment newInstance(boolean inTab) {
        // A tid of 0 selects the signed-in user's own tribe.
        return newInstanceWithTid(0, inTab);
    }

    public static DangZhiBuFragment newInstanceWithTid(int tid, boolean inTab) {
        return withTid(new DangZhiBuFragment(), tid, inTab);
    }

    /**
     * Generic so that subclasses such as ZhiBuListFragment get the same argument keys and their
     * own type back; request() reads "tid" from these arguments, so instances should be created
     * through here.
     */
    static <F extends DangZhiBuFragment> F withTid(F fragment, int tid, boolean inTab) {
        Bundle args = new Bundle();
        args.putInt("tid", tid);
        args.putBoolean("is_in_tab", inTab);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Call<BaseEntity<ModuleDataEntity.DataEntity>> request(int page, String cursor) {
        // The page is sent as text, and the cursor is passed through exactly as the parent gives
        // it.
        return RetrofitManager.getInstance().create(TribeApi.class)
                .getTribeIndex(getArguments().getInt("tid"), "", String.valueOf(page), cursor);
    }

    @Override
    public BaseQfDelegateAdapter createAdapter() {
        return new InfoFlowDelegateAdapter(context, recyclerView.getRecycleView().getRecycledViewPool(), recyclerView.getmLayoutManager(), getChildFragmentManager()) {
            @Override
            public void createModules(List<QfModuleAdapter> modules, ModuleItemEntity moduleItem) {
                // The parent's modules are created first, so the tribes module is appended after
                // them for the same item.
                super.createModules(modules, moduleItem);
                // Data is parsed only for type 130; any other type gives null and adds nothing.
                ZhiBuResponseEntity tribes = moduleItem.getType() == TYPE_TRIBES ? parseData(moduleItem.getData(), ZhiBuResponseEntity.class) : null;
                // A response without a list is skipped, so lines() and bindData never walk a null
                // list.
                if (tribes != null && tribes.list != null) {
                    modules.add(new TribesAdapter(context, tribes).setLine(moduleItem.getLine()));
                }
            }
        };
    }

    /** The tribes, one line each (name, members); a line opens that tribe's page with the tribe's link (its tid). */
    static class TribesAdapter extends InfoFlowModuleAdapter<ZhiBuResponseEntity, BaseView> {
        TribesAdapter(Context context, ZhiBuResponseEntity tribes) {
            super(context, tribes, TYPE_TRIBES);
        }

        @Override
        protected BaseView createHolder(View itemView) {
            return new BaseView(itemView);
        }

        @Override
        protected String title() {
            return entity.title;
        }

        @Override
        protected List<String> lines() {
            List<String> lines = new ArrayList<>();
            // One line per tribe: name, two spaces, then score and unit with no gap between them;
            // for example, name "Alpha", score 12 and unit "pts" give "Alpha  12pts".
            for (ZhiBuEntity tribe : entity.list) {
                lines.add(tribe.name + "  " + tribe.score + tribe.unit);
            }
            return lines;
        }

        @Override
        public void bindData(BaseView holder, int position, int offsetTotal) {
            // Child i of ll_module_items is paired with entity.list entry i, so the rows must be
            // in list order and no more numerous than the list.
            super.bindData(holder, position, offsetTotal);
            ViewGroup lines = holder.itemView.findViewById(R.id.ll_module_items);
            for (int i = 0; i < lines.getChildCount(); i++) {
                // The link is parsed once per row and captured by that row's listener.
                Uri link = Uri.parse(entity.list.get(i).direct);
                lines.getChildAt(i).setOnClickListener(v -> context.startActivity(new Intent(context, DangZhiBuActivity.class).setData(link)));
            }
        }
    }
}
