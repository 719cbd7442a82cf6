/*
 * Backs a ViewPager of chat photos. Each page shows the entity's src image. When the entity also
 * has a distinct big_src, the page shows a bar that offers to download that full-size image to a
 * local file whose path getDownloadPath derives from the URL. Each entity's state field is shared
 * between page rebuilds and the download callbacks: 0 means not started, 1 means downloading
 * (progress holds the last percent label), and any other value means finished. Once a local copy
 * exists, the page loads it directly and hides the bar. Taps on or outside the photo are forwarded
 * as one empty message to the activity's handler.
 */
package com.pelmevex.app73284.activity.photo.adapter;

import network.RetrofitManager;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.photo.PhotoSeeAndSaveChatActivity;
import com.pelmevex.app73284.entity.QiNiuImageInfo;
import com.pelmevex.app73284.photoview.PhotoImageView.PhotoImageView;
import com.pelmevex.app73284.wedgit.dialog.LoadingDialog;
import com.qianfan.qfim.http.download.DownloadListener;
import com.cyrofen.base.entity.photo.PhotoPreviewEntity;
import com.wangjing.utilslibrary.ActivityUtil;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.MainThreadExecutor;
import com.wangjing.utilslibrary.StringUtils;

import downloader.DownloadManager;

import formatting.FormatUtil;

import photoevents.FileReadyListener;
import photoevents.TapListener;

import java.io.File;
import java.util.List;

import app.api.QiNiuImageApi;

import crypto.HashUtil;

import config.AppConfig;

import photogesture.OutsideTapListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PhotoSeeAndSaveChatAdapter extends PagerAdapter {
    public LayoutInflater inflater;
    public Activity activity;
    /**
     * Receives the empty message sent for taps on or outside a photo; the adapter sends it nothing
     * else.
     */
    public PhotoSeeAndSaveChatActivity.MessageHandler handler;
    public List<PhotoPreviewEntity> entities;

    public PhotoSeeAndSaveChatAdapter(Activity activity, List<PhotoPreviewEntity> entities,
                                      PhotoSeeAndSaveChatActivity.MessageHandler handler) {
        this.activity = activity;
        this.entities = entities;
        this.handler = handler;
        inflater = LayoutInflater.from(activity);

    }

    @Override
    public int getCount() {
        return entities.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Maps a URL to a file under AppConfig.SAVE_IMAGE_DIR named by a hash of the whole URL, so the
     * same URL always yields the same path and an earlier download is found again. The extension
     * is .gif when the URL contains .gif or .GIF anywhere, even inside a query string, and .png
     * otherwise; a mixed-case .Gif therefore gets .png.
     */
    public String getDownloadPath(String url) {
        String fileName = "";
        if (url.contains(".gif") || url.contains(".GIF")) {
            fileName = AppConfig.SAVE_IMAGE_DIR + HashUtil.hash(url) + ".gif";
        } else {
            fileName = AppConfig.SAVE_IMAGE_DIR + HashUtil.hash(url) + ".png";
        }
        return fileName;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final PhotoPreviewEntity entity = entities.get(position);
        View view = inflater.inflate(R.layout.item_big_photo_preview, container, false);
        com.pelmevex.app73284.photoview.PhotoImageView.PhotoImageView imageView = view.findViewById(R.id.image);
        RelativeLayout relativeLayout = view.findViewById(R.id.rl_orignal);
        TextView textView = view.findViewById(R.id.tv_state);

        // The long-click action is attached only once the view reports its file as ready, so this
        // adapter sets no long-press handler before then. The action opens a LoadingDialog on the
        // top activity with the entity's download picture.
        imageView.setOnFileReadyListener(new FileReadyListener() {
            @Override
            public void onFileReady(File file, String sourceImagePath) {
                LogUtil.info("onFileReady");
                imageView.setOnImageLongClickListener(new PhotoImageView.LongClickListener() {
                    @Override
                    public void onLongClick() {
                        new LoadingDialog(ActivityUtil.getTopActivity())
                                .show(entity.getDownLoadPic());
                    }
                });
            }
        });
        // With no full-size URL, or one equal to src, there is nothing more to fetch, so the bar
        // is hidden and only src is shown.
        if (StringUtils.isEmpty(entity.big_src) || entity.big_src.equals(entity.src)) {
            relativeLayout.setVisibility(View.GONE);
            imageView.loadImage(entity.src);
        } else {
            String downloadPath = getDownloadPath(entity.big_src);
            // Without a saved file, the small image is shown first and an image-info request is
            // sent so the bar can show the original's size.
            if (!new File(downloadPath).exists()) {// 是否存在大图
                imageView.loadImage(entity.src);
                String url;
                // The info suffix is joined with '|' when the URL already has a query, e.g.
                // a.jpg?w=100 becomes a.jpg?w=100|imageInfo; otherwise a.jpg becomes
                // a.jpg?imageInfo.
                if (entity.big_src.contains("?")) {
                    url = entity.big_src + "|imageInfo";
                } else {
                    url = entity.big_src + "?imageInfo";
                }
                RetrofitManager.getInstance().create(QiNiuImageApi.class)
                        .getQiNiuImageInfo(url).enqueue(new Callback<QiNiuImageInfo>() {
                    @Override
                    public void onResponse(Call<QiNiuImageInfo> call, Response<QiNiuImageInfo> response) {
                        // Only HTTP 200 reads the body. The label then follows the entity's state,
                        // because a download may already be running or finished from an earlier
                        // instance of this page. Any other code, like a failed call, still shows
                        // the bar with the plain label so a download can be started.
                        if (response.code() == 200) {
                            relativeLayout.setVisibility(View.VISIBLE);
                            QiNiuImageInfo qiNiuImageInfo = response.body();
                            if (entity.state == 0)
                                textView.setText("查看原图(" + FormatUtil.formatFileSize(qiNiuImageInfo.size) + ")");
                            else if (entity.state == 1)
                                textView.setText(entity.progress);
                            else
                                textView.setText("已完成");
                        } else {
                            relativeLayout.setVisibility(View.VISIBLE);
                            textView.setText("查看原图");
                        }
                    }

                    @Override
                    public void onFailure(Call<QiNiuImageInfo> call, Throwable t) {
                        relativeLayout.setVisibility(View.VISIBLE);
                        textView.setText("查看原图");
                    }
                });
            } else {
                // A saved copy exists, so it replaces src and the bar is hidden for good.
                imageView.loadImage(downloadPath);
                relativeLayout.setVisibility(View.GONE);
            }
        }
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only state 0 starts a download, so taps during or after a download do nothing.
                // State becomes 1 before the request starts, so a page rebuilt meanwhile shows the
                // progress label instead of offering a second download.
                if (entity.state == 0) {
                    entity.state = 1;
                    textView.setText("0%");
                    String fileName = getDownloadPath(entity.big_src);
                    DownloadManager.instance.download(entity.big_src, fileName, new DownloadListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(@NonNull String fileName) {
                            // The swap is posted to the main thread and skipped if the activity
                            // was destroyed meanwhile; otherwise the view replaces its image with
                            // the saved file.
                            MainThreadExecutor.getInstance().post(new Runnable() {
                                @Override
                                public void run() {
                                    if (activity.isDestroyed()) {
                                        return;
                                    }
                                    entity.state = 2;
                                    imageView.replaceImage(fileName, false);
                                }
                            });
                        }

                        @Override
                        public void onProgress(int progress) {
                            // At 100 the label reads done, state becomes 2 and the bar hides one
                            // second later. Any other value is kept in entity.progress, e.g. 42
                            // becomes "42%", so a rebuilt page can show the same text.
                            if (progress == 100) {
                                entity.state = 2;
                                textView.setText("已完成");
                                MainThreadExecutor.getInstance().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        relativeLayout.setVisibility(View.GONE);
                                    }
                                }, 1000L);
                            } else {
                                entity.progress = progress + "%";
                                textView.setText(progress + "%");
                            }
                        }

                        @Override
                        public void onFailure(@NonNull String message) {
                            // Failure is logged, then state and label return to not started so a
                            // later tap can start the download again.
                            LogUtil.error("PicDownloader............." + message);
                            MainThreadExecutor.getInstance().post(new Runnable() {
                                @Override
                                public void run() {
                                    entity.state = 0;
                                    textView.setText("查看原图");
                                }
                            });
                        }
                    });
                }

            }
        });
        // Taps on the photo and taps outside it send the same empty message, so the handler cannot
        // tell them apart.
        imageView.setOnTapListener(new TapListener() {
            @Override
            public void onTap() {
                handler.sendEmptyMessage(1203);
            }
        });
        imageView.setOutsidePhotoTapListener(new OutsideTapListener() {
            @Override
            public void onOutsidePhotoTap(ImageView imageView) {
                handler.sendEmptyMessage(1203);
            }
        });
        // The inflated page is added at full size and returned as its own key object, which
        // isViewFromObject matches by identity.
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
