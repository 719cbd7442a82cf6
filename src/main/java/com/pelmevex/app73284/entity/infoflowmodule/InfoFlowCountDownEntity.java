package com.pelmevex.app73284.entity.infoflowmodule;

/**
 * Module "count down" of an info flow. No screen reads its fields yet.
 */
public class InfoFlowCountDownEntity {
}
