/*
 * Lists the boards a given user favours. load fetches all of the site's boards with that user's
 * favour marks, keeps the sub-boards marked 1 in boards, and refreshes an inline adapter that
 * shows each name as a text row. A tap opens that board's page by fid and name. The loading view
 * shows progress, the empty text, or a failure whose retry repeats the load. The views are bound
 * after setContentView and unbound in onDestroy.
 */
package com.pelmevex.app73284.activity.My;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.apiservice.ForumService;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.Forum.ForumPlateActivity;
import com.pelmevex.app73284.entity.forum.ResultAllForumEntity;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import callback.HttpCallback;
import network.RetrofitManager;
import retrofit2.Call;

/**
 * The boards a user ("uid") has joined: the site's boards (forum/forums) that this user favours; a
 * tap opens the board. Views are bound by JoinBoardActivity_ViewBinding.
 */
public class JoinBoardActivity extends BaseActivity {
    /**
     * Both are set by ButterKnife.bind in init and cleared by unbind.
     */
    ImageView backIv;
    RecyclerView rv;

    private Unbinder unbinder;
    /**
     * The adapter's backing list; each load clears and refills it.
     */
    private final List<ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity> boards = new ArrayList<>();

    @Override
    protected void setAppTheme() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_join_board);
        unbinder = ButterKnife.bind(this);
        backIv.setOnClickListener(v -> finish());
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView view = new TextView(parent.getContext());
                // Padding is in pixels: 40 left and right, 32 top and bottom.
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
                    // The id and name are passed as strings through "" + concatenation, so a null
                    // name is sent as "null".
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
        load(getIntent().getStringExtra("uid"));
    }

    /** Asks the site for the boards with the favour marks of user uid and shows the marked ones. */
    private void load(final String uid) {
        mLoadingView.showLoading(true);
        // Retry runs the same load again with the same uid.
        mLoadingView.setOnFailedClickListener(v -> load(uid));
        RetrofitManager.getInstance().create(ForumService.class).getAllForum(uid).enqueue(new HttpCallback<BaseEntity<ResultAllForumEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ResultAllForumEntity.DataEntity> entity) {
                // rv is null after unbind, so a response that arrives after onDestroy is dropped.
                if (rv == null) {
                    return;
                }
                boards.clear();
                // Null data or a null forum list leaves boards empty, which shows the empty text.
                if (entity.getData() != null && entity.getData().getForums() != null) {
                    for (ResultAllForumEntity.DataEntity.ForumsEntity parent : entity.getData().getForums()) {
                        if (parent.getSubforum() != null) {
                            for (ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity board : parent.getSubforum()) {
                                // Only an isfavor value of exactly 1 counts; every other value is
                                // left out.
                                if (board.getIsfavor() == 1) {
                                    boards.add(board);
                                }
                            }
                        }
                    }
                }
                // The whole list is refreshed, since every entry may have changed.
                rv.getAdapter().notifyDataSetChanged();
                if (boards.isEmpty()) {
                    mLoadingView.showEmpty(getString(R.string.targetsa_empty_forum), true);
                } else {
                    mLoadingView.dismissLoadingView();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ResultAllForumEntity.DataEntity>> call, Throwable t, int errType) {
                mLoadingView.showFailed(true, errType);
            }

            @Override
            public void onOtherRet(BaseEntity<ResultAllForumEntity.DataEntity> entity, int ret) {
                // Shows the server's text for a reply that is neither success nor a transport
                // failure.
                mLoadingView.showFailed(true, entity.getText());
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The unbinder is null when init never reached the bind.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
