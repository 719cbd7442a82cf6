/*
 * Wraps android.webkit.PermissionRequest behind WebViewConfig's WebPermissionRequest, passing
 * resources, grant and deny straight through, so WebViewConfig's permission handling works on the
 * system web view's request.
 */
package com.pelmevex.app73284.webviewlibrary;

import android.webkit.PermissionRequest;

/** A system web view's permission request as {@link WebViewConfig} handles it. */
public class PermissionRequestAdapter implements WebViewConfig.WebPermissionRequest {
    private final PermissionRequest request;

    public PermissionRequestAdapter(PermissionRequest request) {
        this.request = request;
    }

    @Override
    public String[] getResources() {
        return request.getResources();
    }

    @Override
    public void grant(String[] resources) {
        request.grant(resources);
    }

    @Override
    public void deny() {
        request.deny();
    }
}
