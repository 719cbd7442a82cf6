/*
 * Holds image metadata as public fields with no logic: format, width, height, color model,
 * orientation and size.
 */
package com.pelmevex.app73284.entity;

/**
 * 获取七牛云上图片的大小信息
 */
public class QiNiuImageInfo {

    public String format;
    public int width;
    public int height;
    public String colorModel;
    public String orientation;
    public int size;

}
