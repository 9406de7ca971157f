package com.google.firebase.crashlytics;

/**
 * Stands in for Firebase Crashlytics (not served by Maven Central): keeps the user id that crash
 * reports would carry; no reports are sent.
 */
public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();
    private String userId = "";

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setUserId(String identifier) {
        userId = identifier == null ? "" : identifier;
    }
}
