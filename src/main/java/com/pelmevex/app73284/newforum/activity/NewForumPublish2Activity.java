/*
 * A simple post form. The static starters put the forum, plate sort, topic, extra text and album
 * file paths into intent extras, and init builds the title field, the text field and the
 * thumbnails. publish turns the input into a PublishForumPageData with one text item. With picked
 * files the post goes to the upload queue and the screen closes at once. Without files it is sent
 * straight through ForumService.addForum, and the commit button stays disabled until the call
 * ends.
 */
package com.pelmevex.app73284.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.Pai.PaiPublishActivity;
import com.cyrofen.base.apiservice.ForumService;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.forum.newforum.ForumItemEntity;
import com.cyrofen.base.entity.forum.newforum.ForumPublishResultData;
import com.cyrofen.base.entity.forum.newforum.PublishForumPageData;
import com.cyrofen.base.entity.photo.FileEntity;

import java.util.ArrayList;
import java.util.List;

import callback.HttpCallback;
import network.RetrofitManager;
import retrofit2.Call;
import upload.ForumPublishTask;
import upload.UploadTaskManager;

/**
 * The forum publisher of publish version 1: a title and a text to post into the forum "fid" (in the
 * plate sort "sid"); pictures picked in the album before show as thumbnails and are uploaded with the
 * post (ForumPublishTask). The topic "tid" and "ext" are
 * carried in the intent only: the publish body has no field for them.
 * Publishing needs a signed-in user (the server answers otherwise).
 */
public class NewForumPublish2Activity extends BaseActivity {
    /**
     * Intent extra keys: fid and sid are read back as ints that default to 0 when absent, and
     * files as a string list.
     */
    private static final String EXTRA_FID = "fid";
    private static final String EXTRA_TID = "tid";
    private static final String EXTRA_EXT = "ext";
    private static final String EXTRA_SID = "sid";
    private static final String EXTRA_FILES = "files";

    private EditText etTitle;
    private EditText etContent;
    private Button btnCommit;

    /**
     * Starts without a forum, so publish reads both fid and sid as 0.
     */
    public static void navToActivityWithTid(Context context, int tid) {
        Intent intent = new Intent(context, NewForumPublish2Activity.class);
        intent.putExtra(EXTRA_TID, tid);
        context.startActivity(intent);
    }

    public static void navToActivityWithFid(Context context, int fid) {
        // The defaults are an empty ext and sort 0.
        navToActivityWithFid(context, fid, "", 0);
    }

    public static void navToActivityWithFid(Context context, int fid, String ext, int sid) {
        Intent intent = new Intent(context, NewForumPublish2Activity.class);
        intent.putExtra(EXTRA_FID, fid);
        intent.putExtra(EXTRA_EXT, ext);
        intent.putExtra(EXTRA_SID, sid);
        context.startActivity(intent);
    }

    public static void navToActivityWithFidFromAlbum(Context context, int fid, List<FileEntity> files) {
        // Only paths travel in the intent; publish rebuilds FileEntity objects from them. A null
        // list gives an empty extra.
        ArrayList<String> paths = new ArrayList<>();
        if (files != null) {
            for (FileEntity file : files) {
                paths.add(file.getPath());
            }
        }
        Intent intent = new Intent(context, NewForumPublish2Activity.class);
        intent.putExtra(EXTRA_FID, fid);
        intent.putStringArrayListExtra(EXTRA_FILES, paths);
        context.startActivity(intent);
    }

    @Override
    protected void setAppTheme() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setIsShowLoadingView(false);
        setContentView(R.layout.activity_targetsb_edit);
        setBaseBackToolbar(findViewById(R.id.toolbar), getString(R.string.targetsb_forum_publish));
        etTitle = findViewById(R.id.et_title);
        etContent = findViewById(R.id.et_content);
        etTitle.setHint(R.string.targetsb_title_hint);
        etContent.setHint(R.string.targetsb_content_hint);
        // each picture picked in the album as a thumbnail
        PaiPublishActivity.showThumbnails(findViewById(R.id.ll_pictures), files());
        btnCommit = findViewById(R.id.btn_commit);
        btnCommit.setText(R.string.targetsb_publish);
        btnCommit.setOnClickListener(v -> publish());
    }

    private List<String> files() {
        // Read from the intent on each call, so publish sees the same list that init showed; a
        // missing extra gives an empty list.
        List<String> files = getIntent().getStringArrayListExtra(EXTRA_FILES);
        return files != null ? files : new ArrayList<>();
    }

    private void publish() {
        String title = etTitle.getText().toString().trim();
        String content = etContent.getText().toString().trim();
        // Only an empty title together with empty text is refused; either one alone is enough. The
        // text item is added even when its content is empty.
        if (title.isEmpty() && content.isEmpty()) {
            showToast(getString(R.string.targetsb_content_empty));
            return;
        }
        PublishForumPageData data = new PublishForumPageData();
        data.target_fid = getIntent().getIntExtra(EXTRA_FID, 0);
        data.target_sid = getIntent().getIntExtra(EXTRA_SID, 0);
        data.title = title;
        ForumItemEntity text = new ForumItemEntity();
        text.setType(1);
        text.content = content;
        data.items_data.add(text);
        // files() reads the extra again here and in the loop below; each call gives the same
        // paths.
        if (!files().isEmpty()) {
            // the pictures are uploaded first, then sent with the post (the upload queue)
            for (String file : files()) {
                FileEntity entity = new FileEntity();
                entity.setPath(file);
                data.uploadFiles.add(entity);
            }
            // The screen closes right after queueing, so on this path the result isn't shown here
            // and the button isn't disabled.
            UploadTaskManager.getInstance().addTask(new ForumPublishTask(data, null));
            showToast(getString(R.string.targetsb_publishing));
            finish();
            return;
        }
        // Disabled first, so a second tap can't send the post again while the call runs; onAfter
        // turns it back on.
        btnCommit.setEnabled(false);
        RetrofitManager.getInstance().create(ForumService.class).addForum(data)
                .enqueue(new HttpCallback<BaseEntity<ForumPublishResultData>>() {
                    @Override
                    public void onSuc(BaseEntity<ForumPublishResultData> entity) {
                        // The success path closes the form. onOtherRet shows the server's own text
                        // and leaves the form open with its input.
                        showToast(getString(R.string.targetsb_published));
                        finish();
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ForumPublishResultData>> call, Throwable t, int err_type) {
                        // A failed call shows a generic message and keeps the form and its input.
                        showToast(getString(R.string.targetsb_publish_failed));
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ForumPublishResultData> entity, int ret) {
                        showToast(entity.getText());
                    }

                    @Override
                    public void onAfter() {
                        btnCommit.setEnabled(true);
                    }
                });
    }
}
