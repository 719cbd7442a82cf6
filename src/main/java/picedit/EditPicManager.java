package picedit;

import com.cyrofen.base.business.newforum.GetDataListener;

/**
 * Connects the picture editor (EditPicActivity) with the screen that opened it: that screen sets
 * the listener, and the editor hands it the path of the saved picture.
 */
public class EditPicManager {

    private GetDataListener<String> listener;

    public static class Holder {
        public static final EditPicManager INSTANCE = new EditPicManager();
    }

    public GetDataListener<String> getListener() {
        return listener;
    }

    public void setListener(GetDataListener<String> listener) {
        this.listener = listener;
    }
}
