package com.cyrofen.base.entity.packet;

import java.io.Serializable;

/**
 * The target a red packet is sent to.
 */
public class SendPacketEntity implements Serializable {
    private RedPacketTargetType targetType;
    private int targetId;

    public SendPacketEntity(RedPacketTargetType targetType, int targetId) {
        this.targetType = targetType;
        this.targetId = targetId;
    }

    public RedPacketTargetType getTargetType() {
        return targetType;
    }

    public void setTargetType(RedPacketTargetType targetType) {
        this.targetType = targetType;
    }

    public int getTargetId() {
        return targetId;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    /** The kind of target: a chat, a group, a forum post or a pai (moment). */
    public enum RedPacketTargetType {
        RED_PACKET_TARGET_TYPE_CHAT, RED_PACKET_TARGET_TYPE_GROUP, RED_PACKET_TARGET_TYPE_POST, RED_PACKET_TARGET_TYPE_PAI
    }
}
