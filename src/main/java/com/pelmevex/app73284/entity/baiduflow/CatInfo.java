package com.pelmevex.app73284.entity.baiduflow;

/**
 * Category of an info-flow item. No screen reads its fields yet.
 */
public class CatInfo {
}
