/*
 * Turns a soccer player and a talent stored in the saved state into data for a redeem screen. Both
 * are read back from the SavedStateHandle on each access. The player is mapped once, at
 * construction, into a UI model held in LiveData.
 */
package ui.player

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.prediction.ui.SoccerPlayerUiModel
import app.viewmodel.BaseViewModel
import app.viewmodel.ViewModelHelper
import com.lanrirel.domain.data.local.model.PredictionsFeed
import com.lanrirel.domain.data.local.model.Talent
import com.lanrirel.domain.data.local.model.base.ImageItem
import com.lanrirel.domain.model.SoccerPlayerRole
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class RedeemPlayerViewModel @Inject constructor(private val state: SavedStateHandle,
                            viewModelHelper: ViewModelHelper) : BaseViewModel("RedeemPlayer",
    viewModelHelper
) {

    /**
     * Throws NullPointerException if "soccer_player" is absent, which would surface during
     * construction because playerLiveData reads it.
     */
    private val soccerPlayer: PredictionsFeed.SoccerPlayer
        get() {
            return state.get<PredictionsFeed.SoccerPlayer>("soccer_player")!!
        }

    val talent: Talent
        get() {
            return state.get<Talent>("talent")!!
        }

    /**
     * The name fills both name and shortName, and points come from the multiplier. For example, a
     * GOALKEEPER role sets isGoalkeeper true and any other role sets it false.
     */
    val playerLiveData: LiveData<SoccerPlayerUiModel> = MutableLiveData(
        soccerPlayer.let {
            SoccerPlayerUiModel(
                id = it.soccerPlayerId,
                name = it.name,
                shortName = it.name,
                logo = ImageItem(it.imageLight, it.imageDark),
                points = it.multiplier,
                isGoalkeeper = it.role == SoccerPlayerRole.GOALKEEPER,
                role = it.role
            )
        }
    )

}
