package com.pelmevex.app73284.entity;

/**
 * Settings of a Baidu news module in an info flow. No screen reads its fields yet.
 */
public class BaiduInfolEntity {
}
