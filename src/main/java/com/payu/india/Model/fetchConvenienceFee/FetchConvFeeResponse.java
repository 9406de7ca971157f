/*
 * Wraps convenience fee combinations keyed by combination key and passes them between Android
 * components as a Parcelable. The whole map is written and read as one Java-serialized object, so
 * every value in the map must be serializable for parceling to succeed.
 */
package com.payu.india.Model.fetchConvenienceFee;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class FetchConvFeeResponse implements Parcelable {
    public HashMap<String, FetchConvFeeCombinations> combinations;

    public FetchConvFeeResponse() {
    }

    public FetchConvFeeResponse(Parcel in) {
        // The cast is unchecked. The map comes back as whatever writeToParcel serialized,
        // including null if combinations was never set.
        combinations = (HashMap<String, FetchConvFeeCombinations>) in.readSerializable();
    }

    public static final Creator<FetchConvFeeResponse> CREATOR = new Creator<FetchConvFeeResponse>() {
        @Override
        public FetchConvFeeResponse createFromParcel(Parcel in) {
            return new FetchConvFeeResponse(in);
        }

        @Override
        public FetchConvFeeResponse[] newArray(int size) {
            return new FetchConvFeeResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this.combinations);
    }
}
