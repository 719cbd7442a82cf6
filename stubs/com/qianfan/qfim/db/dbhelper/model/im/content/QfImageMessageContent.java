// Stand-in for the qfim IM library's picture-message body (com.qianfan.qfim, not available): the picture's url.
package com.qianfan.qfim.db.dbhelper.model.im.content;

public class QfImageMessageContent {
    private final String url;

    public QfImageMessageContent(String url) {
        this.url = url == null ? "" : url;
    }

    public String getUrl() {
        return url;
    }
}
