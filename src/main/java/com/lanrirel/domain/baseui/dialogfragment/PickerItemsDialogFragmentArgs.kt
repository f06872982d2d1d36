/*
 * Parses a fragment arguments Bundle into a holder for the optional
 * PickerItemsDialogFragment.Builder, following the same steps as the MatchDetail args class.
 */
package com.lanrirel.domain.baseui.dialogfragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

public data class PickerItemsDialogFragmentArgs(
  public val builder: PickerItemsDialogFragment.Builder? = null
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PickerItemsDialogFragmentArgs {
      // Sets the Bundle's class loader before any value is read, so the Builder can be rebuilt
      // from its stored form.
      bundle.classLoader = PickerItemsDialogFragmentArgs::class.java.classLoader
      val __builder : PickerItemsDialogFragment.Builder?
      if (bundle.containsKey("builder")) {
        // Throws UnsupportedOperationException if Builder is neither Parcelable nor Serializable.
        if (Parcelable::class.java.isAssignableFrom(PickerItemsDialogFragment.Builder::class.java) ||
            Serializable::class.java.isAssignableFrom(PickerItemsDialogFragment.Builder::class.java)) {
          // A stored null gives null; a value of another type throws ClassCastException.
          __builder = bundle.get("builder") as PickerItemsDialogFragment.Builder?
        } else {
          throw UnsupportedOperationException(PickerItemsDialogFragment.Builder::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // No "builder" key gives null, the same as the constructor default.
        __builder = null
      }
      return PickerItemsDialogFragmentArgs(__builder)
    }
  }
}
