package com.pelmevex.app73284.activity.My;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.SimpleScreenActivity;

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
        contentView.setText(task == null ? getString(R.string.targetsa_no_task) : String.valueOf(task));
    }
}
