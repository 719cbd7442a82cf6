package com.pelmevex.app73284.activity.photo.editpic.core;

/** How the mosaic brush hides the picture: square blocks, or a blur. */
public enum MskStyleMode {
    COMMONMSK, BLUR
}
