/*
 * Shows a list whose first row opens LocalMusicsActivity with the position given to navToActivity.
 * A second row appears only in reset mode; it sends a SongEntity with an empty file URL to
 * Instance.callBack as the answer for removing the music, then closes. navToActivity stores the
 * reset flag, the current music URL, the position and the listener in static fields before
 * starting the screen, so it must be the way in.
 */
package com.pelmevex.app73284.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrofen.base.business.newforum.GetDataListener;
import com.cyrofen.base.entity.forum.newforum.PublishForumPageData;
import com.pelmevex.app73284.activity.SimpleScreenActivity;
import com.qianfan.qfim.qiniu.uploadtoken.Position;
import com.wangjing.dbhelper.model.SongEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Background music of a post: pick a local song (LocalMusicsActivity, which answers through
 * Instance.callBack) or, when one is set, remove it.
 */
public class ChooseMusicActivity extends SimpleScreenActivity {
    private static boolean reset;
    private static String currentUrl;
    private static Position position;

    public static final class Instance {
        public static GetDataListener<SongEntity> callBack;

        public interface ChooseMusicListener {
            void backMusicEntity(SongEntity songEntity);
        }

        public static void navToActivity(Context context, boolean isReset, PublishForumPageData.MusicEntity music, Position from, ChooseMusicListener listener) {
            reset = isReset;
            currentUrl = music == null ? null : music.url;
            position = from;
            // The listener is adapted into a GetDataListener, so that LocalMusicsActivity can
            // answer through the same field; a later navToActivity replaces it.
            callBack = listener::backMusicEntity;
            context.startActivity(new Intent(context, ChooseMusicActivity.class));
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        showList("背景音乐");
        List<String> rows = new ArrayList<>();
        rows.add("选择本地音乐");
        // Without reset, rows holds a single entry and only row 0 can be tapped.
        if (reset) {
            rows.add("不使用背景音乐（当前：" + currentUrl + "）");
        }
        setRows(rows, "");
    }

    @Override
    protected void onRowClick(int row) {
        if (row == 0) {
            // Returns without finishing, so this screen stays underneath the song list.
            LocalMusicsActivity.navToActivity(this, position);
            return;
        }
        if (Instance.callBack != null) {
            // An empty file URL is the removal answer; it reaches the listener before this screen
            // closes.
            SongEntity none = new SongEntity();
            none.setFileUrl("");
            Instance.callBack.getData(none);
        }
        finish();
    }
}
