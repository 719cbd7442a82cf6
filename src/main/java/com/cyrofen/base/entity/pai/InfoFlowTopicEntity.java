package com.cyrofen.base.entity.pai;

/**
 * A topic picked to add to a post.
 */
public class InfoFlowTopicEntity {
}
