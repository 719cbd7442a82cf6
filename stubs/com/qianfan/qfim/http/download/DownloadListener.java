// Stand-in for the qfim IM library's file-download callback (com.qianfan.qfim, not available).
package com.qianfan.qfim.http.download;

public interface DownloadListener {
    void onStart();

    void onSuccess(String fileName);

    /** 0..100 */
    void onProgress(int progress);

    void onFailure(String message);
}
