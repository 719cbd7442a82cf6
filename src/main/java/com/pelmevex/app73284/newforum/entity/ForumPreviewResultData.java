/*
 * Plain holder for three string fields: order_id, id and share_url.
 */
package com.pelmevex.app73284.newforum.entity;

public class ForumPreviewResultData {
    public String order_id;
    public String id;
    public String share_url;
}
