/*
 * Post row that shows at most one picture. It reuses the no-picture post row and changes only its
 * view type and its picture cap.
 */
package com.pelmevex.app73284.activity.infoflowmodule;

import android.content.Context;

import com.cyrofen.base.entity.infoflowmodule.InfoFlowListEntity;
import com.cyrofen.base.module.base.QfModuleAdapter;
import com.pelmevex.app73284.base.module.BaseQfDelegateAdapter;

import java.util.List;

/**
 * Info-flow module: post with one picture (module 112).
 */
public class InfoFlowOneImageAdapter extends InfoFlowNoImageAdapter {
    public InfoFlowOneImageAdapter(Context context, InfoFlowListEntity entity, BaseQfDelegateAdapter delegateAdapter, List<QfModuleAdapter> modules) {
        // With a cap of 1, images() keeps only the first picture: 4 pictures give a list of 1, and
        // null pictures give an empty list.
        super(context, entity, 112, 1);
    }
}
