package com.pelmevex.app73284.activity.photo.editpic.core;

/** What a touch on the picture editor does. */
public enum IMGMode {
    NONE, DOODLE, MOSAIC, CLIP
}
