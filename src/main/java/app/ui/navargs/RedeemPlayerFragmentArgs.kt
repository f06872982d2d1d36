/*
 * Rebuilds the redeem-player screen's navigation arguments from a Bundle. fromBundle reads the
 * keys talent, soccer_player and prediction_id in that order and stops at the first problem with
 * an exception, so a bundle with several faults reports only the first one found.
 */
package app.ui.navargs

import android.os.Bundle
import android.os.Parcelable
import com.lanrirel.domain.data.local.model.PredictionsFeed.SoccerPlayer
import com.lanrirel.domain.data.local.model.Talent
import java.io.Serializable
import androidx.navigation.NavArgs

data class RedeemPlayerFragmentArgs(
    val talent: Talent,
    val soccerPlayer: SoccerPlayer,
    val predictionId: Int
) : NavArgs {

    companion object {

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun fromBundle(bundle: Bundle): RedeemPlayerFragmentArgs {
            // Sets the class loader before any read so parcelled or serialized argument objects
            // can be resolved to this app's classes.
            bundle.classLoader = RedeemPlayerFragmentArgs::class.java.classLoader
            val talent: Talent?
            if (bundle.containsKey("talent")) {
                // Checks at runtime that Talent is Parcelable or Serializable; otherwise the value
                // cannot sit in a Bundle and UnsupportedOperationException is thrown.
                if (Parcelable::class.java.isAssignableFrom(Talent::class.java) ||
                    Serializable::class.java.isAssignableFrom(Talent::class.java)
                ) {
                    // A key present with a null value passes containsKey, so null is rejected
                    // separately from a missing key.
                    talent = bundle.get("talent") as Talent?
                    if (talent == null) {
                        throw IllegalArgumentException("Argument \"talent\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(Talent::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"talent\" is missing and does not have an android:defaultValue")
            }

            val soccerPlayer: SoccerPlayer?

            if (bundle.containsKey("soccer_player")) {
                if (Parcelable::class.java.isAssignableFrom(SoccerPlayer::class.java) ||
                    Serializable::class.java.isAssignableFrom(SoccerPlayer::class.java)
                ) {
                    soccerPlayer = bundle.get("soccer_player") as SoccerPlayer?
                    if (soccerPlayer == null) {
                        throw IllegalArgumentException("Argument \"soccer_player\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(SoccerPlayer::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"soccer_player\" is missing and does not have an android:defaultValue")
            }

            val predictionId: Int

            if (bundle.containsKey("prediction_id")) {
                // getInt is only reached once the key exists, since it would return 0 for an
                // absent key.
                predictionId = bundle.getInt("prediction_id")
            } else {
                throw IllegalArgumentException("Required argument \"prediction_id\" is missing and does not have an android:defaultValue")
            }

            // Reached only when all three arguments were read and checked.
            return RedeemPlayerFragmentArgs(talent, soccerPlayer, predictionId)
        }

    }

}
