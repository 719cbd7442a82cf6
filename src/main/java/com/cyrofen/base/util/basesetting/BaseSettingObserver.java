package com.cyrofen.base.util.basesetting;

/**
 * Told when a fetch of the site's base settings ends: success true when the settings arrived.
 */
public interface BaseSettingObserver {
    void onBaseSettingReceived(boolean success);
}
