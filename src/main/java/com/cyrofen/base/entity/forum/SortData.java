/*
 * A filter holds its name, its two ids and a list of nested DataEntity options. Each option
 * repeats sortid and kindid and carries its own select flag, so the chosen state lives in the
 * options, not in the filter.
 */
package com.cyrofen.base.entity.forum;

import java.util.List;

/**
 * One classify filter of a board with its options.
 */
public class SortData {
    private String name;
    private int sortid;
    private int kindid;
    /**
     * The outer select is a list of options, while DataEntity.select is a boolean flag. The two
     * share a name but differ in type. This list is null until set.
     */
    private List<DataEntity> select;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSortid() {
        return sortid;
    }

    public void setSortid(int sortid) {
        this.sortid = sortid;
    }

    public int getKindid() {
        return kindid;
    }

    public void setKindid(int kindid) {
        this.kindid = kindid;
    }

    public List<DataEntity> getSelect() {
        return select;
    }

    public void setSelect(List<DataEntity> select) {
        this.select = select;
    }

    /**
     * One option of the filter. Its sortid and kindid are set on their own and are not copied from
     * the enclosing SortData.
     */
    public static class DataEntity {
        private int sortid;
        private int kindid;
        private String content;
        /**
         * This is a primitive boolean, so a new option starts unselected until setSelect(true) is
         * called.
         */
        private boolean select;

        public int getSortid() {
            return sortid;
        }

        public void setSortid(int sortid) {
            this.sortid = sortid;
        }

        public int getKindid() {
            return kindid;
        }

        public void setKindid(int kindid) {
            this.kindid = kindid;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
