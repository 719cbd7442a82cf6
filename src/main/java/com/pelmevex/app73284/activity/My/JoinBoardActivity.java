package com.pelmevex.app73284.activity.My;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app73284.MyApplication;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.Forum.ForumPlateActivity;
import com.pelmevex.app73284.entity.forum.ResultAllForumEntity;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import user.UserManager;

/**
 * The boards a user ("uid") has joined. The app's board list knows which boards I follow, so for
 * my own uid those are shown; a tap opens the board. Views are bound by
 * JoinBoardActivity_ViewBinding.
 */
public class JoinBoardActivity extends BaseActivity {
    ImageView backIv;
    RecyclerView rv;

    private Unbinder unbinder;
    private final List<ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity> boards = new ArrayList<>();

    @Override
    protected void setAppTheme() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_join_board);
        unbinder = ButterKnife.bind(this);
        backIv.setOnClickListener(v -> finish());
        String uid = getIntent().getStringExtra("uid");
        List<ResultAllForumEntity.DataEntity.ForumsEntity> parents = MyApplication.getParentForumsList();
        if (parents != null && UserManager.getInstance().isLogin() && String.valueOf(UserManager.getInstance().getUid()).equals(uid)) {
            for (ResultAllForumEntity.DataEntity.ForumsEntity parent : parents) {
                if (parent.getSubforum() != null) {
                    for (ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity board : parent.getSubforum()) {
                        if (board.getIsfavor() == 1) {
                            boards.add(board);
                        }
                    }
                }
            }
        }
        if (boards.isEmpty()) {
            mLoadingView.showEmpty(getString(R.string.targetsa_empty_forum), true);
        }
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView view = new TextView(parent.getContext());
                view.setPadding(40, 32, 40, 32);
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                final ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity board = boards.get(position);
                ((TextView) holder.itemView).setText(board.getName());
                holder.itemView.setOnClickListener(v -> {
                    Intent intent = new Intent(JoinBoardActivity.this, ForumPlateActivity.class);
                    intent.putExtra("fid", "" + board.getFid());
                    intent.putExtra("FNAME", "" + board.getName());
                    startActivity(intent);
                });
            }

            @Override
            public int getItemCount() {
                return boards.size();
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
