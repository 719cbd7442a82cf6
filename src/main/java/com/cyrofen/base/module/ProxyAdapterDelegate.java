package com.cyrofen.base.module;

import com.cyrofen.base.entity.follow.InfoFollowEntity;
import com.cyrofen.base.module.base.QfModuleAdapter;
import com.qianfan.module.adapter.a_121.InfoFlowPaiAdapter;

import java.util.Iterator;
import java.util.List;

/**
 * An info-flow delegate adapter as its post cards see it: they ask it to refresh, to drop a deleted
 * post (by its side id) and to drop every card of a user just put on the blacklist.
 */
public interface ProxyAdapterDelegate {

    List<QfModuleAdapter> getModules();

    void delegateNotifyDataSetChanged();

    /** Removes the post card of side id sideId. */
    void deletePai(int sideId);

    /** Removes every card of user id. */
    void deleteUserWithId(int id);

    /** The post card of side id sideId among delegate's modules, or null. */
    default InfoFlowPaiAdapter findPaiAdapterBySideId(ProxyAdapterDelegate delegate, int sideId) {
        for (QfModuleAdapter adapter : delegate.getModules()) {
            if (adapter instanceof InfoFlowPaiAdapter && ((InfoFlowPaiAdapter) adapter).getData().getId() == sideId) {
                return (InfoFlowPaiAdapter) adapter;
            }
        }
        return null;
    }

    /** Drops from modules every post card (follow or post module) whose author is uid. */
    default void deleteWithUserId(List<QfModuleAdapter> modules, int uid) {
        for (Iterator<QfModuleAdapter> it = modules.iterator(); it.hasNext(); ) {
            Object data = it.next().getData();
            if (data instanceof InfoFollowEntity && ((InfoFollowEntity) data).getUser_id() == uid) {
                it.remove();
            }
        }
    }
}
