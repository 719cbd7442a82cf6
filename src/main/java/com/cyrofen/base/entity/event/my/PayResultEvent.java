/*
 * An event object for the result of a payment. It carries a tag, the result code and text, an
 * order id and a callback name, all set and read as is.
 */
package com.cyrofen.base.entity.event.my;

/**
 * Result of a payment: resultCode 9000 means paid.
 */
public class PayResultEvent {
    private String tag;
    /**
     * The code is an int compared by value. An event whose code was never set reads 0, not 9000,
     * so it counts as unpaid.
     */
    private int resultCode;
    /**
     * The text is kept alongside the code rather than derived from it.
     */
    private String resultText;
    private int orderId;
    private String functionName;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultText() {
        return resultText;
    }

    public void setResultText(String resultText) {
        this.resultText = resultText;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }
}
