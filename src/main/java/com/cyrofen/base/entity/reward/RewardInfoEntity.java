package com.cyrofen.base.entity.reward;

import com.cyrofen.base.entity.common.CommonUserEntity;

/**
 * reward/user-info: the user to be rewarded, and the gold the current user holds.
 */
public class RewardInfoEntity {
    private CommonUserEntity user;
    private int my_gold;

    public CommonUserEntity getUser() {
        return user;
    }

    public void setUser(CommonUserEntity user) {
        this.user = user;
    }

    public int getMy_gold() {
        return my_gold;
    }

    public void setMy_gold(int my_gold) {
        this.my_gold = my_gold;
    }
}
