package com.cyrofen.base.entity.event.pai;

import com.cyrofen.base.entity.packet.SendPacketEntity;

/**
 * A red packet was received from the target of the given type and id.
 */
public class RedPacketReceiveEvent {
    private SendPacketEntity.RedPacketTargetType type;
    private int id;

    public SendPacketEntity.RedPacketTargetType getType() {
        return type;
    }

    public void setType(SendPacketEntity.RedPacketTargetType type) {
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
