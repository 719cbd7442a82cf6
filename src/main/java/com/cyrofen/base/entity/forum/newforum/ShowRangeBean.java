package com.cyrofen.base.entity.forum.newforum;

/**
 * One visibility choice of a new post: type is its code ("3" = paid, with need_cash), name its label.
 */
public class ShowRangeBean {
    public String type;
    public String name;
    public String need_cash;
}
