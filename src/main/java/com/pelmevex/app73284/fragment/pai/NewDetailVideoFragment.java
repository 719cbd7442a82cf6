/*
 * Drives a vertical, page-snapped video feed: onViewCreated wires the list, the back and share
 * buttons and a scroll listener, then load fetches the first page of rows from the feed service
 * using the fragment's arguments. Each time the list comes to rest, playAt takes the fully visible
 * row, binds the shared PlayMedia3Util player to that row's render view and plays its URL. When
 * that row is the last one, playAt also asks load for the next page. The fields cursor, loading
 * and hasMore carry paging state between load and playAt. The fields playing and isPlaying record
 * the current row and player state for the adapter and the lifecycle callbacks, which pause,
 * resume and release the player.
 */
package com.pelmevex.app73284.fragment.pai;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.cyrofen.base.apiservice.VideoApiService;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.entity.pai.newpai.PaiNewDetailEntity;
import com.cyrofen.base.wedgit.playvideo.ExoRenderView;
import com.cyrofen.base.wedgit.playvideo.PlayMedia3Util;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.fragment.pai.adapter.NewDetailVideoAdapter;
import com.pelmevex.app73284.wedgit.DragOutLayout;
import com.pelmevex.app73284.wedgit.previewredpacket.CircleTaskProgress;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import callback.HttpCallback;
import network.RetrofitManager;
import retrofit2.Call;

/**
 * The short-video feed of VideoDetailActivity: one full-screen video a page, snapped; the page in
 * view plays in a loop. Rows come from video/feed, from the opening link's video on (extras mode,
 * first_target_type, first_target_id, first_relate_id, mCursor, SCENARIO); the next page loads when
 * the last row shows. Back closes the screen; share sends the video's text and address.
 */
public class NewDetailVideoFragment extends Fragment {
    /** Whether the feed's video plays now; a row's single tap pauses or resumes by it. */
    public static boolean isPlaying;

    RecyclerView recyclerView;
    FrameLayout flBack;
    FrameLayout flShare;
    LinearLayout llTop;
    FrameLayout flContent;
    ProgressBar progressBar;
    DragOutLayout dragOutLayout;
    RelativeLayout titleLayout;
    /**
     * Handed to the adapter when it is built; the fragment does nothing else with it.
     */
    CircleTaskProgress circle_task_progress;
    /**
     * Public so other code can reach it; set to null in onDestroyView, which is why load's
     * callback and playAt check it before use.
     */
    public NewDetailVideoAdapter adapter;
    /** The row that plays (-1: none yet). */
    public int playing = -1;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;
    /**
     * The arguments, or an empty Bundle when none were set, so the getters in load fall back to
     * their defaults instead of failing.
     */
    private Bundle args;
    /**
     * Paging cursor sent with each feed request; it starts from the mCursor argument ("0" when
     * absent) and is replaced by the cursor each response returns.
     */
    private String cursor;
    /**
     * True while a feed request is in flight; keeps playAt from starting a second load for the
     * same page.
     */
    private boolean loading;
    /**
     * Cleared when a page comes back with no rows, after which reaching the last row no longer
     * loads.
     */
    private boolean hasMore = true;

    /**
     * Passes the extras through unchanged as the arguments that load reads.
     */
    public static NewDetailVideoFragment newInstance(Bundle extras) {
        NewDetailVideoFragment fragment = new NewDetailVideoFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_detail_video, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        args = getArguments() != null ? getArguments() : new Bundle();
        cursor = args.getString("mCursor", "0");
        flBack.setOnClickListener(v -> requireActivity().finish());
        // The adapter's last argument is a callback that removes the row at the given position
        // from the adapter.
        adapter = new NewDetailVideoAdapter(requireContext(), recyclerView, circle_task_progress, requireActivity(),
                getChildFragmentManager(), position -> adapter.removeItem(position));
        // The adapter's click listener and the top share button both share the row that is playing
        // now.
        adapter.setClickListener(v -> share());
        flShare.setOnClickListener(v -> share());
        LinearLayoutManager manager = new LinearLayoutManager(requireContext());
        recyclerView.setLayoutManager(manager);
        // PagerSnapHelper stops each fling on a single row, so once scrolling ends one row is
        // fully visible and findFirstCompletelyVisibleItemPosition finds it; when none is, it
        // returns -1, which playAt ignores.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView view, int state) {
                // Only when scrolling has fully stopped, so no row is started for each frame of a
                // drag.
                if (state == RecyclerView.SCROLL_STATE_IDLE) {
                    playAt(manager.findFirstCompletelyVisibleItemPosition());
                }
            }
        });
        load();
    }

    private void load() {
        loading = true;
        // The target id is read as a plain object so any stored type works; a missing id is sent
        // as "0", otherwise its String form.
        Object target = args.get("first_target_id");
        // mode defaults to 3 and SCENARIO to the empty string; the two int arguments default to 0
        // when absent.
        RetrofitManager.getInstance().create(VideoApiService.class).feed(args.getInt("mode", 3), args.getInt("first_target_type"),
                        String.valueOf(target == null ? 0 : target), args.getInt("first_relate_id"), cursor, args.getString("SCENARIO", ""))
                .enqueue(new HttpCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                        List<PaiNewDetailEntity> rows = new ArrayList<>();
                        for (ModuleItemEntity item : entity.getData().getFeed()) {
                            // Each feed item's data is serialized to JSON and parsed back as a
                            // PaiNewDetailEntity, converting whatever object the item holds into
                            // the row type.
                            rows.add(JSON.parseObject(JSON.toJSONString(item.getData()), PaiNewDetailEntity.class));
                        }
                        // An empty page ends paging: a response with 0 items sets hasMore to
                        // false, so playAt no longer loads at the last row.
                        hasMore = !rows.isEmpty();
                        cursor = entity.getData().getCursors();
                        // The view may have been destroyed while the request ran; the cursor is
                        // still stored, but no rows are added.
                        if (adapter == null) {
                            return;
                        }
                        // Checked before addData, so only the first page that fills an empty list
                        // triggers autoplay.
                        boolean first = adapter.getItemCount() == 0;
                        adapter.addData(rows);
                        if (first && hasMore) {
                            // Posted so the new rows are laid out and their view holders exist
                            // before playAt looks up row 0.
                            recyclerView.post(() -> playAt(0));
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int errType) {
                        toast(getString(R.string.pai2_load_failed));
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> entity, int ret) {
                        toast(entity.getText());
                    }

                    @Override
                    public void onAfter() {
                        // Resets loading and hides the spinner; progressBar is checked because the
                        // views may already be gone.
                        loading = false;
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /** Plays the row at position (an ad row stops the player); the last row loads the next page. */
    public void playAt(int position) {
        // Ignores -1 (no fully visible row), a repeat of the row already playing, and calls after
        // the view is destroyed.
        if (position < 0 || position == playing || adapter == null) {
            return;
        }
        // Recorded before the holder checks, so even a row that is not a video counts as the
        // current row for share and onResume.
        playing = position;
        // Loads ahead at the last row: with 10 rows, position 9 meets 9 >= 10 - 1, and load starts
        // only if the last page was not empty and no request is running.
        if (position >= adapter.getItemCount() - 1 && hasMore && !loading) {
            load();
        }
        // Null when the row is not laid out; a null or any holder that is not a VideoViewHolder
        // stops and releases the shared player.
        RecyclerView.ViewHolder row = recyclerView.findViewHolderForAdapterPosition(position);
        if (!(row instanceof NewDetailVideoAdapter.VideoViewHolder)) {
            PlayMedia3Util.INSTANCE.release();
            return;
        }
        NewDetailVideoAdapter.VideoViewHolder holder = (NewDetailVideoAdapter.VideoViewHolder) row;
        // Mirrors the player's state into isPlaying and hides the cover once playback starts; the
        // listener's parameter shadows the field playing.
        holder.videoView.setRenderListener(new ExoRenderView.RenderListener() {
            @Override
            public void onIsPlayingChanged(boolean playing) {
                isPlaying = playing;
                if (playing) {
                    holder.coverImage.setVisibility(View.GONE);
                }
            }
        });
        // Binds the single shared player to this row's view with FIT scaling, then plays this
        // row's URL with the second argument set to true.
        PlayMedia3Util.INSTANCE.bindView(holder.videoView, ExoRenderView.ScaleType.FIT, false);
        PlayMedia3Util.INSTANCE.play(adapter.getPlayUrl(position), true);
    }

    private void share() {
        // Nothing to share before any row has played, or when the playing index is past the rows,
        // for example after a row was removed.
        if (playing < 0 || playing >= adapter.getItemCount()) {
            return;
        }
        // The shared text is the row's content, a space, then the play URL.
        String text = adapter.getItem(playing).getContent() + " " + adapter.getPlayUrl(playing);
        startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), null));
    }

    private void toast(String text) {
        // Skips the toast when the fragment is no longer attached to a context.
        if (getContext() != null) {
            Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        PlayMedia3Util.INSTANCE.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes only if a row was ever started, while onPause pauses in every case.
        if (playing >= 0) {
            PlayMedia3Util.INSTANCE.resume();
        }
    }

    @Override
    public void onDestroyView() {
        // Releases the player and clears the static flag first, then drops the adapter so late
        // callbacks find null, and unbinds the views last.
        PlayMedia3Util.INSTANCE.release();
        isPlaying = false;
        adapter = null;
        unbinder.unbind();
        super.onDestroyView();
    }
}
