package com.pelmevex.app73284.net.url;

import api.ApiUrls;

/** Addresses of images the server draws (paths under the base URL). */
public class ImageUrls {
    /** A fresh image verification code each time it is loaded. */
    public static final String VERIFY_IMAGE = "user/verify-image";

    public static String getUrl(String path) {
        return ApiUrls.baseUrl() + path;
    }
}
