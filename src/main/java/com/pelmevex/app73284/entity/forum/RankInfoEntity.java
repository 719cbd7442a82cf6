/*
 * One page of the reward ranking. RankItem pairs a RankUser with a gold amount, and RankUser holds
 * an id and a nickname.
 */
package com.pelmevex.app73284.entity.forum;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of the reward ranking: who rewarded, and how much gold, highest first.
 */
public class RankInfoEntity {
    /**
     * Starts empty, so getList is non-null unless setList stores null. setList keeps the given
     * list without copying it.
     */
    private List<RankItem> list = new ArrayList<>();
    /**
     * Set separately from the list, so it can differ from list.size(), for example a page of 20
     * out of a larger total.
     */
    private int total;

    public List<RankItem> getList() {
        return list;
    }

    public void setList(List<RankItem> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class RankItem {
        private RankUser user;
        /**
         * Read as an int; a missing value stays 0.
         */
        private int gold;

        public RankUser getUser() {
            return user;
        }

        public void setUser(RankUser user) {
            this.user = user;
        }

        public int getGold() {
            return gold;
        }

        public void setGold(int gold) {
            this.gold = gold;
        }
    }

    public static class RankUser {
        private int user_id;
        private String nickname;

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }
}
