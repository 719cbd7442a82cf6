/*
 * Publishes an old-editor post through the new-style publish path. The constructor registers each
 * block's image path with the UploadTask base. publish converts the page data and sends it with
 * ForumPublishTask.send. On failure, onFailed converts the data again, saves it through
 * ForumPublishTask.saveFailed and returns an UploadForumFailedEvent.
 */
package com.pelmevex.app73284.entity.forum;

import com.cyrofen.base.entity.forum.newforum.ForumItemEntity;
import com.cyrofen.base.entity.forum.newforum.PublishForumPageData;
import com.pelmevex.app73284.newforum.entity.NewAddImgTextEntity;
import com.pelmevex.app73284.newforum.entity.OldPublishForumPageData;

import events.UploadForumFailedEvent;
import upload.ForumPublishTask;
import upload.UploadTask;

/**
 * Publishes a post of the old editor (text blocks with their images): the images are uploaded,
 * then the blocks are sent as text items of a new-style post.
 */
public class OldPublishForumTask extends UploadTask {
    public final OldPublishForumPageData pageData;

    public OldPublishForumTask(OldPublishForumPageData pageData) {
        this.pageData = pageData;
        // Registers one path per block, in block order, as soon as the task is built.
        for (NewAddImgTextEntity block : pageData.mAddList) {
            addFiles(block.getImagePath());
        }
    }

    private PublishForumPageData toPageData() {
        PublishForumPageData data = new PublishForumPageData();
        // Only an all-digit fid is parsed: "42" gives 42, while "f42" gives 0. A digit string
        // beyond int range, such as "3000000000", makes parseInt throw NumberFormatException.
        data.target_fid = pageData.fid.matches("\\d+") ? Integer.parseInt(pageData.fid) : 0;
        data.forum_name = pageData.fname;
        data.title = pageData.publishTitle;
        data.target_sid = pageData.typeId;
        // Each block becomes one text item with only its input content; the image path is not
        // copied onto the item.
        for (NewAddImgTextEntity block : pageData.mAddList) {
            ForumItemEntity item = new ForumItemEntity();
            item.setType(7);
            item.content = block.getInputContent();
            data.items_data.add(item);
        }
        return data;
    }

    @Override
    protected Object publish() throws Exception {
        return ForumPublishTask.send(toPageData());
    }

    @Override
    protected Object onFailed(Exception e) {
        // toPageData builds a new object, so the saved data is a fresh conversion, not the
        // instance that was sent.
        ForumPublishTask.saveFailed(null, toPageData());
        return new UploadForumFailedEvent();
    }
}
