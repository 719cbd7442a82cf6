/*
 * Empty final class; it declares no members and holds no styles.
 */
package com.pelmevex.app73284.wedgit;

/**
 * Has no fields or methods, so it adds no behavior.
 */
public final class WidgetStyles {
}
