package com.cyrofen.base.entity.event.my;

/**
 * Posted after collected items were removed.
 */
public class RemoveCollectEvent {
}
