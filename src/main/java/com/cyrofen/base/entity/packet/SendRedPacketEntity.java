package com.cyrofen.base.entity.packet;

/**
 * Reply of packet/send: the new red packet's id, or the order to pay when the balance is short.
 */
public class SendRedPacketEntity {
    private int red_packet_id;
    private int order_id;

    public int getRed_packet_id() {
        return red_packet_id;
    }

    public void setRed_packet_id(int red_packet_id) {
        this.red_packet_id = red_packet_id;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }
}
