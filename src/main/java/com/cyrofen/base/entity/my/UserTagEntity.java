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

    public static class GroupsBean {
    }
}
