package com.cyrofen.base.entity.reward;

/**
 * reward/reward: the gold the user has left after the reward.
 */
public class RewardResultEntity {
    private int gold;

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }
}
