/*
 * Parcelable wrapper that pairs a PostData with a payload of any Parcelable type. writeToParcel
 * writes the payload's class name first, then postData, then the payload. CREATOR reads that name
 * back to pick the class loader, then reads the two objects in the same order.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

public class ApiResponse<T> implements Parcelable {
    public PostData postData;
    public T payload;

    public ApiResponse() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // payload must be non-null and Parcelable, because its class name is written and it is
        // cast for writing.
        dest.writeString(payload.getClass().getName());
        dest.writeParcelable(this.postData, flags);
        dest.writeParcelable((Parcelable) payload, flags);
    }

    public ApiResponse(Parcel in, Class<T> classValue) {
        this.postData = in.readParcelable(PostData.class.getClassLoader());
        this.payload = (T) in.readParcelable(classValue.getClassLoader());
    }

    public static final Creator<ApiResponse> CREATOR = new Creator<ApiResponse>() {
        @Override
        public ApiResponse createFromParcel(Parcel source) {
            ApiResponse response = null;
            try {
                Class classType = Class.forName(source.readString());

                response = new ApiResponse(source, classType);
            } catch (Exception e) {
                Log.e("ApiResponse", "Could not read ApiResponse from parcel", e);
            }
            return response;
        }

        @Override
        public ApiResponse[] newArray(int size) {
            return new ApiResponse[size];
        }
    };
}
