// Stand-in for AndroidAutoSize's me.jessyan.autosize.internal.CustomAdapt (not served by any registry):
// a screen that implements it chooses its own adaptation base (width or height) and design size in dp.
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    /** true: adapt by screen width; false: by screen height. */
    boolean isBaseOnWidth();

    /** Design size in dp along the chosen side; 0 or less means the global default. */
    float getSizeInDp();
}
