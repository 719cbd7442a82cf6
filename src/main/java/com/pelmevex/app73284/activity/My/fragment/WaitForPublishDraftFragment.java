/*
 * Lists locally stored drafts in a plain two-line RecyclerView built in code, taking the rows from
 * DraftManager for the state given by draftState(). Subclasses pick a different state and
 * different tap behaviour by overriding draftState() and open(). refreshDraftList re-reads the
 * whole list and redraws it. It runs on init, on every onResume and after each delete. Each row
 * parses the draft's JSON through DraftManager.data to show the title (or the summary when there
 * is no title) and the forum name.
 */
package com.pelmevex.app73284.activity.My.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.cyrofen.base.BaseFragment;
import com.cyrofen.base.BaseView;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.pelmevex.app73284.newforum.activity.NewForumPublishActivity;
import com.wangjing.dbhelper.model.MyDraftEntity;
import com.wangjing.dbhelper.model.NewDraftEntity;

import java.util.ArrayList;
import java.util.List;

import draft.DraftManager;

/**
 * The drafts waiting to be published: a tap reopens one in the post editor, a long press deletes
 * it after a confirmation.
 */
public class WaitForPublishDraftFragment extends BaseFragment {
    /**
     * Current rows; refreshDraftList replaces the whole content, and the adapter reads it by
     * position.
     */
    protected final List<MyDraftEntity> drafts = new ArrayList<>();
    private RecyclerView.Adapter<BaseView> adapter;

    /**
     * Which draft state is listed; this class lists waiting drafts, and a subclass returns its own
     * state.
     */
    protected int draftState() {
        return DraftManager.STATE_WAITING;
    }

    @Override
    public int getLayoutId() {
        // Returns 0 because the content view is built in code by createContentView.
        return 0;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        // The adapter field is only assigned here, which is why refreshDraftList checks it for
        // null before notifying.
        list.setAdapter(adapter = new RecyclerView.Adapter<BaseView>() {
            @NonNull
            @Override
            public BaseView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new BaseView(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull BaseView holder, int position) {
                final MyDraftEntity draft = drafts.get(position);
                // Parsed on every bind; a null or empty title falls back to the summary.
                JSONObject data = DraftManager.data(draft);
                String title = data.getString("title");
                ((TextView) holder.getView(android.R.id.text1)).setText(title == null || title.isEmpty() ? data.getString("summary") : title);
                ((TextView) holder.getView(android.R.id.text2)).setText(data.getString("forum_name"));
                // The tap hands over both the draft and its parsed JSON, so an overriding open()
                // does not parse it again.
                holder.itemView.setOnClickListener(v -> open(draft, data));
                holder.itemView.setOnLongClickListener(v -> {
                    final Custom2btnDialog dialog = new Custom2btnDialog(mContext);
                    dialog.showInfo("确定删除此草稿？", "确定", "取消");
                    dialog.getConfirmButton().setOnClickListener(b -> {
                        dialog.dismiss();
                        // After deleting, the list is re-read from DraftManager rather than having
                        // the row removed by hand.
                        DraftManager.deleteDraft(draft.getId());
                        refreshDraftList();
                    });
                    dialog.getCancelButton().setOnClickListener(b -> dialog.dismiss());
                    // Returning true consumes the long press, so it is not also handled as a tap.
                    return true;
                });
            }

            @Override
            public int getItemCount() {
                return drafts.size();
            }
        });
        return list;
    }

    @Override
    public void init() {
        refreshDraftList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reading on resume picks up drafts changed while this screen was hidden, for example
        // after editing one in the editor.
        refreshDraftList();
    }

    /** Opens a draft of the new post editor (kind 2) in the editor. */
    protected void open(MyDraftEntity draft, JSONObject data) {
        // Only kind 2 is opened here; a tap on any other kind does nothing in this class.
        if (data.getIntValue("kind") == 2) {
            NewDraftEntity entity = new NewDraftEntity();
            entity.setDraftId(draft.getId());
            entity.setPublishJson(data.getString("publish_json"));
            NewForumPublishActivity.navToActivityFromDraft(mContext, entity);
        }
    }

    public void refreshDraftList() {
        drafts.clear();
        drafts.addAll(DraftManager.list(draftState()));
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // An empty list replaces the rows with the no-drafts message.
        if (drafts.isEmpty()) {
            mLoadingView.showEmpty("暂无草稿", false);
        } else {
            mLoadingView.dismissLoadingView();
        }
    }
}
