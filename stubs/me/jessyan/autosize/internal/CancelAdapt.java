// Stand-in for AndroidAutoSize (me.jessyan:autosize, not served): a screen that implements this is not adapted.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
