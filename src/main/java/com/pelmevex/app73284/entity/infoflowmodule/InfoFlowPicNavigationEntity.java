package com.pelmevex.app73284.entity.infoflowmodule;

/**
 * Module "picture navigation" of an info flow. No screen reads its fields yet.
 */
public class InfoFlowPicNavigationEntity {
}
