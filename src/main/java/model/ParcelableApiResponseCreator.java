package model;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableApiResponseCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Malformed JSON in the parcel makes the result's getJson() return null.
        return new ParcelableApiResponse(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new ParcelableApiResponse[i];
    }
}
