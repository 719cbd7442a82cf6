package com.cyrofen.base.entity.event.my;

/**
 * Posted after a collect folder was created, renamed or deleted.
 */
public class EditCollectFolderEvent {
}
