package com.cyrofen.base.wedgit.share;

/**
 * Actions of the share sheet other than sharing itself (report menu entries). The sheet calls the
 * one the user taps; a page overrides those it offers.
 */
public class ShareListener {

    /** "Remove this fan" was tapped. */
    public void onRemoveFans() {
    }

    /** "Add to blacklist" was tapped. */
    public void onAddBlacklist() {
    }

    /** "Remove from blacklist" was tapped. */
    public void onRemoveBlacklist() {
    }
}
