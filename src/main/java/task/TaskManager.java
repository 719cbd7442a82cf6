package task;

import android.view.View;

import com.pelmevex.app73284.wedgit.previewredpacket.CircleTaskProgress;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The reading task of the post page: reading time accumulates while a post page is visible and
 * scrolled, and the progress ring shows how far the current task has come. A task is complete after
 * {@link #TASK_SECONDS} seconds of reading.
 */
public class TaskManager {
    public static final int TASK_SECONDS = 30;
    private static final TaskManager INSTANCE = new TaskManager();

    private final Set<String> readPosts = new LinkedHashSet<>();
    private CircleTaskProgress progressView;
    private boolean running = true;
    private boolean visible;
    private long lastTick;
    private long readMillis;

    public static TaskManager getInstance() {
        return INSTANCE;
    }

    /** A post page finished loading: it counts as read for the task. */
    public void recordRead(String tid) {
        readPosts.add(tid);
        lastTick = System.currentTimeMillis();
    }

    public void bindProgress(CircleTaskProgress view) {
        progressView = view;
        updateView();
    }

    public void showProgress(CircleTaskProgress view, String tid) {
        bindProgress(view);
        recordRead(tid);
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        updateView();
    }

    /** Scrolling counts as reading; time since the previous tick (at most 5 s) is added. */
    public void onWebviewScroll() {
        long now = System.currentTimeMillis();
        if (running && lastTick > 0) {
            readMillis += Math.min(5000L, now - lastTick);
        }
        lastTick = now;
        updateView();
    }

    public void resume() {
        running = true;
        lastTick = System.currentTimeMillis();
    }

    public void stop() {
        running = false;
    }

    public void refresh() {
        refresh(false);
    }

    /** Redraws the progress; with restart the reading clock starts again from now. */
    public void refresh(boolean restart) {
        if (restart) {
            lastTick = System.currentTimeMillis();
        }
        updateView();
    }

    public int getProgress() {
        return (int) Math.min(100, readMillis * 100 / (TASK_SECONDS * 1000L));
    }

    /** Forgets the reading progress (the user changed). */
    public void clearTasks() {
        readPosts.clear();
        readMillis = 0;
        updateView();
    }

    /** Releases the view of the page that is going away. */
    public void clear() {
        progressView = null;
        visible = false;
    }

    private void updateView() {
        if (progressView != null) {
            progressView.setVisibility(visible && !readPosts.isEmpty() ? View.VISIBLE : View.GONE);
            progressView.setProgress(getProgress());
        }
    }
}
