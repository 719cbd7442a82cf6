package com.qianfan.qfim.qiniu.uploadtoken;

/**
 * The kinds of file an upload token may store (part of the upload-token request).
 */
public enum TokenMineType {
    IMG
}
