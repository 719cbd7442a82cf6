/*
 * Picture grid module. Its entity is a ModuleItemBaseData that wraps the same item type as the
 * picture mix module, and the row lists the titles of those items.
 */
package com.pelmevex.app73284.activity.infoflowmodule;

import android.content.Context;
import android.view.View;

import com.pelmevex.app73284.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app73284.entity.infoflowmodule.InfoFlowPictureMixEntity;
import com.pelmevex.app73284.entity.infoflowmodule.base.ModuleItemBaseData;

import java.util.List;

/**
 * Info-flow module: picture grid (module 210).
 */
public class InfoFlowPictureMixGridAdapter extends InfoFlowModuleAdapter<ModuleItemBaseData<InfoFlowPictureMixEntity.ItemsBean>, BaseView> {
    public InfoFlowPictureMixGridAdapter(Context context, ModuleItemBaseData<InfoFlowPictureMixEntity.ItemsBean> entity) {
        // The view type 210 keeps grid rows apart from the picture mix rows of type 203, even
        // though both use the same item type.
        super(context, entity, 210);
    }

    @Override
    protected List<String> lines() {
        // Uses the same titles() helper as the picture mix module, fed here from the wrapper's
        // items.
        return titles(entity.getItems());
    }

    @Override
    protected BaseView createHolder(View itemView) {
        return new BaseView(itemView);
    }
}
