/*
 * A single fee charge within a convenience fee combination, parceled as its five fields in a fixed
 * order.
 */
package com.payu.india.Model.fetchConvenienceFee;

import android.os.Parcel;
import android.os.Parcelable;

public class Charges implements Parcelable {
    public String chargeUUID;
    public String chargeName;
    public double baseFee;
    public double taxAmount;
    public String ruleId;

    public Charges(){}
    /**
     * Reads the fields in the same order that writeToParcel writes them: the two identifying
     * strings, the base fee and tax amount as doubles, then the rule id. Changing one side without
     * the other misreads the parcel.
     */
    public Charges(Parcel in) {
        this.chargeUUID = in.readString();
        this.chargeName = in.readString();
        this.baseFee = in.readDouble();
        this.taxAmount = in.readDouble();
        this.ruleId = in.readString();
    }

    public static final Creator<Charges> CREATOR = new Creator<Charges>() {
        @Override
        public Charges createFromParcel(Parcel in) {
            return new Charges(in);
        }

        @Override
        public Charges[] newArray(int size) {
            return new Charges[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.chargeUUID);
        parcel.writeString(this.chargeName);
        parcel.writeDouble(this.baseFee);
        parcel.writeDouble(this.taxAmount);
        parcel.writeString(this.ruleId);

    }
}
