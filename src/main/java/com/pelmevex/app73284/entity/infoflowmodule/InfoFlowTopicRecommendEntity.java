package com.pelmevex.app73284.entity.infoflowmodule;

/**
 * Module "recommended topics" of an info flow. No screen reads its fields yet.
 */
public class InfoFlowTopicRecommendEntity {
}
