/*
 * Province is parcelled by hand: writeToParcel writes code and then name, and CREATOR reads two
 * strings back in that same order, so both must change together. A null string read back throws.
 */
package com.lanrirel.domain.data.local.model

import android.os.Parcel
import android.os.Parcelable

data class Province(val code: String, val name: String) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Province> {
        override fun createFromParcel(parcel: Parcel): Province {
            return Province(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Province?> {
            return arrayOfNulls(size)
        }
    }
}
