/*
 * Holds one entry's display strings, an int index and a direct string. score is stored as text.
 */
package com.pelmevex.app73284.entity;

/**
 * 资讯专题模块 海报
 */
public class ZhiBuEntity {
    public String name;
    public String cover;
    public String badge;
    public String score;
    public String unit;
    public int index;
    public String direct;
}
