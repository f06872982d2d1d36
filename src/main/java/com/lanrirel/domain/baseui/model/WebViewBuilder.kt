/*
 * Carries a page URL with an optional title, analytics screen name and analytics bundle, and
 * implements Parcelable by hand. writeToParcel writes the four fields in a fixed order, and the
 * CREATOR companion rebuilds the object by reading them back in that same order.
 */
package com.lanrirel.domain.baseui.model

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

data class WebViewBuilder(
    val url: String,
    val pageTitle: String? = null,
    val analyticsScreenName: String? = null,
    val analyticsBundle: Bundle? = null
) : Parcelable {

    /**
     * Set once at construction from pageTitle. As a body property it is left out of equals,
     * hashCode, copy and the parcel.
     */
    val hasPageTitle = pageTitle != null

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This order must match the reads in createFromParcel: url, pageTitle,
        // analyticsScreenName, then the bundle.
        dest.writeString(url)
        dest.writeString(pageTitle)
        dest.writeString(analyticsScreenName)
        dest.writeBundle(analyticsBundle)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WebViewBuilder> {
        override fun createFromParcel(parcel: Parcel): WebViewBuilder {
            return WebViewBuilder(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readBundle(WebViewBuilder::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<WebViewBuilder?> {
            return arrayOfNulls(size)
        }
    }
}
