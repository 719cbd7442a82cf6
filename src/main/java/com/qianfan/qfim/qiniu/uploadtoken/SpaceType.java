package com.qianfan.qfim.qiniu.uploadtoken;

/**
 * Which storage space an upload token is for (part of the upload-token request).
 */
public enum SpaceType {
    PUBLIC
}
