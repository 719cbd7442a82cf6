/*
 * Serializable pair of a link's display text and URL, both starting as empty strings.
 */
package com.pelmevex.app73284.newforum.entity;

import java.io.Serializable;

public class AddLinkEntity implements Serializable {
    /**
     * 添加连接文字
     */
    public String introduce = "";
    /**
     * 链接
     */
    public String url = "";
}
