/*
 * Builds the navigation action that opens the redeem screen with a talent, a soccer player and a
 * prediction id. The only public entry, goToRedeem, wraps the three values in a private data
 * class. The navigation library reads that class's action id, R.id.action_go_to_redeem_fragment,
 * and its getArguments bundle, in which the values sit under the keys "talent", "soccer_player"
 * and "prediction_id".
 */
package com.lanrirel.predictions.talentsoccerplayer.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lanrirel.domain.data.local.model.PredictionsFeed
import com.lanrirel.domain.data.local.model.Talent
import com.lanrirel.predictions.R
import java.io.Serializable

class UnlockPlayerDirections {
  private data class ActionGoToRedeemFragment(
    public val talent: Talent,
    public val soccerPlayer: PredictionsFeed.SoccerPlayer,
    public val predictionId: Int
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_go_to_redeem_fragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override fun getArguments(): Bundle {
      val result = Bundle()
      // The check runs on the declared class at runtime, and Parcelable wins if the class
      // implements both. If it implements neither, the exception is thrown only when the arguments
      // are read, not when goToRedeem builds the action.
      if (Parcelable::class.java.isAssignableFrom(Talent::class.java)) {
        result.putParcelable("talent", this.talent as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Talent::class.java)) {
        result.putSerializable("talent", this.talent as Serializable)
      } else {
        throw UnsupportedOperationException(Talent::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (Parcelable::class.java.isAssignableFrom(PredictionsFeed.SoccerPlayer::class.java)) {
        result.putParcelable("soccer_player", this.soccerPlayer as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(PredictionsFeed.SoccerPlayer::class.java)) {
        result.putSerializable("soccer_player", this.soccerPlayer as Serializable)
      } else {
        throw UnsupportedOperationException(PredictionsFeed.SoccerPlayer::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // The int is stored as given, so 0 or a negative id passes through unchecked.
      result.putInt("prediction_id", this.predictionId)
      return result
    }
  }

  public companion object {
    /**
     * The data class is private, so callers get only the NavDirections interface.
     */
    public fun goToRedeem(
      talent: Talent,
      soccerPlayer: PredictionsFeed.SoccerPlayer,
      predictionId: Int
    ): NavDirections = ActionGoToRedeemFragment(talent, soccerPlayer, predictionId)
  }
}
