package com.cyrofen.base.entity;

/**
 * The base settings of the site.
 */
public class BaseSettingDataEntity {
}
