/*
 * Carries one red-packet entry read from JSON: its id, user envelope id, name, source, a scheme
 * string and whether it is open. Only scheme starts with a value other than the type default, an
 * empty string. So getScheme returns "" rather than null when nothing sets it, and
 * user_envelope_id and isOpen are set to their zero values explicitly.
 */
package com.pelmevex.app73284.entity;

/**
 * @Description:获取红包Json解析实体
 */

public class RedPacketJsEntity {

    public int packetId ;

    public int user_envelope_id = 0 ;

    public String packetName ;

    public boolean isOpen = false ;

    public String source ;

    public String scheme = "";


    public int getPacketId() {
        return packetId;
    }

    public void setPacketId(int packetId) {
        this.packetId = packetId;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public String getPacketName() {
        return packetName;
    }

    public void setPacketName(String packetName) {
        this.packetName = packetName;
    }

    public int getUser_envelope_id() {
        return user_envelope_id;
    }

    public void setUser_envelope_id(int user_envelope_id) {
        this.user_envelope_id = user_envelope_id;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }
}
