/*
 * Talent is parcelled by hand: writeToParcel writes id as a long followed by name, description and
 * image, and createFromParcel reads them back in exactly that order, so both methods must change
 * together. Any null string read back throws through !!.
 */
package com.lanrirel.domain.data.local.model

import android.os.Parcel
import android.os.Parcelable

data class Talent(
    val id: Long,
    val name: String,
    val description: String,
    val image: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeString(description)
        dest.writeString(image)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Talent> {
        override fun createFromParcel(parcel: Parcel): Talent {
            return Talent(parcel.readLong(), parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Talent?> {
            return arrayOfNulls(size)
        }
    }
}
