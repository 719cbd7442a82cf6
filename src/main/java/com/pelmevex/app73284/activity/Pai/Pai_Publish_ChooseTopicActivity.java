/*
 * Collects a topic name in a one-field form and hands it back through a listener kept in a static
 * field. Callers go through navToActivity, which stores the callback before starting the screen.
 * The action button wraps the trimmed text in a new InfoFlowTopicEntity, passes it to that
 * listener and closes the screen.
 */
package com.pelmevex.app73284.activity.Pai;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrofen.base.business.newforum.GetDataListener;
import com.cyrofen.base.entity.pai.InfoFlowTopicEntity;
import com.pelmevex.app73284.activity.SimpleScreenActivity;

/**
 * Picks the topic to add to a post (its name); the caller's listener gets it.
 */
public class Pai_Publish_ChooseTopicActivity extends SimpleScreenActivity {
    /**
     * Static, so it outlives the caller and is replaced by each navToActivity call; a screen
     * started any other way reports to the last stored listener, if any.
     */
    private static GetDataListener<InfoFlowTopicEntity> listener;

    public static void navToActivity(Context context, GetDataListener<InfoFlowTopicEntity> callback) {
        listener = callback;
        context.startActivity(new Intent(context, Pai_Publish_ChooseTopicActivity.class));
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        showForm("选择话题");
        showInput("话题名称", "", "确定", v -> {
            String name = inputView.getText().toString().trim();
            // Whitespace-only input trims to empty, so the screen stays open with a toast and the
            // listener is not called.
            if (name.isEmpty()) {
                showToast("请输入话题");
                return;
            }
            InfoFlowTopicEntity topic = new InfoFlowTopicEntity();
            topic.setName(name);
            if (listener != null) {
                listener.getData(topic);
            }
            finish();
        });
    }
}
