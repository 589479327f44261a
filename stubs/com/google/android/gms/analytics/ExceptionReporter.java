// Stand-in for the analytics SDK's crash reporter: sends the crash to its tracker, then hands it
// to the handler it wraps.
package com.google.android.gms.analytics;

import android.content.Context;

import java.util.Collections;

public final class ExceptionReporter implements Thread.UncaughtExceptionHandler {
    private final Tracker tracker;
    private final Thread.UncaughtExceptionHandler next;

    public ExceptionReporter(Tracker tracker, Thread.UncaughtExceptionHandler next, Context context) {
        this.tracker = tracker;
        this.next = next;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        // Only the description is sent; the SDK's reporter sends an exception hit that also
        // carries the hit type and a fatal flag.
        tracker.send(Collections.singletonMap("&exd", thread.getName() + ": " + error));
        if (next != null) {
            next.uncaughtException(thread, error);
        }
    }
}
