/*
 * Sends a delete request for reply pid of thread tid through the shared Retrofit forum service and
 * reports the result to the user by toast.
 */
package com.cyrofen.base.util;

import android.content.Context;
import android.widget.Toast;

import com.cyrofen.base.apiservice.ForumService;
import com.cyrofen.base.entity.BaseEntity;

import callback.HttpCallback;
import network.RetrofitManager;
import retrofit2.Call;

/**
 * Actions on one reply of a post, asked for by the page's JS: 1 delete the reply. Other action
 * types are shown as not supported.
 */
public class ReplyActionUtil {
    public static final int ACTION_DELETE = 1;

    public static void handle(final Context context, int tid, int actionType, int pid) {
        if (actionType != ACTION_DELETE) {
            Toast.makeText(context, "暂不支持该操作", Toast.LENGTH_SHORT).show();
            return;
        }
        // The call is queued asynchronously, so handle returns before the server answers, and the
        // callback keeps context alive until then.
        RetrofitManager.getInstance().create(ForumService.class).deleteReply(tid, pid).enqueue(new HttpCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> entity) {
                Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int errType) {
                Toast.makeText(context, "删除失败", Toast.LENGTH_SHORT).show();
            }

            // onFail covers network or parsing failures; this branch covers a server answer with a
            // non-success ret, whose own text is shown.
            @Override
            public void onOtherRet(BaseEntity<Void> entity, int ret) {
                Toast.makeText(context, entity.getText(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
