// Stand-in for the crash-reporting kit's error log: reports go to the device log only.
package com.crashlytics.lifecycle;

import android.util.Log;

public class ErrorReporter {
    private static final ErrorReporter INSTANCE = new ErrorReporter();

    public static ErrorReporter getInstance() {
        return INSTANCE;
    }

    public void log(ErrorReport report) {
        Log.e("ErrorReporter", report.message);
    }
}
