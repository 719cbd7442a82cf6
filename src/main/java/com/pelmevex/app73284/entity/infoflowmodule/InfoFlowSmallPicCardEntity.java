package com.pelmevex.app73284.entity.infoflowmodule;

/**
 * Module "small picture card" of an info flow. No screen reads its fields yet.
 */
public class InfoFlowSmallPicCardEntity {
}
