package com.pelmevex.app73284.util;

import com.cyrofen.base.entity.event.LoginEvent;
import com.cyrofen.base.util.DefaultBus;

import user.UserManager;

/** The app's event bus for screens: register/unregister a subscriber, announce a finished login. */
public class EventBusHelper {
    private static final EventBusHelper INSTANCE = new EventBusHelper();

    public static EventBusHelper getInstance() {
        return INSTANCE;
    }

    /** Registers subscriber; a class without onEvent handlers has nothing to receive and stays off the bus. */
    public void register(Object subscriber) {
        try {
            DefaultBus.register(subscriber);
        } catch (RuntimeException noHandlers) {
            // EventBus refuses classes without onEvent methods
        }
    }

    public void unregister(Object subscriber) {
        DefaultBus.unregister(subscriber);
    }

    public void notifyLoginSuccess() {
        LoginEvent event = new LoginEvent();
        event.setUid(UserManager.getInstance().getUid());
        DefaultBus.post(event);
    }
}
