package photogesture;

import android.widget.ImageView;

/** A single tap on the view outside the shown photo. */
public interface OutsideTapListener {
    void onOutsidePhotoTap(ImageView imageView);
}
