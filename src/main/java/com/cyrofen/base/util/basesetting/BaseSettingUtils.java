package com.cyrofen.base.util.basesetting;

public class BaseSettingUtils {
}
