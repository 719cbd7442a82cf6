package com.cyrofen.base.util;

import android.util.Log;

/**
 * Records errors that a page only reports (such as a failed file upload's response) in the log.
 */
public class ErrorReporter {
    private static final ErrorReporter INSTANCE = new ErrorReporter();

    public static ErrorReporter getInstance() {
        return INSTANCE;
    }

    public void report(Object error) {
        Log.e("ErrorReporter", String.valueOf(error));
    }
}
