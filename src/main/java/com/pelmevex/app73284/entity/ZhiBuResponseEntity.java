/*
 * Holds a title and a list of ZhiBuEntity items, which may be null.
 */
package com.pelmevex.app73284.entity;

import java.util.List;

/**
 * 资讯专题模块 具体实现
 */
public class ZhiBuResponseEntity {
    public String title;
    public List<ZhiBuEntity> list;
}
