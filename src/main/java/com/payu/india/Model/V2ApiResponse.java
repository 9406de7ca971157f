/*
 * Parcelable holder for a single PostData, written and read back as one parcelable entry.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

public class V2ApiResponse implements Parcelable {
    public PostData postData;

    public V2ApiResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeParcelable(this.postData, flags);
    }

    public V2ApiResponse(Parcel in) {
        // Reads with PostData's class loader, matching the single writeParcelable call in
        // writeToParcel.
        this.postData = in.readParcelable(PostData.class.getClassLoader());

    }

    public static final Creator<V2ApiResponse> CREATOR = new Creator<V2ApiResponse>() {
        @Override
        public V2ApiResponse createFromParcel(Parcel source) {
            return new V2ApiResponse(source);
        }

        @Override
        public V2ApiResponse[] newArray(int size) {
            return new V2ApiResponse[size];
        }
    };
}
