package com.pelmevex.app73284.activity.infoflowmodule;

import android.content.Context;
import android.view.View;

import com.cyrofen.base.entity.gdt.GdtAdEntity;
import com.pelmevex.app73284.activity.infoflowmodule.viewholder.BaseView;

/**
 * Info-flow module: a Tencent GDT ad slot (module 501), shown only when the app turns GDT ads on (R.bool.open_gdt).
 * Without the GDT SDK no ad fills the slot: its row shows the GDT ad id it asks for. removeListener is the list's
 * way to drop a slot whose ad fails.
 */
public class InfoFlowGdtAdapter extends InfoFlowModuleAdapter<GdtAdEntity, InfoFlowGdtAdapter.ViewHolder> {
    /**
     * Takes an ad module (and, when rangeCount is above 0, the module after it) out of the list.
     */
    public interface RemoveListener {
        void onRemove(int index, int rangeCount);
    }

    /**
     * @param adSize the ad's size as "w_h" ("5_5")
     * @param line   the module's line setting
     */
    public InfoFlowGdtAdapter(Context context, GdtAdEntity entity, String adSize, int line, RemoveListener removeListener) {
        super(context, entity, 501);
    }

    public GdtAdEntity getAdEntity() {
        return entity;
    }

    @Override
    protected String title() {
        return entity.getAndroid_ad_id();
    }

    @Override
    protected ViewHolder createHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    public static class ViewHolder extends BaseView {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
