/*
 * Global icon settings; chat stays null when the JSON omits it, since parse does not fill it.
 */
package com.cyrofen.skinlibrary.bean.config;

import java.io.Serializable;

public class Global_icon implements Serializable {
    private Chat chat;

    public Chat getChat() {
        return chat;
    }

    public void setChat(Chat chat) {
        this.chat = chat;
    }
}
