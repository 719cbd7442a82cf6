package com.cyrofen.base.entity.forum.newforum;

/**
 * The result of publishing a post; order_id is set when the post must be paid first.
 */
public class ForumPublishResultData {
    public int id;
    public int order_id;
}
