package com.cyrofen.base.entity.reward;

public class RewardInfoEntity {
}
