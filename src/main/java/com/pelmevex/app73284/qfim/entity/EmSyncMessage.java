package com.pelmevex.app73284.qfim.entity;

import com.alibaba.fastjson.JSONObject;

/**
 * A chat message of the former IM service (Easemob) as synced from the server, before it is
 * turned into the app's own message model (qfim.sync converters).
 */
public class EmSyncMessage {
    private String msgId;
    /** 0 = one-to-one chat, otherwise a group chat. */
    private int msgType;
    /** txt, img, audio, video, loc, file or cmd. */
    private String type;
    /** 0 = sent by this user, otherwise received. */
    private int msgDirection;
    /** 1 = sending, 2 = failed, 3 = sent. */
    private int status;
    /** 1 = read. */
    private int isRead;
    private long msgTime;
    private String from;
    private String to;
    private JSONObject body = new JSONObject();
    private JSONObject ext = new JSONObject();

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getMsgDirection() {
        return msgDirection;
    }

    public void setMsgDirection(int msgDirection) {
        this.msgDirection = msgDirection;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public JSONObject getBody() {
        return body;
    }

    public void setBody(JSONObject body) {
        this.body = body == null ? new JSONObject() : body;
    }

    public JSONObject getExt() {
        return ext;
    }

    public void setExt(JSONObject ext) {
        this.ext = ext == null ? new JSONObject() : ext;
    }
}
