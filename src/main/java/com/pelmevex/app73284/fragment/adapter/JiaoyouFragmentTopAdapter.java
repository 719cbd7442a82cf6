/*
 * Builds the top section of the dating screen from module items. createModules turns each item of
 * type 2108 into a JiaoyouFragmentNoticeAdapter, but only while the "show_meet_notice" preference
 * is true, and removeNoticeAdapter takes the first such module out again.
 */
package com.pelmevex.app73284.fragment.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app73284.entity.home.DatingAnnouncementEntity;
import com.pelmevex.app73284.base.module.BaseQfDelegateAdapter;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.module.base.QfModuleAdapter;

import storage.SpHelper;

import java.util.List;

public class JiaoyouFragmentTopAdapter extends BaseQfDelegateAdapter {

    public JiaoyouFragmentTopAdapter(Context context, RecyclerView.RecycledViewPool viewPool, VirtualLayoutManager layoutManager) {
        super(context, viewPool, layoutManager);
    }

    public void removeNoticeAdapter() {
        // Only the first notice module found is removed; an empty or null result leaves the
        // adapter unchanged.
        List noticeAdapterItem = getModulesByType(JiaoyouFragmentNoticeAdapter.class);
        if (noticeAdapterItem != null && noticeAdapterItem.size() > 0) {
            removeQfAdapter((QfModuleAdapter) noticeAdapterItem.get(0));
        }
    }

    @Override
    public void createModules(List<QfModuleAdapter> list, ModuleItemEntity data) {
        // The preference defaults to true, so the notice appears until something stores false;
        // items of other types add nothing here.
        if (SpHelper.getInstance().getBoolean("show_meet_notice", true)) {
            // 交友公告
            if (data.getType() == 2108) {
                DatingAnnouncementEntity entity = (DatingAnnouncementEntity) parseData(data.getData(), DatingAnnouncementEntity.class);
                // A null parse result means no notice module is added for this item.
                if (entity != null) {
                    JiaoyouFragmentNoticeAdapter adapter = new JiaoyouFragmentNoticeAdapter(context, entity);
                    list.add(adapter);
                }
            }
        }
    }
}
