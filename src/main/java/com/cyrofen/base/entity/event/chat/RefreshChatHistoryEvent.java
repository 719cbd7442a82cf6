package com.cyrofen.base.entity.event.chat;

/**
 * Asks the chat screens to reload the message history.
 */
public class RefreshChatHistoryEvent {
}
