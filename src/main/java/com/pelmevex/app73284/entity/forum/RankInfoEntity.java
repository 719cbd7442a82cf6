package com.pelmevex.app73284.entity.forum;

/**
 * A page of the reward ranking. No screen reads its fields yet.
 */
public class RankInfoEntity {
}
