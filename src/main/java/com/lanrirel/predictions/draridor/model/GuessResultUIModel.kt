/*
 * Holds a guessed result as home and away goals for the first time and the second time. It formats
 * each pair as a "home-away" string and derives a HOME, DRAW or AWAY sign from the second-time
 * goals. All four counts travel through a Parcel.
 */
package com.lanrirel.predictions.draridor.model

import android.os.Parcel
import android.os.Parcelable

import com.lanrirel.domain.model.PredictionSign

data class GuessResultUIModel(
    var homeResultFirstTime: Int = 0,
    var awayResultFirstTime: Int = 0,
    var homeResultSecondTime: Int = 0,
    var awayResultSecondTime: Int = 0
) : Parcelable {

    val firstTimeScore: String
        get() = "$homeResultFirstTime-$awayResultFirstTime"

    val secondTimeScore: String
        get() = "$homeResultSecondTime-$awayResultSecondTime"

    /**
     * Only the second-time goals decide the sign: 2-1 gives HOME, 1-1 gives DRAW and 0-2 gives
     * AWAY, whatever the first-time goals are.
     */
    val secondTimeSign: PredictionSign
        get() = if (homeResultSecondTime > awayResultSecondTime) {
            PredictionSign.HOME
        } else if (homeResultSecondTime == awayResultSecondTime) {
            PredictionSign.DRAW
        } else {
            PredictionSign.AWAY
        }

    override fun describeContents() = 0

    /**
     * The write order must match the constructor argument order used in createFromParcel;
     * reordering one side swaps the values read back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(homeResultFirstTime)
        dest.writeInt(awayResultFirstTime)
        dest.writeInt(homeResultSecondTime)
        dest.writeInt(awayResultSecondTime)
    }

    class GuessResultCreator : Parcelable.Creator<GuessResultUIModel> {

        override fun createFromParcel(parcel: Parcel) = GuessResultUIModel(
            parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt()
        )

        override fun newArray(size: Int): Array<GuessResultUIModel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GuessResultUIModel> = GuessResultCreator()
    }
}
