package com.cyrofen.skinlibrary.bean.config;

import java.io.Serializable;

/**
 * Floating button of a module. A module may carry none (null).
 */
public class FloatEntrance implements Serializable {
}
