package map;

import android.content.Context;

/**
 * Stand-in for the map SDKs (AMap, Baidu or Huawei, chosen by R.string.lbs_type): no map SDK is in this build, so
 * this keeps the key it was started with; the location screens check isInitialized.
 */
public class MapSdkManager {
    private static final MapSdkManager INSTANCE = new MapSdkManager();

    private String apiKey = "";
    private boolean poiCacheOpen;

    public static MapSdkManager getInstance() {
        return INSTANCE;
    }

    public synchronized void initSdk(Context context, String key, boolean poiCacheOpen) {
        this.apiKey = key == null ? "" : key;
        this.poiCacheOpen = poiCacheOpen;
    }

    public synchronized boolean isInitialized() {
        return !apiKey.isEmpty();
    }

    public synchronized String getApiKey() {
        return apiKey;
    }

    public synchronized boolean isPoiCacheOpen() {
        return poiCacheOpen;
    }
}
