package advert;

import android.content.Context;
import android.view.ViewGroup;

import com.cyrofen.base.gdt.GDTNativeADUnifiedListener;

/**
 * Loads the GDT (Tencent ads) native video ads of the video feed. The ad SDK is not in the app,
 * so every load fails at once (the feed then drops the ad row) and there is nothing to pause.
 */
public class GdtAdManager {
    private static final GdtAdManager INSTANCE = new GdtAdManager();

    public static GdtAdManager getInstance() {
        return INSTANCE;
    }

    public void loadNativeADUnifiedVideoAd(Context context, String adId, ViewGroup container, GDTNativeADUnifiedListener listener) {
        listener.loadFail();
    }

    /** Pauses the playing ad video: none plays without the SDK. */
    public void videoAdPause() {
    }
}
