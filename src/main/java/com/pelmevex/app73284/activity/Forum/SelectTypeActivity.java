/*
 * Lists one board's theme types and hands the chosen one to ForumPublishActivity, together with
 * the board's fid, name and theme, then closes. The types come from the "ftheme" extra when it is
 * given. Otherwise init waits on ForumPublishSelectActivity.withBoards, which may load the app's
 * board list first, and then looks the board up by fid with findTheme. showTypes fills types and
 * the row names together, so onRowClick can read the type at the tapped row's position.
 */
package com.pelmevex.app73284.activity.Forum;

import android.content.Intent;
import android.os.Bundle;

import com.cyrofen.base.entity.forum.ThemeTypeEntity;
import com.pelmevex.app73284.MyApplication;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.SimpleScreenActivity;
import com.pelmevex.app73284.entity.forum.ResultAllForumEntity;
import com.wangjing.dbhelper.model.TypesBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the theme type of a post before it is written. Extras: "fid" (String), "fname", "sortid"
 * (a type to mark), "ftheme" (the board's types; else they are looked up in the app's board
 * list). The pick opens ForumPublishActivity with the type.
 */
public class SelectTypeActivity extends SimpleScreenActivity {
    private final List<TypesBean> types = new ArrayList<>();
    private ThemeTypeEntity theme;
    private String fid;
    private String forumName;

    @Override
    protected void init(Bundle savedInstanceState) {
        fid = extraString("fid");
        forumName = getIntent().getStringExtra("fname");
        showList(getString(R.string.targetsa_select_type));
        theme = (ThemeTypeEntity) getIntent().getSerializableExtra("ftheme");
        if (theme == null) {
            ForumPublishSelectActivity.withBoards(this, () -> {
                // If no board has this fid, theme stays null and showTypes shows only the
                // empty-type text.
                theme = findTheme(fid);
                showTypes();
            });
        } else {
            showTypes();
        }
    }

    private void showTypes() {
        String sortId = extraString("sortid");
        List<String> names = new ArrayList<>();
        if (theme != null && theme.getTypes() != null) {
            for (TypesBean bean : theme.getTypes()) {
                // Types with id 0 are left out of both lists, which keeps the rows and types
                // parallel.
                if (bean.getTypeid() != 0) {
                    types.add(bean);
                    // The mark compares as strings, so sortid "3" ticks the type whose typeid is
                    // 3.
                    names.add(bean.getTypename() + (sortId.equals("" + bean.getTypeid()) ? " ✓" : ""));
                }
            }
        }
        setRows(names, getString(R.string.targetsa_empty_type));
    }

    private static ThemeTypeEntity findTheme(String fid) {
        List<ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity> boards = new ArrayList<>();
        // boardNames is called here only to flatten every parent's boards into the list. The names
        // it returns are not used.
        Forum_AllActivity.boardNames(MyApplication.getParentForumsList(), boards);
        for (ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity board : boards) {
            if (fid.equals(board.getFid())) {
                return board.getType();
            }
        }
        return null;
    }

    @Override
    protected void onRowClick(int position) {
        Intent intent = new Intent(this, ForumPublishActivity.class);
        intent.putExtra("fid", fid);
        intent.putExtra("fname", forumName);
        intent.putExtra("ftheme", theme);
        // The id is taken from types at the same position as the tapped row, since rows and types
        // were filled in step.
        intent.putExtra("type_id", types.get(position).getTypeid());
        startActivity(intent);
        finish();
    }
}
