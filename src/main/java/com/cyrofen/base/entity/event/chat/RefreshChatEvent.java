package com.cyrofen.base.entity.event.chat;

/**
 * Asks the chat screens to reload their conversations.
 */
public class RefreshChatEvent {
}
