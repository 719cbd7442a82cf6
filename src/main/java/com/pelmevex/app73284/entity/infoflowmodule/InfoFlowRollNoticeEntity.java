package com.pelmevex.app73284.entity.infoflowmodule;

/**
 * Module "rolling notice" of an info flow. No screen reads its fields yet.
 */
public class InfoFlowRollNoticeEntity {
}
