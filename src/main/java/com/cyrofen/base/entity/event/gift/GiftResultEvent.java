/*
 * An event object that reports a gift-sending attempt. It carries a tag, an int success flag, an
 * order id, a callback name and an optional nested record with the gift's name and count. The
 * fields are set one at a time, and nothing is checked or derived.
 */
package com.cyrofen.base.entity.event.gift;

/**
 * The result of sending a gift: isSuccess 1 on success, with the order and what was sent.
 */
public class GiftResultEvent {
    private String tag;
    /**
     * Any value other than 1 is not a success. An event whose flag was never set reads 0, so by
     * default it reports failure.
     */
    private int isSuccess;
    private int orderId;
    private String jsCallbackName;
    /**
     * This is null when never set, so readers must check it before reading the gift name or count.
     */
    private GiftDisplayEntity displayEntity;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(int isSuccess) {
        this.isSuccess = isSuccess;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getJsCallbackName() {
        return jsCallbackName;
    }

    public void setJsCallbackName(String jsCallbackName) {
        this.jsCallbackName = jsCallbackName;
    }

    public GiftDisplayEntity getDisplayEntity() {
        return displayEntity;
    }

    public void setDisplayEntity(GiftDisplayEntity displayEntity) {
        this.displayEntity = displayEntity;
    }

    /**
     * A static nested class, so it can be built without a GiftResultEvent. The giftCount reads 0
     * when unset.
     */
    public static class GiftDisplayEntity {
        private String giftName;
        private int giftCount;

        public String getGiftName() {
            return giftName;
        }

        public void setGiftName(String giftName) {
            this.giftName = giftName;
        }

        public int getGiftCount() {
            return giftCount;
        }

        public void setGiftCount(int giftCount) {
            this.giftCount = giftCount;
        }
    }
}
