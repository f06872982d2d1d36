// Stand-in for Firebase Crashlytics (a Google crash-reporting service, not served by any registry):
// it keeps the log lines, custom keys and recorded exceptions in memory; set the system property
// willy.log to print the log lines as well.
package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private final List<String> logs = new ArrayList<>();
    private final Map<String, String> customKeys = new LinkedHashMap<>();
    private final List<Throwable> exceptions = new ArrayList<>();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public synchronized void log(String message) {
        logs.add(message);
        if (Boolean.getBoolean("willy.log")) {
            System.out.println("Crashlytics: " + message);
        }
    }

    public synchronized void setCustomKey(String key, String value) {
        customKeys.put(key, value);
    }

    public synchronized void recordException(Throwable throwable) {
        exceptions.add(throwable);
        System.out.println("Crashlytics exception: " + throwable);
    }
}
