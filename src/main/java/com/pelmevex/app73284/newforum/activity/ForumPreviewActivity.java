/*
 * Receives the post as JSON in the intent extra "data" and renders its title, its forum name and
 * each item's text as HTML. The publish action queues a ForumPublishTask, closes
 * NewForumPublishActivity and then this screen. Because the post is parsed back from JSON, the
 * queued data is a new object, not the editor's own.
 */
package com.pelmevex.app73284.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;

import com.alibaba.fastjson.JSON;
import com.cyrofen.base.entity.forum.newforum.ForumItemEntity;
import com.cyrofen.base.entity.forum.newforum.PublishForumPageData;
import com.pelmevex.app73284.activity.SimpleScreenActivity;
import com.wangjing.utilslibrary.ActivityUtil;

import upload.ForumPublishTask;
import upload.UploadTaskManager;

/**
 * Shows a post as it will be published; "发布" hands it to the upload queue (files first, then
 * the post; see My drafts for its progress) and closes the editor.
 */
public class ForumPreviewActivity extends SimpleScreenActivity {

    public static void navToActivity(Context context, PublishForumPageData data) {
        Intent intent = new Intent(context, ForumPreviewActivity.class);
        intent.putExtra("data", JSON.toJSONString(data));
        context.startActivity(intent);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        final PublishForumPageData data = JSON.parseObject(getIntent().getStringExtra("data"), PublishForumPageData.class);
        showForm("预览");
        // All user text is escaped before it goes into the markup, so a title like "a<b" shows as
        // typed instead of being read as a tag; a null forum name shows as empty.
        StringBuilder html = new StringBuilder("<b>").append(Html.escapeHtml(data.title)).append("</b><br/>")
                .append(Html.escapeHtml(data.forum_name == null ? "" : data.forum_name)).append("<br/><br/>");
        for (ForumItemEntity item : data.items_data) {
            if (item.content != null) {
                // escapeHtml writes a newline as &#10;, which fromHtml would collapse; replacing
                // it with <br/> keeps the item's line breaks. Items with null content add nothing.
                html.append(Html.escapeHtml(item.content).replace("&#10;", "<br/>")).append("<br/>");
            }
        }
        contentView.setText(Html.fromHtml(html.toString()));
        showAction("发布", v -> {
            // Publishing is left to the upload queue; the toast only says it has started, and this
            // screen does not wait for the result.
            UploadTaskManager.getInstance().addTask(new ForumPublishTask(data, null));
            showToast("正在发布…");
            ActivityUtil.finishActivity(NewForumPublishActivity.class);
            finish();
        });
    }
}
