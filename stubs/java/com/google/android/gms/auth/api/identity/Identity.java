// Stand-in for Play services Identity (com.google.android.gms:play-services-auth, not served here):
// only the members the app calls. This device has no Google account, so no phone-number hint is
// offered: the hint request fails and no intent carries a number.
package com.google.android.gms.auth.api.identity;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class Identity {
    private Identity() {
    }

    public static SignInClient getSignInClient(Activity activity) {
        return new SignInClient();
    }

    public static final class SignInClient {
        public Task<PendingIntent> getPhoneNumberHintIntent(GetPhoneNumberHintIntentRequest request) {
            return Tasks.forException(new ApiException(Status.RESULT_CANCELED));
        }

        public String getPhoneNumberFromIntent(Intent data) throws ApiException {
            String number = data == null ? null : data.getStringExtra("phone_number_hint_result");
            if (number == null) {
                throw new ApiException(Status.RESULT_CANCELED);
            }
            return number;
        }
    }
}
