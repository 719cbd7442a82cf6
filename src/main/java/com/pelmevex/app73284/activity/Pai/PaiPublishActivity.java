/*
 * Lets the user write and publish a pai, showing the picked local files and any network images or
 * video as a row of thumbnails. publish() takes one of two paths. With local files picked, it
 * queues an upload task and closes at once. Otherwise it posts the text and any network images or
 * video straight to PaiService. picked() and files() rebuild their lists from the intent on every
 * call, so the extras are read again at publish time.
 */
package com.pelmevex.app73284.activity.Pai;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.entity.PaiNetFileEntity;
import com.pelmevex.app73284.entity.pai.PaiPublishTask;
import com.cyrofen.base.apiservice.PaiService;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.forum.newforum.ForumPublishResultData;
import com.cyrofen.base.entity.pai.PaiPublishPageData;
import com.cyrofen.base.entity.photo.FileEntity;
import com.wangjing.utilslibrary.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import callback.HttpCallback;
import image.ImageLoader;
import network.RetrofitManager;
import retrofit2.Call;
import upload.UploadTaskManager;

/**
 * Publishing a pai (dynamic). Extras: "content" (the text to start with), "long_click_publish_text"
 * (text only), "BEFORESELECTLIST" (the files picked before: FileEntity or paths) and "NETFILEDATA"
 * (PaiNetFileEntity: network images, or a video for type 2). The picked files show as thumbnails; the text is
 * posted to side/publish with the network images or video (a signed-in user is needed; the server answers otherwise),
 * or, with picked files, queued as a PaiPublishTask that uploads them first.
 */
public class PaiPublishActivity extends BaseActivity {

    private EditText etContent;
    private Button btnCommit;

    @Override
    protected void setAppTheme() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setIsShowLoadingView(false);
        setContentView(R.layout.activity_targetsb_edit);
        setBaseBackToolbar(findViewById(R.id.toolbar), getString(R.string.targetsb_pai_publish));
        findViewById(R.id.et_title).setVisibility(View.GONE);
        etContent = findViewById(R.id.et_content);
        etContent.setHint(R.string.targetsb_content_hint);
        etContent.setText(getIntent().getStringExtra("content"));
        // A text-only launch skips the thumbnail row entirely.
        if (!getIntent().getBooleanExtra("long_click_publish_text", false)) {
            // each picked picture (or the video) as a thumbnail
            showThumbnails(findViewById(R.id.ll_pictures), files());
        }
        btnCommit = findViewById(R.id.btn_commit);
        btnCommit.setText(R.string.targetsb_publish);
        btnCommit.setOnClickListener(v -> publish());
    }

    /** The local files picked before ("BEFORESELECTLIST": FileEntity or paths). */
    /** Each file (a local path or URL) as an 80 dp thumbnail in a row. */
    public static void showThumbnails(LinearLayout pictures, List<String> files) {
        // Each thumbnail is an 80 dp square; the right padding of one tenth (8 dp) leaves a gap
        // between neighbours inside the same square.
        int size = DensityUtil.dp2px(pictures.getContext(), 80);
        for (String file : files) {
            ImageView thumbnail = new ImageView(pictures.getContext());
            thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
            thumbnail.setPadding(0, 0, size / 10, 0);
            pictures.addView(thumbnail, new LinearLayout.LayoutParams(size, size));
            // A video URL from NETFILEDATA goes through the same image loader as the pictures.
            ImageLoader.INSTANCE.loadImage(thumbnail, file, null);
        }
    }

    /**
     * Turns BEFORESELECTLIST into FileEntity objects. Entries that are already FileEntity are
     * kept; anything else becomes a new entity whose path is its string form. A missing or
     * non-list extra gives an empty list.
     */
    private List<FileEntity> picked() {
        List<FileEntity> picked = new ArrayList<>();
        Object before = getIntent().getSerializableExtra("BEFORESELECTLIST");
        if (before instanceof List) {
            for (Object file : (List<?>) before) {
                FileEntity entity = file instanceof FileEntity ? (FileEntity) file : new FileEntity();
                if (!(file instanceof FileEntity)) {
                    entity.setPath(String.valueOf(file));
                }
                picked.add(entity);
            }
        }
        return picked;
    }

    private List<String> files() {
        List<String> files = new ArrayList<>();
        for (FileEntity file : picked()) {
            files.add(file.getPath());
        }
        // For type 2 with a video, only the video is added and the image list is not read.
        // Otherwise any images are appended after the local paths.
        PaiNetFileEntity netFiles = (PaiNetFileEntity) getIntent().getSerializableExtra("NETFILEDATA");
        if (netFiles != null) {
            if (netFiles.type == 2 && netFiles.video != null) {
                files.add(netFiles.video);
            } else if (netFiles.files != null) {
                files.addAll(netFiles.files);
            }
        }
        return files;
    }

    private void publish() {
        String content = etContent.getText().toString().trim();
        // Whitespace-only text is rejected, so even a post with pictures needs some words.
        if (content.isEmpty()) {
            showToast(getString(R.string.targetsb_content_empty));
            return;
        }
        List<FileEntity> picked = picked();
        // Picked local files have to be uploaded first, so the post goes to the background task
        // queue and the screen closes without waiting for the result.
        if (!picked.isEmpty()) {
            PaiPublishPageData data = new PaiPublishPageData();
            data.content = content;
            data.fileEntityList = picked;
            UploadTaskManager.getInstance().addTask(new PaiPublishTask(data));
            showToast(getString(R.string.targetsb_publishing));
            finish();
            return;
        }
        List<String> files = files();
        // picked() was empty here, so files holds only network entries. They are sent as a JSON
        // array of strings, for example two URLs a and b become ["a","b"], or as null when there
        // are none.
        String images = files.isEmpty() ? null : JSON.toJSONString(files);
        // The button is disabled to stop double posts; onAfter turns it back on after success,
        // failure or a non-success answer.
        btnCommit.setEnabled(false);
        RetrofitManager.getInstance().create(PaiService.class).publishPai(content, images)
                .enqueue(new HttpCallback<BaseEntity<ForumPublishResultData>>() {
                    @Override
                    public void onSuc(BaseEntity<ForumPublishResultData> entity) {
                        showToast(getString(R.string.targetsb_published));
                        finish();
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ForumPublishResultData>> call, Throwable t, int err_type) {
                        showToast(getString(R.string.targetsb_publish_failed));
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ForumPublishResultData> entity, int ret) {
                        // A non-success answer shows the server's own message.
                        showToast(entity.getText());
                    }

                    @Override
                    public void onAfter() {
                        btnCommit.setEnabled(true);
                    }
                });
    }
}
