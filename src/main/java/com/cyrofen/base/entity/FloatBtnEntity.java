package com.cyrofen.base.entity;

/**
 * The floating button of a channel page.
 */
public class FloatBtnEntity {
}
