package model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The pay page's session context: the JSON the SDK hands to the page (PayPageContext.getSdkContext)
 * and sends with its events under "sdkContext".
 */
public final class PayPageSession extends ParcelableApiResponse {
    public static final Parcelable.Creator<PayPageSession> CREATOR = new PayPageSessionCreator();

    public PayPageSession() {
    }

    public PayPageSession(Parcel parcel) {
        super(parcel);
    }

    @Override
    public boolean isCachingAllowed() {
        return true;
    }

    public String getSdkContext() {
        return getJson().toString();
    }
}
