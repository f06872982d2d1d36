package com.lanrirel.tutorial.model

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

data class TutorialPageUIModel(
        private val position: Int,
        val image: String? = null,
        @DrawableRes private val icon: Int? = null,
        val text: String
) : Parcelable {

    /**
     * Only the resource id is used here, and a null id gives a null drawable.
     */
    fun loadImageDrawable(context: Context): Drawable? =
            icon?.let { id -> ContextCompat.getDrawable(context, id) }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Fields are written in a fixed order that createFromParcel reads back exactly, so both
        // must change together.
        dest.writeInt(position)
        dest.writeString(image)
        // A 0/1 flag precedes the optional resource id
        if (icon == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(icon)
        }
        dest.writeString(text)
    }

    class ParcelCreator : Parcelable.Creator<TutorialPageUIModel> {
        /**
         * Reads mirror writeToParcel: position, image, the 0/1 flag and then the id only if the
         * flag is 1, then text. Text was written from a non-null String, so the !! holds.
         */
        override fun createFromParcel(parcel: Parcel): TutorialPageUIModel = TutorialPageUIModel(
                parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()!!
        )

        override fun newArray(size: Int): Array<TutorialPageUIModel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TutorialPageUIModel> = ParcelCreator()
    }
}
