/*
 * Parcelable creator that ignores the parcel's contents and returns a fresh ObjectFactory each
 * time, so nothing read from the parcel is restored.
 */
package app.sdk.bridge;

import android.os.Parcel;
import android.os.Parcelable;

public final class ObjectFactoryCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new ObjectFactory();
    }

    @Override
    public final Object[] newArray(int size) {
        return new ObjectFactory[size];
    }
}
