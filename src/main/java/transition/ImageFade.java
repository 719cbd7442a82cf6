package transition;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

/**
 * Fade-in for images that Glide puts into views.
 */
public class ImageFade {

    /** A cross-fade from the placeholder to the loaded image over durationMillis. */
    public static DrawableTransitionOptions withDuration(int durationMillis) {
        return DrawableTransitionOptions.withCrossFade(durationMillis);
    }
}
