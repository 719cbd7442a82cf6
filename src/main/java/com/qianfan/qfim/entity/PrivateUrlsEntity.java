package com.qianfan.qfim.entity;

/**
 * Full urls of private files. No screen reads its fields yet.
 */
public class PrivateUrlsEntity {
}
