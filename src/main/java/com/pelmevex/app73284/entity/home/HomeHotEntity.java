package com.pelmevex.app73284.entity.home;

/**
 * An item of the daily recommendation list. No screen reads its fields yet.
 */
public class HomeHotEntity {
}
