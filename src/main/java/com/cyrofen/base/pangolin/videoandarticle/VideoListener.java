package com.cyrofen.base.pangolin.videoandarticle;

import java.util.List;
import java.util.Map;

/**
 * Events of a video page (NewsManager); item data are the content service's fields.
 */
public interface VideoListener {
    void videoPlay(Map<String, Object> itemData);

    void videoPause(Map<String, Object> itemData);

    void videoContinue(Map<String, Object> itemData);

    void videoOver(Map<String, Object> itemData);

    void videoCompletion(Map<String, Object> itemData);

    void authorNameClick(Map<String, Object> itemData);

    void avatarClick(Map<String, Object> itemData);

    void pageClose();

    void likeClick(boolean isLike, Map<String, Object> itemData);

    void shareClick(Map<String, Object> itemData);

    void pageChange(int nextPos);

    void pageChange(int nextPos, Map<String, Object> itemData);

    void commentClick(Map<String, Object> itemData);

    void reportResult(boolean isSuccess);

    void reportResult(boolean isSuccess, Map<String, Object> itemData);

    void requestStart(Map<String, Object> listData);

    void requestSuccess(List<Map<String, Object>> listData);

    /** The list could not be loaded; listSize is the number of items already shown. */
    void requestFail(int listSize, String errorInfo, Map<String, Object> listData);

    void clientShow(Map<String, Object> data);

    void gridItemClick(Map<String, Object> itemData);

    void refreshFinish();
}
