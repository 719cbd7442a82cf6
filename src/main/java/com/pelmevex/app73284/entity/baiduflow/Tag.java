package com.pelmevex.app73284.entity.baiduflow;

/**
 * One tag of an info-flow item. No screen reads its fields yet.
 */
public class Tag {
}
