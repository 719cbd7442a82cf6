package com.qianfan.qfim.qiniu.uploadtoken;

/**
 * Where an uploaded file will be used (part of the upload-token request and of the file key).
 */
public enum Position {
    FORUM
}
