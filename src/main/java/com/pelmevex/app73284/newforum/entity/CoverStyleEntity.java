/*
 * Describes one cover-style option: a style code, its name, and whether it is selected and
 * enabled.
 */
package com.pelmevex.app73284.newforum.entity;

public class CoverStyleEntity {
    public int style;//0：无图 1：一张图 2：三张图，3：视频
    public boolean isSelect;
    public boolean isEnable;
    public String name;
}
