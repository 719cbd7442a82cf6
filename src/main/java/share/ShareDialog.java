package share;

import android.content.Context;

import com.cyrofen.base.entity.webview.LocalShareEntity;
import com.cyrofen.base.entity.webview.ShareEntity;

import java.util.LinkedHashMap;

import listener.ShareResultListener;

/**
 * The share sheet of a web page (ShareHelper): a web page offers "open in the browser"; web actions
 * add the page's menu entries. No share platform is in this build (ShareHelper says so), so the
 * result listener is kept for a share that can't go out.
 */
public class ShareDialog extends ShareHelper {
    private ShareResultListener shareResultListener;

    private ShareDialog(Context context, int from, boolean webPage, boolean webActions) {
        super(context, from, new LinkedHashMap<>(), !webActions);
        setOutOpenHidden(!webPage);
    }

    public static class ShareDialogBuilder {
        private final Context context;
        private final int from;
        private boolean webPage;
        private boolean webActions;

        public ShareDialogBuilder(Context context, int from) {
            this.context = context;
            this.from = from;
        }

        public ShareDialogBuilder setIsWebPage(boolean webPage) {
            this.webPage = webPage;
            return this;
        }

        public ShareDialogBuilder setShowWebActions(boolean webActions) {
            this.webActions = webActions;
            return this;
        }

        public ShareDialog build() {
            return new ShareDialog(context, from, webPage, webActions);
        }
    }

    /** Shows the sheet for this share data. */
    public void setShareData(ShareEntity shareEntity, LocalShareEntity localShareEntity) {
        show(shareEntity, localShareEntity, null);
    }

    public void setShareResultListener(ShareResultListener listener) {
        shareResultListener = listener;
    }
}
