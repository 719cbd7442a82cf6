package upload;

import com.cyrofen.base.entity.photo.FileEntity;
import com.cyrofen.base.util.DefaultBus;

import java.util.ArrayList;
import java.util.List;

/**
 * One publish job in the upload queue: its files are uploaded one after another, then
 * {@link #publish()} sends the post. Progress is counted in files (total = number of files).
 */
public abstract class UploadTask implements Runnable {
    public static final int STATE_WAITING = 0;
    public static final int STATE_UPLOADING = 1;
    public static final int STATE_SUCCESS = 2;
    public static final int STATE_FAILED = 3;
    public static final int STATE_CANCELLED = 4;

    private volatile int taskState = STATE_WAITING;
    private final List<FileUploadTask> fileUploadTasks = new ArrayList<>();

    protected void addFiles(List<FileEntity> files) {
        for (FileEntity file : files) {
            fileUploadTasks.add(new FileUploadTask(file));
        }
    }

    public int getTaskState() {
        return taskState;
    }

    public List<FileUploadTask> getFileUploadTasks() {
        return fileUploadTasks;
    }

    public double getTotalProgress() {
        return fileUploadTasks.size();
    }

    public double getCurrentProgress() {
        double done = 0;
        for (FileUploadTask task : fileUploadTasks) {
            done += task.getProgress();
        }
        return done;
    }

    /** Stops the task; a file upload already running finishes, nothing is published. */
    public void cancel() {
        taskState = STATE_CANCELLED;
        UploadTaskManager.getInstance().taskList.remove(this);
    }

    @Override
    public void run() {
        if (taskState == STATE_CANCELLED) {
            return;
        }
        taskState = STATE_UPLOADING;
        try {
            for (FileUploadTask file : fileUploadTasks) {
                if (taskState == STATE_CANCELLED) {
                    return;
                }
                file.upload();
            }
            if (taskState == STATE_CANCELLED) {
                return;
            }
            Object success = publish();
            taskState = STATE_SUCCESS;
            UploadTaskManager.getInstance().taskList.remove(this);
            DefaultBus.post(success);
        } catch (Exception e) {
            if (taskState != STATE_CANCELLED) {
                taskState = STATE_FAILED;
                UploadTaskManager.getInstance().taskList.remove(this);
                DefaultBus.post(onFailed(e));
            }
        }
    }

    /** Sends the post once every file is uploaded; returns the success event to post. */
    protected abstract Object publish() throws Exception;

    /** Keeps the post (as a failed draft); returns the failure event to post. */
    protected abstract Object onFailed(Exception e);

    /** Throws when the call failed or the server answered with an error. */
    protected static <T> T data(retrofit2.Response<com.cyrofen.base.entity.BaseEntity<T>> response) throws Exception {
        com.cyrofen.base.entity.BaseEntity<T> body = response.body();
        if (body == null || body.getRet() != 0) {
            throw new Exception(body == null ? "HTTP " + response.code() : body.getText());
        }
        return body.getData();
    }
}
