package com.pelmevex.app73284.entity.infoflowmodule;

/**
 * Module "hot videos" of an info flow. No screen reads its fields yet.
 */
public class InfoFlowHotVideoEntity {
}
