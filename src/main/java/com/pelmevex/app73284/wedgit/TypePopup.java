/*
 * Fills the options of the base OptionPopup from the types given to setData, marking each one with
 * its selection flag. A tap on an option posts a TypeSelectEvent with that type's id on
 * DefaultBus.
 */
package com.pelmevex.app73284.wedgit;

import android.app.Activity;

import com.cyrofen.base.util.DefaultBus;
import com.wangjing.dbhelper.model.TypesBean;

import java.util.ArrayList;
import java.util.List;

import event.TypeSelectEvent;

/**
 * The forum page's theme-type picker: choosing a type posts a TypeSelectEvent.
 */
public class TypePopup extends OptionPopup {
    private List<TypesBean> types = new ArrayList<>();

    public TypePopup(Activity activity) {
        super(activity);
    }

    public void setData(List<TypesBean> types) {
        this.types = types;
    }

    @Override
    void fill() {
        // There is one option per type, in list order.
        for (final TypesBean type : types) {
            addOption(type.getTypename(), type.isSelect(), v -> {
                TypeSelectEvent event = new TypeSelectEvent();
                event.setTypeId(type.getTypeid());
                DefaultBus.post(event);
            });
        }
    }
}
