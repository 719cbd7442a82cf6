/*
 * The outer class has no fields and only scopes the nested DataBean. DataBean pairs a kindid with
 * a list of MultiLevelEntity options, and both classes are Serializable.
 */
package com.cyrofen.base.entity.forum;

import java.io.Serializable;
import java.util.List;

/**
 * A classify field of a post.
 */
public class SortTypeEntity implements Serializable {
    public static class DataBean implements Serializable {
        private int kindid;
        /**
         * The option list is null until set; the setter stores the given list itself.
         */
        private List<MultiLevelEntity> select;

        public int getKindid() {
            return kindid;
        }

        public void setKindid(int kindid) {
            this.kindid = kindid;
        }

        public List<MultiLevelEntity> getSelect() {
            return select;
        }

        public void setSelect(List<MultiLevelEntity> select) {
            this.select = select;
        }
    }
}
