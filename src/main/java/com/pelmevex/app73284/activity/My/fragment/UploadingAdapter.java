/*
 * Binds each upload task row with a thumbnail, a video marker, a progress bar, a "finished/total"
 * file counter and a cancel link. convert tests the task against three types in turn:
 * OldPublishForumTask, ForumPublishTask and PaiPublishTask. For the matching type it reads that
 * type's own file lists, counts the files whose upload state is 2 against the total, and wires the
 * row and the cancel link to the matching detail and cancel listeners. The static getters all
 * return the adapter's context, so those listeners, which hold only the adapter, can build dialogs
 * and start the detail screen.
 */
package com.pelmevex.app73284.activity.My.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelmevex.app73284.R;
import com.pelmevex.app73284.entity.forum.OldPublishForumTask;
import com.pelmevex.app73284.entity.pai.PaiPublishTask;
import com.pelmevex.app73284.newforum.entity.NewAddImgTextEntity;
import com.pelmevex.app73284.newforum.entity.OldPublishForumPageData;
import com.cyrofen.base.BaseView;
import com.cyrofen.base.entity.forum.newforum.PublishForumPageData;
import com.cyrofen.base.entity.pai.PaiPublishPageData;
import com.cyrofen.base.entity.photo.FileEntity;
import com.cyrofen.qfui.recycleview.adapter.BaseQuickAdapter;
import com.cyrofen.qfui.rlayout.RImageView;

import image.ImageLoader;

import java.util.List;

import upload.ForumPublishTask;
import upload.UploadTask;

public class UploadingAdapter extends BaseQuickAdapter<UploadTask, BaseView> {
    private final PublishUploadingFragment fragment;

    /**
     * The list passed in is the fragment's tasks list itself, so the fragment's in-place reloads
     * appear after it notifies the widget.
     */
    public UploadingAdapter(PublishUploadingFragment publishUploadingFragment, int layoutResId, List<UploadTask> tasks) {
        super(layoutResId, tasks);
        fragment = publishUploadingFragment;
    }

    @Override
    public void convert(@NonNull BaseView baseView, UploadTask task) {
        TextView tipView = baseView.getView(R.id.tv_progress_tip);
        TextView cancelText = baseView.getView(R.id.cancel);
        ImageView imgVideo = baseView.getView(R.id.iv_video_begin);
        ProgressBar progressBar = baseView.getView(R.id.progress);
        RImageView roundImageView = baseView.getView(R.id.iv_pic);

        // The three type checks are separate ifs. A task of none of these types gets no binding in
        // convert.
        if (task instanceof OldPublishForumTask) {
            OldPublishForumTask publishForumTask = (OldPublishForumTask)task;
            baseView.itemView.setOnClickListener(new TaskDetailClickListener(this, publishForumTask));
            OldPublishForumPageData pageData = publishForumTask.pageData;

            // The thumbnail comes only from the first file of the first block. If the first block
            // has no files, the image and the video marker are left untouched even when later
            // blocks have files.
            if (pageData.mAddList.size() > 0
                    && pageData.mAddList.get(0).getImagePath().size() > 0) {
                ImageLoader.INSTANCE.loadImage(roundImageView, pageData.mAddList.get(0).getImagePath().get(0).getPath());
                // File type 0 hides the video marker, and any other type shows it.
                if (pageData.mAddList.get(0).getImagePath().get(0).getType() == 0) {
                    imgVideo.setVisibility(View.GONE);
                } else {
                    imgVideo.setVisibility(View.VISIBLE);
                }
            }

            // The total counts files across every block. For example, blocks holding 2 files and 3
            // files give a total of 5.
            int totalFileCount = 0;
            for (NewAddImgTextEntity entity : pageData.mAddList) {
                totalFileCount += entity.getImagePath().size();
            }

            // Only files whose upload state is 2 count as finished. With 3 of the 5 files at state
            // 2, the tip reads 3/5.
            int finishedFileCount = 0;
            for (NewAddImgTextEntity entity : pageData.mAddList) {
                for (FileEntity fileEntity : entity.getImagePath()) {
                    if (fileEntity.getUploadState() == 2) {
                        finishedFileCount++;
                    }
                }
            }

            // Both progress values are scaled by 100 and truncated to int. For example, a total of
            // 2.5 and a current value of 1.234 give a max of 250 and a progress of 123.
            progressBar.setMax((int) (publishForumTask.getTotalProgress() * 100.0));
            progressBar.setProgress((int) (publishForumTask.getCurrentProgress() * 100.0));

            tipView.setText("正在上传中（" + finishedFileCount + "/" + totalFileCount + ")");
            // The cancel link hides once the finished count reaches the total. With no files at
            // all, 0 equals 0, so the link is hidden then too.
            if (finishedFileCount == totalFileCount) {
                cancelText.setVisibility(View.GONE);
            } else {
                cancelText.setVisibility(View.VISIBLE);
                // A new listener is set on each bind, so a reused row cancels the task it
                // currently shows.
                cancelText.setOnClickListener(new ForumTaskCancelClickListener(this, publishForumTask));
            }
        }
        if (task instanceof ForumPublishTask) {
            ForumPublishTask publishForumTask = (ForumPublishTask)task;
            baseView.itemView.setOnClickListener(new FormTaskDetailClickListener(this, publishForumTask));
            PublishForumPageData pageData = publishForumTask.pageData;

            // uploadFiles take priority for the thumbnail. fujianFiles only produce the fixed
            // fujian_icon, and only when uploadFiles is empty. If both lists are empty, the image
            // and the video marker are not touched.
            if (pageData.uploadFiles.size() > 0) {
                ImageLoader.INSTANCE.loadImage(roundImageView, pageData.uploadFiles.get(0).getPath());
                if (pageData.uploadFiles.get(0).getType() == 0) {
                    imgVideo.setVisibility(View.GONE);
                } else {
                    imgVideo.setVisibility(View.VISIBLE);
                }
            } else if (pageData.fujianFiles.size() > 0) {
                ImageLoader.INSTANCE.loadResource(roundImageView, R.mipmap.fujian_icon);
                imgVideo.setVisibility(View.GONE);
            }

            // Finished files are counted across both lists, again counting state 2 only.
            int finishedFileCount = 0;
            for (FileEntity fileEntity : pageData.uploadFiles) {
                if (fileEntity.getUploadState() == 2) {
                    finishedFileCount++;
                }
            }
            for (FileEntity fileEntity : pageData.fujianFiles) {
                if (fileEntity.getUploadState() == 2) {
                    finishedFileCount++;
                }
            }

            // The total covers both lists. For example, 2 uploadFiles plus 1 fujianFiles give a
            // total of 3.
            int totalFileCount = pageData.uploadFiles.size() + pageData.fujianFiles.size();
            progressBar.setMax((int) (publishForumTask.getTotalProgress() * 100.0));
            progressBar.setProgress((int) (publishForumTask.getCurrentProgress() * 100.0));

            tipView.setText("正在上传中（" + finishedFileCount + "/" + totalFileCount + ")");
            if (finishedFileCount == totalFileCount) {
                cancelText.setVisibility(View.GONE);
            } else {
                cancelText.setVisibility(View.VISIBLE);
                // A fresh listener is bound to the task now shown in this row.
                cancelText.setOnClickListener(new FormTaskCancelClickListener(this, publishForumTask));
            }
        }
        if (task instanceof PaiPublishTask) {
            PaiPublishTask publishPaiTask = (PaiPublishTask) task;
            baseView.itemView.setOnClickListener(new PaiTaskDetailClickListener(this, publishPaiTask));
            // For Pai tasks, uploadData.fileEntityList alone supplies the thumbnail, the finished
            // count and the total.
            PaiPublishPageData pageData = publishPaiTask.uploadData;

            if (pageData.fileEntityList.size() > 0) {
                ImageLoader.INSTANCE.loadImage(roundImageView, pageData.fileEntityList.get(0).getPath());
                if (pageData.fileEntityList.get(0).getType() == 0) {
                    imgVideo.setVisibility(View.GONE);
                } else {
                    imgVideo.setVisibility(View.VISIBLE);
                }
            }

            int finishedFileCount = 0;
            for (FileEntity fileEntity : pageData.fileEntityList) {
                if (fileEntity.getUploadState() == 2) {
                    finishedFileCount++;
                }
            }
            progressBar.setMax((int) (publishPaiTask.getTotalProgress() * 100.0));
            progressBar.setProgress((int) (publishPaiTask.getCurrentProgress() * 100.0));

            tipView.setText("正在上传中（" + finishedFileCount + "/" + pageData.fileEntityList.size() + ")");
            // With an empty fileEntityList, 0 equals 0, so the cancel link is hidden.
            if (finishedFileCount == pageData.fileEntityList.size()) {
                cancelText.setVisibility(View.GONE);
            } else {
                cancelText.setVisibility(View.VISIBLE);
                cancelText.setOnClickListener(new PaiTaskCancelClickListener(this, publishPaiTask));
            }
        }
    }

    /**
     * These getters all return mContext, which lets the listener classes in this package get the
     * context through the adapter they hold.
     */
    public static Context getPaiCancelDialogContext(UploadingAdapter ads) {
        return ads.mContext;
    }

    public static Context getPaiCancelConfirmContext(UploadingAdapter ads) {
        return ads.mContext;
    }

    public static Context getPaiCancelContentContext(UploadingAdapter ads) {
        return ads.mContext;
    }

    public static Context getPaiDetailContext(UploadingAdapter ads) {
        return ads.mContext;
    }

    public static Context getFormCancelConfirmContext(UploadingAdapter ads) {
        return ads.mContext;
    }

    public static Context getFormCancelContentContext(UploadingAdapter ads) {
        return ads.mContext;
    }

    public static Context getFormCancelDialogContext(UploadingAdapter ads) {
        return ads.mContext;
    }

    public static Context getFormDetailContext(UploadingAdapter ads) {
        return ads.mContext;
    }

    public static Context getForumCancelConfirmContext(UploadingAdapter ads) {
        return ads.mContext;
    }

    public static Context getForumCancelContentContext(UploadingAdapter ads) {
        return ads.mContext;
    }

    public static Context getForumCancelDialogContext(UploadingAdapter ads) {
        return ads.mContext;
    }

    public static Context getDetailContext(UploadingAdapter ads) {
        return ads.mContext;
    }
}
