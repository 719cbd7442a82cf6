package com.cyrofen.base.wedgit.share;

/**
 * What the share panel of a post reports back; a screen overrides the events it handles.
 */
public class ShareCallback {
    /** The collect state changed (1 collected). */
    public void onStateChanged(int state) {
    }

    public void onClose() {
    }

    public void onPageJumpRequested() {
    }

    public void onPageSelected(int index) {
    }

    public void onRefresh() {
    }

    public void onToggleFullscreen() {
    }

    /** The poster share was picked. */
    public void onShareLoad() {
    }

    public void onPageChanged(int newPage) {
    }
}
