/*
 * Keeps one lazily created instance whose public field holds a PublishInitConfig, so every caller
 * of getInstance reads and writes the same config object.
 */
package com.pelmevex.app73284.newforum.utils;

import com.cyrofen.base.entity.forum.newforum.PublishInitConfig;

public class ForumPublishDataManager {

    private static ForumPublishDataManager forumPublishDataManager;

    public PublishInitConfig publishInitConfig;

    private ForumPublishDataManager() {

    }

    public static ForumPublishDataManager getInstance() {
        if (forumPublishDataManager == null) forumPublishDataManager = new ForumPublishDataManager();
        return forumPublishDataManager;
    }


}
