package com.cyrofen.base.util;

import android.content.Context;

import com.pelmevex.app73284.entity.QfAdEntity;
import com.pelmevex.app73284.entity.cloudad.AdContentEntity;
import com.pelmevex.app73284.entity.cloudad.SmartCloudAdEntity;

import jsbridge.WebJsBridge;
import webview.IWebview;

/**
 * The "smart cloud" ad service, as a plain stand-in: there is no ad network, so every request
 * reports that no ad is available, and reward videos are never preloaded. Clicks are recorded
 * with AdReportUtils; ad content is mapped into the app's QfAdEntity.
 */
public class CloudAdUtils {
    public static final CloudAdUtils INSTANCE = new CloudAdUtils();

    /** Answers of an ad request. */
    public interface CloudDataObserver {
        void update(AdContentEntity adContentEntity);

        void loadEmpty();

        void loadFail();
    }

    private boolean initialized;

    public void init() {
        initialized = true;
    }

    /** Requests count ads for positionType; the stand-in has none (loadFail before init). */
    public void loadAd(int positionType, int count, CloudDataObserver observer) {
        if (initialized) {
            observer.loadEmpty();
        } else {
            observer.loadFail();
        }
    }

    public QfAdEntity toQfAdEntity(SmartCloudAdEntity config, AdContentEntity content) {
        QfAdEntity ad = new QfAdEntity();
        ad.setAd_id(content.ad_id);
        ad.setAd_type(content.ad_type);
        ad.setName(content.getTitle());
        ad.setDesc(content.getDesc());
        ad.setAttach(content.getAttach());
        ad.setDirect(content.getLink_url());
        ad.setTag_text(content.getShow_tag());
        ad.setIs_mute(config.is_mute);
        ad.setTime(config.time);
        return ad;
    }

    public void onAdClick(int adId, int adType, int count) {
        AdReportUtils.reportClickStat(adId, "cloud_" + adType, String.valueOf(count));
    }

    /** No reward video can be preloaded without an ad network. */
    public void preloadRewardVideo(Context context, String type, String tag) {
    }

    /** Tells the page the reward video's outcome: callbackName(status, message). */
    public void notifyRewardResult(IWebview webview, int status, String message, String callbackName) {
        WebJsBridge.callJs(webview, status, message, callbackName);
    }
}
