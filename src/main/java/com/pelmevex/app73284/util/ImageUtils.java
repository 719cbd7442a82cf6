package com.pelmevex.app73284.util;

import android.widget.ImageView;

import com.pelmevex.app73284.R;

public class ImageUtils {
    /** Shows the login pages' background art. */
    public static void loadBackground(ImageView view) {
        view.setImageResource(R.mipmap.bg_login);
    }
}
