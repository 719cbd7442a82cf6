package com.cyrofen.base.entity.event.my;

/**
 * Posted after collected items were moved to another folder.
 */
public class MoveCollectFolderEvent {
}
