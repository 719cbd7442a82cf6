package com.pelmevex.app73284.activity.Forum;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyrofen.base.apiservice.ForumService;
import com.pelmevex.app73284.MyApplication;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.SimpleScreenActivity;
import com.pelmevex.app73284.entity.forum.ResultAllForumEntity;

import java.util.ArrayList;
import java.util.List;

import network.RetrofitManager;

/**
 * All boards (the "allforum" link; its "pagettitle" is the title): loads the site's boards into the
 * app's board list (MyApplication.addAllForumData) and shows them under their parent; a tap opens the board.
 */
public class Forum_AllActivity extends SimpleScreenActivity {
    private final List<ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity> boards = new ArrayList<>();

    @Override
    protected void init(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("pagettitle");
        showList(TextUtils.isEmpty(title) ? getString(R.string.targetsa_all_forum) : title);
        request(RetrofitManager.getInstance().create(ForumService.class).getAllForum(null), data -> {
            MyApplication.addAllForumData(data != null && data.getForums() != null ? data.getForums() : new ArrayList<>());
            boards.clear();
            setRows(boardNames(MyApplication.getParentForumsList(), boards), getString(R.string.targetsa_empty_forum));
        });
    }

    /** Fills [boards] with the boards of [parents] and answers their names, "parent · board". */
    static List<String> boardNames(List<ResultAllForumEntity.DataEntity.ForumsEntity> parents,
                                   List<ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity> boards) {
        List<String> names = new ArrayList<>();
        if (parents != null) {
            for (ResultAllForumEntity.DataEntity.ForumsEntity parent : parents) {
                if (parent.getSubforum() == null) {
                    continue;
                }
                for (ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity board : parent.getSubforum()) {
                    boards.add(board);
                    names.add(parent.getName() + " · " + board.getName());
                }
            }
        }
        return names;
    }

    @Override
    protected void onRowClick(int position) {
        Intent intent = new Intent(this, ForumPlateActivity.class);
        intent.putExtra("fid", "" + boards.get(position).getFid());
        intent.putExtra("FNAME", "" + boards.get(position).getName());
        startActivity(intent);
    }
}
