package com.pelmevex.app73284.activity.infoflowmodule;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.pelmevex.app73284.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app73284.entity.infoflowmodule.InfoFlowCountDownEntity;

/**
 * Info-flow module: count-down (module 2104).
 */
public class InfoFlowCountDownAdapter extends InfoFlowModuleAdapter<InfoFlowCountDownEntity, BaseView> {
    public InfoFlowCountDownAdapter(Context context, InfoFlowCountDownEntity entity, RemoveListener removeListener) {
        super(context, entity, 2104);
        this.removeListener = removeListener;
    }

    private final RemoveListener removeListener;

    /**
     * Takes the count-down module out of its list (BaseQfDelegateAdapter removes it by reference).
     */
    public interface RemoveListener {
        void onRemove(DelegateAdapter.Adapter adapter);
    }

    /**
     * A count-down whose end has passed takes itself out of the list.
     */
    @Override
    public void bindData(@NonNull BaseView holder, int position, int offsetTotal) {
        super.bindData(holder, position, offsetTotal);
        if (entity.getEnd_time() > 0 && entity.getEnd_time() * 1000 <= System.currentTimeMillis()) {
            holder.itemView.post(() -> removeListener.onRemove(this));
        }
    }

    @Override
    protected BaseView createHolder(View itemView) {
        return new BaseView(itemView);
    }
}
