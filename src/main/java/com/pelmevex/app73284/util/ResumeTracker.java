package com.pelmevex.app73284.util;

/**
 * Counts the work done since the last activity resume; MyApplication sets it back to 0 on every resume.
 */
public class ResumeTracker {
    public static int count = 0;
}
