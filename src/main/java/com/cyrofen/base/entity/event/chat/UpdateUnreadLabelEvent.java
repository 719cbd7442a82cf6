package com.cyrofen.base.entity.event.chat;

/**
 * Asks the tab bar to recount the unread messages.
 */
public class UpdateUnreadLabelEvent {
}
