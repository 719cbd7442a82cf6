package com.pelmevex.app73284.entity.infoflowmodule;

/**
 * Module "make friends" of an info flow. No screen reads its fields yet.
 */
public class InfoFlowMakeFriendEntity {
}
