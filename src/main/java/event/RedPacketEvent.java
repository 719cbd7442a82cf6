package event;

import com.cyrofen.base.entity.packet.SendPacketEntity;

/**
 * A red packet was sent to a target (a post, a local-circle post, a chat or a group) with id.
 */
public class RedPacketEvent {
    private final SendPacketEntity.RedPacketTargetType type;
    private final int id;

    public RedPacketEvent(SendPacketEntity.RedPacketTargetType type, int id) {
        this.type = type;
        this.id = id;
    }

    public SendPacketEntity.RedPacketTargetType getType() {
        return type;
    }

    public int getId() {
        return id;
    }
}
