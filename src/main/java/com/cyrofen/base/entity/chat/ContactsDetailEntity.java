package com.cyrofen.base.entity.chat;

/**
 * A contact picked to mention.
 */
public class ContactsDetailEntity {
}
