/*
 * Uploads one FileEntity's local file as Base64 form data and stores the returned URL in that
 * entity. UploadTask.run calls upload() for each file in order, and every state change is posted
 * on DefaultBus so listeners can redraw.
 */
package upload;

import android.util.Base64;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.photo.FileEntity;
import com.cyrofen.base.util.DefaultBus;

import java.io.File;
import java.nio.file.Files;

import network.RetrofitManager;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Uploads one local file of a publish task or a new avatar (upload state 1 uploading, 2 done, 3 failed); the
 * server's URL for it is stored in the FileEntity. Each state change is posted on the bus.
 */
public class FileUploadTask {
    interface Api {
        @FormUrlEncoded
        @POST("upload/file")
        Call<BaseEntity<String>> upload(@Field("name") String name, @Field("data") String base64);
    }

    private final FileEntity file;
    private volatile boolean cancelled;
    private Call<BaseEntity<String>> call;

    public FileUploadTask(FileEntity file) {
        this.file = file;
    }

    /**
     * All or nothing: 1 once the entity is in state 2, otherwise 0, so UploadTask counts whole
     * files done.
     */
    public double getProgress() {
        return file.getUploadState() == 2 ? 1 : 0;
    }

    public void cancelUpload() {
        cancelled = true;
        if (call != null) {
            call.cancel();
        }
    }

    public void upload() throws Exception {
        // Files already uploaded are skipped, so running the task again sends only the rest.
        if (file.getUploadState() == 2) {
            return;
        }
        if (cancelled) {
            throw new Exception("cancelled");
        }
        setState(1);
        try {
            File local = new File(file.getPath());
            // The whole file is read into memory and sent Base64-encoded without line breaks.
            call = RetrofitManager.getInstance().create(Api.class)
                    .upload(local.getName(), Base64.encodeToString(Files.readAllBytes(local.toPath()), Base64.NO_WRAP));
            // data() throws on an empty body or a nonzero ret, so the URL is set only on success.
            file.setUrl(UploadTask.data(call.execute()));
            setState(2);
        } catch (Exception e) {
            setState(3);
            // Rethrown so the running UploadTask stops and fails.
            throw e;
        }
    }

    private void setState(int state) {
        file.setUploadState(state);
        DefaultBus.post(file);
    }
}
