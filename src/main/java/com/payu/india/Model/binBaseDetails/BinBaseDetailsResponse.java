/*
 * Carries the result of a card-bin lookup (card details, offer validation details and fee
 * combinations keyed by string) between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor must keep the same field order. The fee map is written as its size, followed
 * by alternating key and value entries.
 */
package com.payu.india.Model.binBaseDetails;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.india.Model.CardInformation;
import com.payu.india.Model.fetchConvenienceFee.FetchConvFeeCombinations;
import com.payu.india.Model.validateOffer.ValidateOfferDetails;

import java.util.HashMap;
import java.util.Map;

public class BinBaseDetailsResponse implements Parcelable {
    public CardInformation cardInformation;
    public ValidateOfferDetails validateOfferDetails;
    public HashMap<String, FetchConvFeeCombinations> feeCombinations;

    public BinBaseDetailsResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.cardInformation, flags);
        dest.writeParcelable(this.validateOfferDetails, flags);
        // feeCombinations must be non-null before parceling, because its size is written first so
        // that the reader knows how many key and value pairs follow.
        dest.writeInt(this.feeCombinations.size());
        for (Map.Entry<String, FetchConvFeeCombinations> entry : this.feeCombinations.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeParcelable(entry.getValue(), flags);
        }
    }

    public BinBaseDetailsResponse(Parcel in) {
        this.cardInformation = in.readParcelable(CardInformation.class.getClassLoader());
        this.validateOfferDetails = in.readParcelable(ValidateOfferDetails.class.getClassLoader());
        // Reads the entry count that writeToParcel wrote, then that many pairs. For example, a
        // count of 2 reads two strings and two parcelables.
        int feeCombinationSize = in.readInt();
        feeCombinations = new HashMap<>(feeCombinationSize);
        for (int i = 0; i < feeCombinationSize; i++) {
            String key = in.readString();
            FetchConvFeeCombinations value = in.readParcelable(FetchConvFeeCombinations.class.getClassLoader());
            feeCombinations.put(key, value);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<BinBaseDetailsResponse> CREATOR = new Parcelable.Creator<BinBaseDetailsResponse>() {
        @Override
        public BinBaseDetailsResponse createFromParcel(Parcel source) {
            return new BinBaseDetailsResponse(source);
        }

        @Override
        public BinBaseDetailsResponse[] newArray(int size) {
            return new BinBaseDetailsResponse[size];
        }
    };
}
