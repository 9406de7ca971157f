// Stand-in for Play services SMS Retriever (com.google.android.gms:play-services-auth-api-phone, not
// served here): only the members the app calls. Starting the retriever succeeds; no SMS arrives by
// itself (a test hands one to the app's SmsHelper).
package com.google.android.gms.auth.api.phone;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class SmsRetriever {
    private SmsRetriever() {
    }

    public static SmsRetrieverClient getClient(Context context) {
        return new SmsRetrieverClient();
    }

    /** Listens for one SMS that carries the app's hash. */
    public static final class SmsRetrieverClient {
        public Task<Void> startSmsRetriever() {
            return Tasks.forResult(null);
        }
    }
}
