/*
 * Holds the reply as a list of pairs, each tying a huanxin_group_id to a group_id.
 */
package com.pelmevex.app73284.qfim.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of chatgroup/im-group-ids: for each former (Easemob) group id asked for, the app's IM
 * group id.
 */
public class GroupIdsEntity {
    /**
     * Starts empty, so an unset reply reads as no entries rather than null, though setList can
     * still store null.
     */
    private List<GroupIdEntity> list = new ArrayList<>();

    public List<GroupIdEntity> getList() {
        return list;
    }

    public void setList(List<GroupIdEntity> list) {
        this.list = list;
    }

    /**
     * One pair, with both ids held as strings.
     */
    public static class GroupIdEntity {
        private String huanxin_group_id;
        private String group_id;

        public String getHuanxin_group_id() {
            return huanxin_group_id;
        }

        public void setHuanxin_group_id(String huanxin_group_id) {
            this.huanxin_group_id = huanxin_group_id;
        }

        public String getGroup_id() {
            return group_id;
        }

        public void setGroup_id(String group_id) {
            this.group_id = group_id;
        }
    }
}
