/*
 * Parcelable record of one fee charge, holding a base fee and its tax plus three string
 * identifiers. writeToParcel and CREATOR must keep the same field order. FeeCombinations reuses
 * both to nest charges inside its own parcel.
 */
package com.payu.base.models

import android.os.Parcel
import android.os.Parcelable

data class ConvenienceFeeCharges(val chargeUuid: String,
                                 val chargeName: String,
                                 val baseFee: Double,
                                 val taxAmount: Double,
                                 val ruleId: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Fields are written as string, string, double, double, string, and createFromParcel reads
        // them back in exactly this order, so reordering either side mixes up the values.
        parcel.writeString(chargeUuid)
        parcel.writeString(chargeName)
        parcel.writeDouble(baseFee)
        parcel.writeDouble(taxAmount)
        parcel.writeString(ruleId)

    }

    companion object{
        @JvmField
        val CREATOR = object : Parcelable.Creator<ConvenienceFeeCharges> {
            override fun createFromParcel(parcel: Parcel): ConvenienceFeeCharges {
                return ConvenienceFeeCharges(chargeUuid = parcel.readString()!!,
                    chargeName = parcel.readString()!!,
                    baseFee = parcel.readDouble()!!,
                    taxAmount = parcel.readDouble()!!,
                    ruleId = parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<ConvenienceFeeCharges?> {
                return arrayOfNulls(size)
            }
        }
    }
}
