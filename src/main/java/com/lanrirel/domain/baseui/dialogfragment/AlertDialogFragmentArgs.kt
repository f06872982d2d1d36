package com.lanrirel.domain.baseui.dialogfragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class AlertDialogFragmentArgs(val builder: AlertDialogFragment.Builder? = null) : NavArgs {

    companion object {

        /**
         * @param bundle    Bundle containing the arguments to be mapped by this object.
         *
         * @return  A newly created object with the arguments mapped from the [Bundle] passed as an argument.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): AlertDialogFragmentArgs {
            // Lets the bundle unmarshal the Builder with this class's loader.
            bundle.classLoader = AlertDialogFragmentArgs::class.java.classLoader
            val builder: AlertDialogFragment.Builder?
            if (bundle.containsKey("builder")) {
                // The Builder must be Parcelable or Serializable, otherwise reading the argument
                // throws.
                if (Parcelable::class.java.isAssignableFrom(AlertDialogFragment.Builder::class.java) || Serializable::class.java.isAssignableFrom(AlertDialogFragment.Builder::class.java)) {
                    // A stored value of another type fails this cast with ClassCastException.
                    builder = bundle.get("builder") as AlertDialogFragment.Builder?
                } else {
                    throw UnsupportedOperationException(
                        AlertDialogFragment.Builder::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                builder = null
            }
            return AlertDialogFragmentArgs(builder)
        }
    }
}
