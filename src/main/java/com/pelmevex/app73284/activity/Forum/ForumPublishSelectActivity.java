package com.pelmevex.app73284.activity.Forum;

import android.content.Intent;
import android.os.Bundle;

import com.cyrofen.base.apiservice.ForumService;
import com.pelmevex.app73284.MyApplication;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.SimpleScreenActivity;
import com.pelmevex.app73284.entity.forum.ResultAllForumEntity;

import java.util.ArrayList;
import java.util.List;

import event.ForumSelectEvent;
import network.RetrofitManager;

/**
 * Picks the board to post in ("fid": the board chosen so far, marked). A board with theme types
 * to choose from (is_sort 1) goes on to SelectTypeActivity, any other to ForumPublishActivity.
 * Opened from an editor (which passes "fid"), the pick goes back to it as a ForumSelectEvent.
 */
public class ForumPublishSelectActivity extends SimpleScreenActivity {
    private final List<ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity> boards = new ArrayList<>();

    @Override
    protected void init(Bundle savedInstanceState) {
        showList(getString(R.string.targetsa_select_forum));
        withBoards(this, this::showBoards);
    }

    private void showBoards() {
        String current = extraString("fid");
        List<String> names = Forum_AllActivity.boardNames(MyApplication.getParentForumsList(), boards);
        for (int i = 0; i < boards.size(); i++) {
            if (current.equals(boards.get(i).getFid())) {
                names.set(i, names.get(i) + " ✓");
            }
        }
        setRows(names, getString(R.string.targetsa_empty_forum));
    }

    /**
     * Runs [then] once the app's board list is there; [screen] loads it first, as Forum_AllActivity does,
     * while it is empty (only Forum_AllActivity fills it, login clears it).
     */
    static void withBoards(SimpleScreenActivity screen, Runnable then) {
        if (!MyApplication.getParentForumsList().isEmpty()) {
            then.run();
            return;
        }
        screen.request(RetrofitManager.getInstance().create(ForumService.class).getAllForum(null), data -> {
            MyApplication.addAllForumData(data != null && data.getForums() != null ? data.getForums() : new ArrayList<>());
            then.run();
        });
    }

    @Override
    protected void onRowClick(int position) {
        ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity board = boards.get(position);
        if (getIntent().hasExtra("fid")) {
            ForumSelectEvent event = new ForumSelectEvent();
            event.setFid(board.getFid());
            event.setForumName(board.getName());
            event.setThemeTypeEntity(board.getType());
            MyApplication.getBus().post(event);
            finish();
            return;
        }
        Intent intent = new Intent(this, board.getIs_sort() == 1 ? SelectTypeActivity.class : ForumPublishActivity.class);
        intent.putExtra("fid", board.getFid());
        intent.putExtra("fname", board.getName());
        intent.putExtra("ftheme", board.getType());
        startActivity(intent);
        finish();
    }
}
