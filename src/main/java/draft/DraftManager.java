package draft;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.wangjing.dbhelper.model.MyDraftEntity;

import java.util.ArrayList;
import java.util.List;

import db.ViewHistoryManager;
import user.UserManager;

/**
 * The drafts of "my drafts" in the greenDAO table MY_DRAFT_ENTITY. A draft's fields (uid, title,
 * summary, forum, first attachment, the editor's page data as JSON, state and kind) are kept as
 * JSON in its data column. State 0 waits to be published, 1 failed to upload.
 */
public class DraftManager {
    public static final int STATE_WAITING = 0;
    public static final int STATE_FAILED = 1;

    /**
     * Saves a draft under draftId (a new id when draftId is null or below 0) and returns its id.
     * kind: 2 the new post editor.
     */
    public static long insertDraft(Long draftId, int targetId, String uid, String title, String summary, int state,
                                   String fid, String forumName, int type, String path, String publishJson, int kind) {
        JSONObject data = new JSONObject();
        data.put("target_id", targetId);
        data.put("uid", uid);
        data.put("title", title);
        data.put("summary", summary);
        data.put("state", state);
        data.put("fid", fid);
        data.put("forum_name", forumName);
        data.put("type", type);
        data.put("path", path);
        data.put("publish_json", publishJson);
        data.put("kind", kind);
        data.put("time", System.currentTimeMillis());
        MyDraftEntity entity = new MyDraftEntity(draftId == null || draftId < 0 ? null : draftId, null);
        entity.setData(data.toJSONString());
        return ViewHistoryManager.getMyDraftDao().insertOrReplace(entity);
    }

    public static MyDraftEntity getById(Long id) {
        return ViewHistoryManager.getMyDraftDao().load(id);
    }

    public static void deleteDraft(Long id) {
        if (id != null) {
            ViewHistoryManager.getMyDraftDao().deleteByKey(id);
        }
    }

    /** The signed-in user's drafts in [state], newest first. */
    public static List<MyDraftEntity> list(int state) {
        String uid = String.valueOf(UserManager.getInstance().getUid());
        List<MyDraftEntity> result = new ArrayList<>();
        for (MyDraftEntity entity : ViewHistoryManager.getMyDraftDao().loadAll()) {
            JSONObject data = data(entity);
            if (data.getIntValue("state") == state && uid.equals(data.getString("uid"))) {
                result.add(0, entity);
            }
        }
        return result;
    }

    /** The draft's fields (empty for a draft without them). */
    public static JSONObject data(MyDraftEntity entity) {
        JSONObject data = entity.getData() == null ? null : JSON.parseObject(entity.getData());
        return data == null ? new JSONObject() : data;
    }
}
