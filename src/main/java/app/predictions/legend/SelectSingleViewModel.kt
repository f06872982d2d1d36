/*
 * Builds a single-choice list of players from a prediction data model and publishes it through
 * LiveData, with a progress indicator shown while it is built. setDataModel turns the indicator
 * on, launches a coroutine in the view model scope, and there stores the built list and turns the
 * indicator off. Each call starts a new build.
 */
package app.predictions.legend

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.list2.ListItem
import app.predictions.ui.SingleChoicePlayerListBuilder
import app.viewmodel.BaseViewModel
import app.viewmodel.ViewModelHelper
import com.lanrirel.predictions.draridor.model.PredictionDataModel
import com.lanrirel.ui.delegate.IProgressBarHandler
import com.lanrirel.ui.delegate.ProgressBarDelegateFactory
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SelectSingleViewModel @Inject constructor(
    private val state: SavedStateHandle,
    viewModelHelper: ViewModelHelper,
    private val buildListOfSoccerPlayersSingleChoice: SingleChoicePlayerListBuilder
) : BaseViewModel("SelectSingle", viewModelHelper) {

    private val progressBarDelegate = ProgressBarDelegateFactory.create()
    val progressBar: IProgressBarHandler by progressBarDelegate

    private val playersList: MutableLiveData<List<ListItem>> = MutableLiveData()
    val players: LiveData<List<ListItem>>
        get() = playersList

    fun setDataModel(dataModel: PredictionDataModel) {
        progressBar.showProgress(true)
        viewModelScope.launch {
            val players = buildListOfSoccerPlayersSingleChoice.buildList(dataModel)
            // viewModelScope runs on the main dispatcher, so the value can be set directly instead
            // of posted.
            playersList.value = players
            progressBar.showProgress(false)
        }
    }
}
