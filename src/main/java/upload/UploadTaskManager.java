package upload;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The upload queue: tasks run one at a time on a background thread and stay in taskList until
 * they succeed, fail or are cancelled.
 */
public class UploadTaskManager {
    private static final UploadTaskManager INSTANCE = new UploadTaskManager();

    public final List<UploadTask> taskList = new CopyOnWriteArrayList<>();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static UploadTaskManager getInstance() {
        return INSTANCE;
    }

    public void addTask(UploadTask task) {
        taskList.add(task);
        executor.execute(task);
    }
}
