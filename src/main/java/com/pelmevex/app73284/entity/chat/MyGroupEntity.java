package com.pelmevex.app73284.entity.chat;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat groups the user is in.
 */
public class MyGroupEntity {
    /** One page of the groups (chatgroup/my-groups). */
    public static class MyGroupList {
        private List<MyGroupData> list = new ArrayList<>();

        public List<MyGroupData> getList() {
            return list;
        }

        public void setList(List<MyGroupData> list) {
            this.list = list;
        }

        /** A group: its name, its IM group id (group_id) and how many are in it. */
        public static class MyGroupData {
            private int id;
            private String name;
            private String group_id;
            private int member_num;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getGroup_id() {
                return group_id;
            }

            public void setGroup_id(String group_id) {
                this.group_id = group_id;
            }

            public int getMember_num() {
                return member_num;
            }

            public void setMember_num(int member_num) {
                this.member_num = member_num;
            }
        }
    }
}
