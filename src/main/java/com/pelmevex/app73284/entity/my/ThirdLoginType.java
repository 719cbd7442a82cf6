package com.pelmevex.app73284.entity.my;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The third-party platform names an account can be bound with.
 */
@Retention(RetentionPolicy.SOURCE)
@StringDef({ThirdLoginType.WECHAT})
public @interface ThirdLoginType {
    String WECHAT = "wechat";
}
