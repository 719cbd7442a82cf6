package com.cyrofen.base.entity.event.my;

/**
 * Result of opening a red packet for a web page: open is the status sent back, object the packet.
 */
public class JsOpenRedPacketEvent {
    private String functionName;
    public Object object;
    public int open;
    public String err;

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }
}
