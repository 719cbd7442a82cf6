/*
 * Mutable payload of a payment result. Fields stay at 0, 0f or null unless their setters run, and
 * reward is a nested holder of one text field.
 */
package jsevent;

/**
 * Result of a payment started from a web page; tag is the page's url, eventType 1 is a pay result.
 */
public class PayStatusEvent {
    private String tag;
    private int eventType;
    /** 1 paid, 2 failed */
    private int result;
    /**
     * payType is a plain int with no range check; 4 is the value that pairs with reward.
     */
    private int payType;
    private Reward reward;
    /**
     * gold is a float, so fractional amounts survive; it reads 0f when never set.
     */
    private float gold;
    private int orderId;
    private String title;
    private String error;
    /**
     * If this name is passed to WebJsBridge.callJs, a null or empty value makes that call return
     * without running any script.
     */
    private String functionName;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public Reward getReward() {
        return reward;
    }

    public void setReward(Reward reward) {
        this.reward = reward;
    }

    public float getGold() {
        return gold;
    }

    public void setGold(float gold) {
        this.gold = gold;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    /**
     * The reward attached to a pay-type-4 payment.
     */
    public static class Reward {
        /**
         * Reward carries only this string; a payment without a reward leaves the outer reward
         * field null.
         */
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
