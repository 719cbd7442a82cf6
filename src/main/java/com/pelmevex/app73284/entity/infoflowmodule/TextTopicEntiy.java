package com.pelmevex.app73284.entity.infoflowmodule;

/**
 * Module "text topics" of an info flow. No screen reads its fields yet.
 */
public class TextTopicEntiy {
}
