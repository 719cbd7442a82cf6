package com.cyrofen.base.entity.event.pai;

/**
 * Asks the drafts screen to reload.
 */
public class UpdateDraftEvent {
}
