package common;

import android.net.Uri;

/**
 * The UPI payment scheme: the apps that handle it are the UPI apps offered to the pay page.
 */
public final class IntentUris {
    public static final Uri intentUri = Uri.parse("upi://pay");

    private IntentUris() {
    }
}
