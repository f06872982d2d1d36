/*
 * Holds a league id and name as a value object that can be passed through Android Parcels.
 * Equality, hashing and parceling all use both fields.
 */
package com.lanrirel.ranking.model

import android.os.Parcel
import android.os.Parcelable

class GarviVikModel(
    val leagueId: Long,
    val leagueName: String
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GarviVikModel) return false

        if (leagueId != other.leagueId) return false
        if (leagueName != other.leagueName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = leagueId.hashCode()
        // Standard 31-multiplier combine, so two models equal by equals() always hash alike.
        result = 31 * result + leagueName.hashCode()
        return result
    }

    override fun toString(): String {
        return "GarviVikModel(id=${leagueId}, name=${leagueName})"
    }

    companion object CREATOR : Parcelable.Creator<GarviVikModel> {
        /**
         * Reads the fields in the order writeToParcel writes them, long first and then string; the
         * !! throws if a null name was parceled.
         */
        override fun createFromParcel(parcel: Parcel): GarviVikModel {
            return GarviVikModel(
                leagueId = parcel.readLong(),
                leagueName = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<GarviVikModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(leagueId)
        dest.writeString(leagueName)
    }
}
