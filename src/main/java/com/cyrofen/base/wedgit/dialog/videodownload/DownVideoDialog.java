/*
 * Downloads a video file into the app's external Movies folder and shows the percentage in a
 * centred TextView until it ends. The URL is stored in the arguments by show, and onViewCreated
 * reads it back and starts DownloadManager. The listener updates the text on each progress
 * callback, and finish then toasts the result and dismisses the dialog.
 */
package com.cyrofen.base.wedgit.dialog.videodownload;

import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.qianfan.qfim.http.download.DownloadListener;

import java.io.File;

import downloader.DownloadManager;

/** Saves a video to the phone (the app's Movies folder), showing the progress until it is done. */
public class DownVideoDialog extends DialogFragment {
    private String url;
    private TextView progressView;

    public void show(FragmentManager manager, String url) {
        this.url = url;
        // kept in the arguments too, so a dialog the fragment manager makes again still has it
        Bundle arguments = new Bundle();
        arguments.putString("url", url);
        setArguments(arguments);
        show(manager, "DownVideoDialog");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        progressView = new TextView(requireContext());
        progressView.setGravity(Gravity.CENTER);
        progressView.setPadding(48, 48, 48, 48);
        progressView.setText("正在保存 0%");
        return progressView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Reread from the arguments, because the field is empty in an instance the fragment
        // manager made again.
        url = requireArguments().getString("url");
        // The file name is the text after the last '/', with any query or fragment removed. For
        // example, ".../clips/a.mp4?t=3" becomes "a.mp4". A URL ending in '/' yields an empty
        // name, so the next line uses "video.mp4".
        String name = url.substring(url.lastIndexOf('/') + 1).replaceAll("[?#].*", "");
        // getExternalFilesDir gives an app-specific folder.
        File file = new File(requireContext().getExternalFilesDir(Environment.DIRECTORY_MOVIES), name.isEmpty() ? "video.mp4" : name);
        DownloadManager.instance.download(url, file.getPath(), new DownloadListener() {
            public void onStart() {
            }

            public void onProgress(int progress) {
                // Each callback rewrites the whole label with the current percentage.
                progressView.setText("正在保存 " + progress + "%");
            }

            public void onSuccess(String path) {
                finish("已保存到" + path);
            }

            public void onFailure(String message) {
                finish("保存失败");
            }
        });
    }

    private void finish(String message) {
        // Download callbacks can outlive the dialog. Once it is no longer added, requireContext()
        // would throw, so nothing is shown.
        if (isAdded()) {
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
            dismissAllowingStateLoss();
        }
    }
}
