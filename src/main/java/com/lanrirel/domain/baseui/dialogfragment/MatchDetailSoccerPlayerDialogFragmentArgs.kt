/*
 * Parses a fragment arguments Bundle into a typed holder for the optional
 * MatchDetailSoccerPlayerDialogFragment.Builder, which NavArgsLazy uses.
 */
package com.lanrirel.domain.baseui.dialogfragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

public data class MatchDetailSoccerPlayerDialogFragmentArgs(
  public val builder: MatchDetailSoccerPlayerDialogFragment.Builder? = null
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): MatchDetailSoccerPlayerDialogFragmentArgs {
      // The Bundle needs this class loader to unparcel the Builder.
      bundle.classLoader = MatchDetailSoccerPlayerDialogFragmentArgs::class.java.classLoader
      val __builder : MatchDetailSoccerPlayerDialogFragment.Builder?
      if (bundle.containsKey("builder")) {
        // Builder is declared Parcelable, so this check passes and the else branch does not run
        // for it.
        if (Parcelable::class.java.isAssignableFrom(MatchDetailSoccerPlayerDialogFragment.Builder::class.java) ||
            Serializable::class.java.isAssignableFrom(MatchDetailSoccerPlayerDialogFragment.Builder::class.java)) {
          // A null stored value gives null; a value of another type throws ClassCastException.
          __builder = bundle.get("builder") as MatchDetailSoccerPlayerDialogFragment.Builder?
        } else {
          throw UnsupportedOperationException(MatchDetailSoccerPlayerDialogFragment.Builder::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // A missing key gives the same result as the default constructor argument.
        __builder = null
      }
      return MatchDetailSoccerPlayerDialogFragmentArgs(__builder)
    }
  }
}
