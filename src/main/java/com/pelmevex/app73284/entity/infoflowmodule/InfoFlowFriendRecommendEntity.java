package com.pelmevex.app73284.entity.infoflowmodule;

/**
 * Module "recommended friends" of an info flow. No screen reads its fields yet.
 */
public class InfoFlowFriendRecommendEntity {
}
