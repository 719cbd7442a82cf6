package com.wangjing.dbhelper.model;

/**
 * One image-and-text item of a forum post being written.
 */
public class AddImgTextEntity {
}
