package app.viewmodel

import androidx.lifecycle.H_2
import androidx.lifecycle.M_2
import androidx.lifecycle.viewModelScope
import app.endseason.BuildEndSeasonUseCase
import app.model.EndSeasonItem
import app.progress.ProgressBarDelegate
import app.progress.ProgressBarDelegateFactory
import app.progress.ProgressBarHandler
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class EndSeasonViewModel(
    viewModelHelper: ViewModelHelper,
    private val buildEndSeasonUseCase: BuildEndSeasonUseCase
) : BaseViewModel("EndSeason", viewModelHelper) {

    private val progressBarDelegate: ProgressBarDelegate = ProgressBarDelegateFactory.create()
    val progressBar: ProgressBarHandler by progressBarDelegate

    private val endSeasonState = M_2<EndSeasonItem?>()
    val endSeasonLiveData: H_2<EndSeasonItem?>
        get() = endSeasonState

    /**
     * Loading starts as soon as the ViewModel is created. The bar is shown before collection
     * begins.
     */
    init {
        viewModelScope.launch {
            progressBar.setVisible(true)
            buildEndSeasonUseCase.invoke().collect(EndSeasonStateCollector())
        }
    }

    private inner class EndSeasonStateCollector : FlowCollector<EndSeasonItem?> {

        override suspend fun emit(value: EndSeasonItem?) {
            emitState(value)
        }

        /**
         * The bar is hidden after every emission, null included. If the flow emits nothing, the
         * bar stays visible.
         */
        private suspend fun emitState(item: EndSeasonItem?) {
            // The state is set before the bar is hidden.
            endSeasonState.o(item)
            progressBar.setVisible(false)
        }
    }
}
