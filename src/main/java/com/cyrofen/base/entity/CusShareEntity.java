package com.cyrofen.base.entity;

/**
 * A custom share target a web page adds to the share sheet.
 */
public class CusShareEntity {
}
