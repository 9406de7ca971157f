/*
 * Parcelable grouping of convenience fee charges under two identifiers. Charges are written inline
 * as a count followed by each charge's own fields. No per-item type tag is stored, so reading
 * relies on ConvenienceFeeCharges.CREATOR.
 */
package com.payu.base.models

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class FeeCombinations(val combinationUUID: String,
                           val requestUuid: String,
                           val convenienceFeeCharges : ArrayList<ConvenienceFeeCharges>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(combinationUUID)
        parcel.writeString(requestUuid)
        // The size is written first so the reader knows how many charges follow, and an empty list
        // writes just 0.
        parcel.writeInt(convenienceFeeCharges.size)
        convenienceFeeCharges.forEach {
            it.writeToParcel(parcel,flags)
        }
    }

    companion object{
        @JvmField
        val CREATOR = object : Parcelable.Creator<FeeCombinations> {
            override fun createFromParcel(parcel: Parcel): FeeCombinations {
                return FeeCombinations(combinationUUID = parcel.readString()!!,
                    requestUuid = parcel.readString()!!,
                    convenienceFeeCharges = ArrayList<ConvenienceFeeCharges>().apply {
                        // The range 0 until readInt() is evaluated once, which consumes the count
                        // before any charge is read. For example, a count of 2 gives two
                        // createFromParcel calls.
                        for (i in 0 until parcel.readInt()) {
                            add(ConvenienceFeeCharges.CREATOR.createFromParcel(parcel))
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<FeeCombinations?> {
                return arrayOfNulls(size)
            }
        }
    }
}
