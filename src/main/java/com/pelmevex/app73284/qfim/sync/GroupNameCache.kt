/*
 * Holds an optional string-to-string map for group ids, returning an empty string when the map is
 * unset or lacks the id.
 */
package com.pelmevex.app73284.qfim.sync

/**
 * 环信群id映射缓存
 */
object GroupNameCache {

    var groupNames: Map<String, String>? = null

    fun getGroupName(emGroupId: String): String {
        if (groupNames != null && groupNames!!.containsKey(emGroupId)) {
            return groupNames!![emGroupId]!!
        }
        return ""
    }

}
