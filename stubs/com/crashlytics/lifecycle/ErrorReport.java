// Stand-in for the crash-reporting kit's logged error: a message.
package com.crashlytics.lifecycle;

public class ErrorReport {
    final String message;

    public ErrorReport(String message) {
        this.message = message;
    }
}
