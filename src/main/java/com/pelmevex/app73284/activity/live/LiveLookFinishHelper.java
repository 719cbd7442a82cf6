/*
 * Declares an empty final class with no members or behavior.
 */
package com.pelmevex.app73284.activity.live;

public final class LiveLookFinishHelper {
}
