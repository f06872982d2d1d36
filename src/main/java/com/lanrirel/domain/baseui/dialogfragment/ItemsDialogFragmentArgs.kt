/*
 * Carries the optional builder navigation argument and rebuilds it from a Bundle. fromBundle
 * yields null when the key is absent. It throws when the Builder type can be neither parcelled nor
 * serialized.
 */
package com.lanrirel.domain.baseui.dialogfragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class ItemsDialogFragmentArgs(
    val builder: ItemsDialogFragment.Builder? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ItemsDialogFragmentArgs {
            // Setting the class loader lets the bundle unmarshal the Builder class when the value
            // is read.
            bundle.classLoader = ItemsDialogFragmentArgs::class.java.classLoader
            return ItemsDialogFragmentArgs(
                if (bundle.containsKey("builder")) {
                    // This reflective check only looks at the Builder class, not the stored value.
                    // Its outcome is therefore the same for every bundle.
                    if (Parcelable::class.java.isAssignableFrom(ItemsDialogFragment.Builder::class.java) ||
                        Serializable::class.java.isAssignableFrom(ItemsDialogFragment.Builder::class.java)
                    ) {
                        bundle["builder"] as ItemsDialogFragment.Builder?
                    } else {
                        throw UnsupportedOperationException(
                            "${ItemsDialogFragment.Builder::class.java.name} " +
                                    "must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                } else {
                    null
                }
            )
        }
    }
}
