/*
 * Models a three-level reply. The top object holds ret, text and a DataEntity, which holds a list
 * of ForumsEntity, and each ForumsEntity holds a list of SubforumEntity. All levels are static
 * nested classes, so each can be created without an outer instance. Accessors only store and
 * return fields, lists included, without copying or null checks.
 */
package com.pelmevex.app73284.entity.forum;

import com.cyrofen.base.entity.forum.ThemeTypeEntity;

import java.util.List;

public class ResultAllForumEntity {

    /**
     * Stays null until set, so getData().getForums() throws NullPointerException on an object
     * whose data was never filled.
     */
    public DataEntity data;
    public int ret;
    public String text;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public static class DataEntity {
        /**
         * Null until set, and it may also be empty; a loop over getForums() has to handle both.
         */
        public List<ForumsEntity> forums;

        public List<ForumsEntity> getForums() {
            return forums;
        }

        public void setForums(List<ForumsEntity> forums) {
            this.forums = forums;
        }

        public static class ForumsEntity {

            /**
             * An int, while SubforumEntity.fid below is a String. Comparing a forum's fid with its
             * children's needs a conversion: 12 and "12" match only after String.valueOf or
             * Integer.parseInt.
             */
            public int fid;
            public String name;
            public int showextra;
            public List<SubforumEntity> subforum;
            /**
             * The only field in the tree with an initializer, so each forum starts unselected;
             * nothing here derives it from other fields.
             */
            public boolean isSelected = false;

            public int getFid() {
                return fid;
            }

            public void setFid(int fid) {
                this.fid = fid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getShowextra() {
                return showextra;
            }

            public void setShowextra(int showextra) {
                this.showextra = showextra;
            }

            public List<SubforumEntity> getSubforum() {
                return subforum;
            }

            public void setSubforum(List<SubforumEntity> subforum) {
                this.subforum = subforum;
            }

            /**
             * The getter isSelected() and the setter setIsSelected don't share one bean property
             * name: by bean rules the first maps to selected and the second to isSelected.
             */
            public boolean isSelected() {
                return isSelected;
            }

            public void setIsSelected(boolean selected) {
                isSelected = selected;
            }

            /**
             * Has the same name, logo, isfavor, favors and fid fields as the top-level
             * SubForumEntity plus five more. The two types are unrelated, so one can't be passed
             * where the other is expected.
             */
            public static class SubforumEntity {

                public int default_order;
                public String name;
                public String logo;
                /**
                 * favors holds text and isfavor an int; this class sets neither from the other.
                 */
                public String favors;
                public int is_sort;
                public int is_skip;
                public ThemeTypeEntity type;
                public int isfavor;
                public String fid;
                public String url;

                public int getDefault_order() {
                    return default_order;
                }

                public void setDefault_order(int default_order) {
                    this.default_order = default_order;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getLogo() {
                    return logo;
                }

                public void setLogo(String logo) {
                    this.logo = logo;
                }

                public String getFavors() {
                    return favors;
                }

                public void setFavors(String favors) {
                    this.favors = favors;
                }

                public int getIs_sort() {
                    return is_sort;
                }

                public void setIs_sort(int is_sort) {
                    this.is_sort = is_sort;
                }

                public int getIs_skip() {
                    return is_skip;
                }

                public void setIs_skip(int is_skip) {
                    this.is_skip = is_skip;
                }

                public ThemeTypeEntity getType() {
                    return type;
                }

                public void setType(ThemeTypeEntity type) {
                    this.type = type;
                }

                public int getIsfavor() {
                    return isfavor;
                }

                public void setIsfavor(int isfavor) {
                    this.isfavor = isfavor;
                }

                public String getFid() {
                    return fid;
                }

                public void setFid(String fid) {
                    this.fid = fid;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }
        }
    }
}
