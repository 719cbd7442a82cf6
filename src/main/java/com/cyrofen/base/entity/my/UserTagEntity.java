package com.cyrofen.base.entity.my;

import java.util.List;

/**
 * The authentication groups of a user.
 */
public class UserTagEntity {
    private List<GroupsBean> groups;

    public List<GroupsBean> getGroups() {
        return groups;
    }

    public void setGroups(List<GroupsBean> groups) {
        this.groups = groups;
    }

    /** One authentication group (e.g. a verified identity) shown as a badge. */
    public static class GroupsBean {
        private String name;
        private String icon;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }
}
