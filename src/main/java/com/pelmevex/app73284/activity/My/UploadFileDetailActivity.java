package com.pelmevex.app73284.activity.My;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.SimpleScreenActivity;
import com.pelmevex.app73284.entity.forum.OldPublishForumTask;
import com.pelmevex.app73284.entity.pai.PaiPublishTask;

import upload.ForumPublishTask;
import upload.UploadTask;

/**
 * The detail of a publishing task in the upload list (a post or a side post being uploaded).
 * Tasks live in memory, so the task is handed over in a static field rather than the Intent.
 */
public class UploadFileDetailActivity extends SimpleScreenActivity {
    private static Object pendingTask;

    /** Opens the detail of [task] (an upload task of any kind). */
    public static void naveToActivity(Context context, Object task) {
        pendingTask = task;
        context.startActivity(new Intent(context, UploadFileDetailActivity.class));
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        showForm(getString(R.string.targetsa_upload_detail));
        Object task = pendingTask;
        pendingTask = null;
        contentView.setText(task instanceof UploadTask ? describe((UploadTask) task) : getString(R.string.targetsa_no_task));
    }

    /** The post's title (a side post's text) and how many of its files are uploaded, e.g. "Trip\n文件已上传 1/3". */
    private static String describe(UploadTask task) {
        String title = "";
        if (task instanceof ForumPublishTask) {
            title = ((ForumPublishTask) task).pageData.title;
        } else if (task instanceof OldPublishForumTask) {
            title = ((OldPublishForumTask) task).pageData.publishTitle;
        } else if (task instanceof PaiPublishTask) {
            title = ((PaiPublishTask) task).uploadData.content;
        }
        return (title == null ? "" : title) + "\n文件已上传 " + (int) task.getCurrentProgress() + "/" + task.getFileUploadTasks().size();
    }
}
