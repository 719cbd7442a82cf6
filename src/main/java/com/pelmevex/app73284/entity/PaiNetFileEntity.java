/*
 * Holds a list of file links, a video link and a type integer, all as public fields.
 */
package com.pelmevex.app73284.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 图片视频发布的实体类
 */

public class PaiNetFileEntity implements Serializable {
    /**
     * 多图的链接
     */
    public List<String> files;
    public int type;
    /**
     * 视频链接
     */
    public String video;


}
