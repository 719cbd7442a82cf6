/*
 * Wraps an X5 engine PermissionRequest so that WebViewConfig.handlePermissionRequest can grant or
 * deny it through the engine-neutral interface. Each method passes its call straight to the
 * wrapped request.
 */
package com.pelmevex.app73284.webviewlibrary;

import com.tencent.smtt.export.external.interfaces.PermissionRequest;

/** An X5 web view's permission request as {@link WebViewConfig} handles it. */
public class X5PermissionRequestAdapter implements WebViewConfig.WebPermissionRequest {
    /**
     * The engine request that every method forwards to; it is set once in the constructor.
     */
    private final PermissionRequest request;

    public X5PermissionRequestAdapter(PermissionRequest request) {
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
