/*
 * Cloud ad slot module. It passes the ad entity and view type 510 to InfoFlowModuleAdapter and
 * uses a plain BaseView holder.
 */
package com.pelmevex.app73284.activity.infoflowmodule;

import android.content.Context;
import android.view.View;

import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app73284.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app73284.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app73284.entity.cloudad.SmartCloudAdEntity;

/**
 * Info-flow module: cloud ad slot (module 510).
 */
public class SmartCloudAdapter extends InfoFlowModuleAdapter<SmartCloudAdEntity, BaseView> {
    public SmartCloudAdapter(Context context, SmartCloudAdEntity entity, BaseQfDelegateAdapter delegateAdapter, ModuleItemEntity moduleItem) {
        // Only the context, the entity and the view type 510 reach the base adapter.
        super(context, entity, 510);
    }

    @Override
    protected BaseView createHolder(View itemView) {
        return new BaseView(itemView);
    }
}
