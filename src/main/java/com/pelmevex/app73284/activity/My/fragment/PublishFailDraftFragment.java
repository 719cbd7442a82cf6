package com.pelmevex.app73284.activity.My.fragment;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyrofen.base.entity.forum.newforum.PublishForumPageData;
import com.cyrofen.base.entity.pai.PaiPublishPageData;
import com.pelmevex.app73284.entity.pai.PaiPublishTask;
import com.wangjing.dbhelper.model.MyDraftEntity;

import draft.DraftManager;
import upload.ForumPublishTask;
import upload.UploadTaskManager;

/**
 * Posts whose upload failed: a tap sends one again through the upload queue (it comes back here
 * if it fails again); a long press deletes it.
 */
public class PublishFailDraftFragment extends WaitForPublishDraftFragment {

    @Override
    protected int draftState() {
        return DraftManager.STATE_FAILED;
    }

    @Override
    protected void open(MyDraftEntity draft, JSONObject data) {
        String json = data.getString("publish_json");
        if (data.getIntValue("kind") == 3) {
            UploadTaskManager.getInstance().addTask(new PaiPublishTask(JSON.parseObject(json, PaiPublishPageData.class)));
        } else {
            UploadTaskManager.getInstance().addTask(new ForumPublishTask(JSON.parseObject(json, PublishForumPageData.class), null));
        }
        DraftManager.deleteDraft(draft.getId());
        refreshDraftList();
        Toast.makeText(mContext, "已重新发送", Toast.LENGTH_SHORT).show();
    }
}
