/*
 * Builds the group ranking list for a prediction result from a predictions feed and a prediction
 * output, and publishes it as LiveData. The caller hands both inputs to onNewData, which shows the
 * progress bar and then, in a coroutine in viewModelScope, runs the build use case. The result
 * goes into the private groupsData, which is exposed read-only as groups, and the progress bar is
 * then hidden.
 */
package prediction.results.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.list2.ListItem
import app.predictions.results.BuildPredictionResultGroupRankingUseCase
import app.viewmodel.BaseViewModel
import app.viewmodel.ViewModelHelper
import com.lanrirel.domain.data.local.model.PredictionOutputModel
import com.lanrirel.domain.data.local.model.PredictionsFeed
import com.lanrirel.ui.delegate.IProgressBarHandler
import com.lanrirel.ui.delegate.progressBarDelegate
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PredictionResultGroupRankingViewModel @Inject constructor(
    private val state: SavedStateHandle,
    viewModelHelper: ViewModelHelper,
    private val buildPredictionResultGroupRanking: BuildPredictionResultGroupRankingUseCase,
) : BaseViewModel("InitialPredictionRankingGroups", viewModelHelper) {

    val progressBar: IProgressBarHandler by progressBarDelegate()

    private val groupsData = MutableLiveData<List<ListItem>>()

    val groups: LiveData<List<ListItem>> get() = groupsData

    /**
     * Each call starts its own coroutine without cancelling earlier ones, so with overlapping
     * calls the last build to finish decides what groups holds.
     */
    fun onNewData(predictionFeed: PredictionsFeed, predictionModel: PredictionOutputModel) {
        progressBar.showProgress(true)

        viewModelScope.launch {
            val result = buildPredictionResultGroupRanking(
                predictionFeed,
                predictionModel
            )

            groupsData.value = result

            // This runs only after the result is stored; if the use case throws, the progress bar
            // stays visible.
            progressBar.showProgress(false)
        }
    }
}
