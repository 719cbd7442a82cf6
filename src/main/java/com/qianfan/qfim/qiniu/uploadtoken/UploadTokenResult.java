package com.qianfan.qfim.qiniu.uploadtoken;

/**
 * The server's answer to an upload-token request: the token the upload sends with the file.
 */
public class UploadTokenResult {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
