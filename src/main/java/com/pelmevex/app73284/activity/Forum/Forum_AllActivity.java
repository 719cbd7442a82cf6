package com.pelmevex.app73284.activity.Forum;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyrofen.base.apiservice.ForumService;
import com.pelmevex.app73284.MyApplication;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.SimpleScreenActivity;
import com.pelmevex.app73284.entity.forum.ResultAllForumEntity;
import com.pelmevex.app73284.fragment.forum.ForumPlateFragment;

import java.util.ArrayList;
import java.util.List;

import event.ForumFavorEvent;
import network.RetrofitManager;

/**
 * All boards (the "allforum" link; its "pagettitle" is the title): loads the site's boards into the
 * app's board list (MyApplication.addAllForumData) and shows them under their parent, marking the ones the user
 * favours; a tap opens the board as one of this list's (its favour then comes back as a ForumFavorEvent).
 */
public class Forum_AllActivity extends SimpleScreenActivity {
    private final List<ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity> boards = new ArrayList<>();

    @Override
    protected void init(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("pagettitle");
        showList(TextUtils.isEmpty(title) ? getString(R.string.targetsa_all_forum) : title);
        MyApplication.getBus().register(this);
        request(RetrofitManager.getInstance().create(ForumService.class).getAllForum(null), data -> {
            MyApplication.addAllForumData(data != null && data.getForums() != null ? data.getForums() : new ArrayList<>());
            showBoards();
        });
    }

    /** Lists the app's boards, a favoured one marked. */
    private void showBoards() {
        boards.clear();
        List<String> names = boardNames(MyApplication.getParentForumsList(), boards);
        for (int i = 0; i < names.size(); i++) {
            if (boards.get(i).getIsfavor() == 1) {
                names.set(i, names.get(i) + "  " + getString(R.string.targetsa_forum_favored));
            }
        }
        setRows(names, getString(R.string.targetsa_empty_forum));
    }

    /** A board opened from row childPlatIndex was favoured or unfavoured on its page. */
    public void onEvent(ForumFavorEvent event) {
        if (event.isFromSourceByAllPlat() && event.getChildPlatIndex() >= 0 && event.getChildPlatIndex() < boards.size()) {
            boards.get(event.getChildPlatIndex()).setIsfavor(event.getFavor());
            showBoards();
        }
    }

    @Override
    protected void onDestroy() {
        MyApplication.getBus().unregister(this);
        super.onDestroy();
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
        intent.putExtra(ForumPlateFragment.KEY_FROM_SOURCE_BY_ALLPLAT, true);
        intent.putExtra(ForumPlateFragment.KEY_F_CHILD_PLAT_INDEX, position);
        startActivity(intent);
    }
}
