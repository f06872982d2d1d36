package app.predictions.legend

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.list2.ListItem
import app.model2.ChooseSoccerPlayersView
import app.predictions.ui.MultipleChoicePlayerListBuilder
import app.viewmodel.BaseViewModel
import app.viewmodel.ViewModelHelper
import com.lanrirel.predictions.draridor.model.PredictionDataModel
import com.lanrirel.ui.delegate.IProgressBarHandler
import com.lanrirel.ui.delegate.progressBarDelegate
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The best-four checklist (SelectMultiplePlayersDialogFragment): the match's players by role, with
 * the ones already chosen checked; the rows' check boxes write straight into their models.
 */
@HiltViewModel
class SelectMultiplePlayerViewModel @Inject constructor(
    viewModelHelper: ViewModelHelper,
    private val buildPlayerList: MultipleChoicePlayerListBuilder
) : BaseViewModel("SelectMultiplePlayer", viewModelHelper) {

    val progressBar: IProgressBarHandler by progressBarDelegate()

    private val playerList = MutableLiveData<List<ListItem>>()

    val players: LiveData<List<ListItem>> = playerList

    /**
     * The ids of the players checked now, read when asked; null until the list is built.
     */
    val selectedList: LiveData<List<Int>>?
        get() = playerList.value?.let { list ->
            MutableLiveData(
                list.filterIsInstance<ChooseSoccerPlayersView>()
                    .flatMap { listOfNotNull(it.homeSoccerPlayer, it.awaySoccerPlayer) }
                    .filter { it.checked }
                    .map { it.id }
            )
        }

    /** Builds the checklist once; later calls (a recreated view) keep the current checks. */
    fun initialize(dataModel: PredictionDataModel, selectedIds: List<Int>, selectedTalentId: Int) {
        if (playerList.value != null) return
        viewModelScope.launch {
            progressBar.setLoading(true)
            playerList.value = buildPlayerList.buildList(dataModel, selectedIds, selectedTalentId)
            progressBar.setLoading(false)
        }
    }
}
