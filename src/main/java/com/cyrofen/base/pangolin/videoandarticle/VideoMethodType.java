package com.cyrofen.base.pangolin.videoandarticle;

/**
 * Lifecycle steps a screen passes on to a video page (NewsManager.videoLifecycle).
 */
public enum VideoMethodType {
    MethodType_Destroy
}
