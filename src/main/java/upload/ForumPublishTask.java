/*
 * Queues a post from the new editor as an UploadTask. The constructor registers the image files
 * and then the attachments, and run uploads them in that order. publish sends pageData through
 * addForum. A failure saves the post as a failed draft and posts UploadForumFailedEvent.
 */
package upload;

import com.alibaba.fastjson.JSON;
import com.cyrofen.base.apiservice.ForumService;
import com.cyrofen.base.entity.forum.newforum.ForumPublishResultData;
import com.cyrofen.base.entity.forum.newforum.PublishForumPageData;

import draft.DraftManager;
import events.UploadForumFailedEvent;
import events.UploadPublishForumSuccessEvent;
import network.RetrofitManager;
import user.UserManager;

/**
 * Publishes a post of the new editor: its images and attachments are uploaded, then the post is
 * sent (ForumService.addForum). On failure the post is kept as a failed draft (replacing draftId).
 */
public class ForumPublishTask extends UploadTask {
    public final PublishForumPageData pageData;
    private final Long draftId;

    public ForumPublishTask(PublishForumPageData pageData, Long draftId) {
        this.pageData = pageData;
        this.draftId = draftId;
        // addFiles iterates these lists, so both must be non-null when the task is built.
        addFiles(pageData.uploadFiles);
        addFiles(pageData.fujianFiles);
    }

    @Override
    protected Object publish() throws Exception {
        return send(pageData);
    }

    @Override
    protected Object onFailed(Exception e) {
        saveFailed(draftId, pageData);
        return new UploadForumFailedEvent();
    }

    /**
     * Static, so it can be called without a task. It writes the new thread id back into
     * data.target_id, then builds the event from that id, target_fid and title.
     */
    public static UploadPublishForumSuccessEvent send(PublishForumPageData data) throws Exception {
        ForumPublishResultData result = data(RetrofitManager.getInstance().create(ForumService.class).addForum(data).execute());
        data.target_id = result.id;
        UploadPublishForumSuccessEvent event = new UploadPublishForumSuccessEvent();
        event.setTid(result.id);
        event.setFid(data.target_fid);
        event.setTitle(data.title);
        return event;
    }

    public static void saveFailed(Long draftId, PublishForumPageData data) {
        // The whole post is stored as JSON with the current uid and STATE_FAILED.
        DraftManager.insertDraft(draftId, data.target_id, String.valueOf(UserManager.getInstance().getUid()), data.title, "",
                DraftManager.STATE_FAILED, String.valueOf(data.target_fid), data.forum_name, 0, "", JSON.toJSONString(data), 2);
    }
}
