/*
 * Parcelable set of optional user contact fields, written and read as three nullable strings in
 * the same order.
 */
package com.payu.base.models

import android.os.Parcel
import android.os.Parcelable

data class PayUUserDetail(
    val firstName: String? = null,
    val phoneNo: String? = null,
    val email: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstName)
        parcel.writeString(phoneNo)
        parcel.writeString(email)
    }

    companion object CREATOR : Parcelable.Creator<PayUUserDetail> {

        override fun createFromParcel(parcel: Parcel) = PayUUserDetail(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<PayUUserDetail?> = arrayOfNulls(size)
    }
}
