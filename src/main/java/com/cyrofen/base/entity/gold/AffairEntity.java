package com.cyrofen.base.entity.gold;

/**
 * A gold affair pushed by the server.
 */
public class AffairEntity {
}
