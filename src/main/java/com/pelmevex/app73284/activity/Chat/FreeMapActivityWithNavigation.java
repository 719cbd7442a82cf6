package com.pelmevex.app73284.activity.Chat;

/**
 * The map with navigation that the router opens; it shows the place it is given like
 * BaiduMapActivity (same extras).
 */
public class FreeMapActivityWithNavigation extends BaiduMapActivity {
}
