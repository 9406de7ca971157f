/*
 * Creator that hands the parcel to PayPageSession's Parcel constructor and allocates typed arrays
 * of that class.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

public final class PayPageSessionCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new PayPageSession(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PayPageSession[size];
    }
}
