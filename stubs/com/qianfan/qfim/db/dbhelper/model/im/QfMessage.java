// Stand-in for the qfim IM library's message model (com.qianfan.qfim, the app maker's chat SDK, not available):
// one chat message with its ext fields kept as a JSON object.
package com.qianfan.qfim.db.dbhelper.model.im;

import org.json.JSONException;
import org.json.JSONObject;

public class QfMessage {
    private final String id;
    private final int chat_type;
    private final String from;
    private final String to;
    private final int type;
    private int send_status;
    private int status;
    private final long create_time;
    private final String content;
    private final JSONObject ext;
    private final int direction;

    public QfMessage(String id, int chatType, String from, String to, int type, int sendStatus, int status,
                     long createTime, String content, String ext, int direction) {
        this.id = id;
        this.chat_type = chatType;
        this.from = from == null ? "" : from;
        this.to = to == null ? "" : to;
        this.type = type;
        this.send_status = sendStatus;
        this.status = status;
        this.create_time = createTime;
        this.content = content == null ? "" : content;
        JSONObject parsed;
        try {
            parsed = ext == null || ext.isEmpty() ? new JSONObject() : new JSONObject(ext);
        } catch (JSONException e) {
            parsed = new JSONObject();
        }
        this.ext = parsed;
        this.direction = direction;
    }

    public String getId() {
        return id;
    }

    public int getChat_type() {
        return chat_type;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public int getType() {
        return type;
    }

    public int getSend_status() {
        return send_status;
    }

    public void setSend_status(int sendStatus) {
        this.send_status = sendStatus;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getCreate_time() {
        return create_time;
    }

    public String getContent() {
        return content;
    }

    /** The typed body: a picture message (type 2) gives its QfImageMessageContent (url in ext "url"), others the text. */
    public Object getContentObject() {
        return type == 2 ? new com.qianfan.qfim.db.dbhelper.model.im.content.QfImageMessageContent(ext.optString("url", content)) : content;
    }

    public int getDirection() {
        return direction;
    }

    public String getExt() {
        return ext.toString();
    }

    public boolean containsKey(String key) {
        return ext.has(key);
    }

    /** The ext value as text; "" when absent. */
    public String getStringExt(String key) {
        return ext.optString(key, "");
    }

    /** The ext value as a number; 0 when absent or not a number. */
    public int getIntExt(String key) {
        return ext.optInt(key, 0);
    }

    /** The ext value as a JSON object (also when it was sent as JSON text); null when absent. */
    public JSONObject getJsonObjectExt(String key) throws JSONException {
        Object value = ext.opt(key);
        if (value instanceof JSONObject) {
            return (JSONObject) value;
        }
        if (value instanceof String && !((String) value).isEmpty()) {
            return new JSONObject((String) value);
        }
        return null;
    }
}
