/*
 * Creator that rebuilds a ParcelableApiResponse by calling its Parcel constructor, which reads the
 * factory and then the JSON text.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableApiResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new ParcelableApiResponse(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelableApiResponse[size];
    }
}
