package com.cyrofen.base.business.photo;

/**
 * Camera settings of the picture selector.
 */
public class CameraConfig {
    /** What the camera is used for: a Pai (short post) or a forum post. */
    public enum CAMERA_USE_MODE {
        PAI, FORUM
    }
}
