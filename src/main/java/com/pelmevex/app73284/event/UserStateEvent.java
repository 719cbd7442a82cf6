package com.pelmevex.app73284.event;

/** A user has just logged in; hasReceived is the login reply's has_received. */
public class UserStateEvent {
    private int hasReceived;

    public int getHasReceived() {
        return hasReceived;
    }

    public void setHasReceived(int hasReceived) {
        this.hasReceived = hasReceived;
    }
}
