/*
 * Declares an empty final class with no members or constants.
 */
package com.pelmevex.app73284.activity.Forum;

public final class ForumConstants {
}
