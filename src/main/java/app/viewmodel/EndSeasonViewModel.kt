/*
 * Loads end-of-season data once, when the model is created, and exposes it as LiveData. The init
 * block shows the progress bar and then collects the use case's flow in viewModelScope. Each
 * emitted item, including null, is written to endSeasonLiveData and hides the bar.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.endseason.BuildEndSeasonUseCase
import app.model.EndSeasonItem
import com.lanrirel.ui.delegate.ProgressBarDelegate
import com.lanrirel.ui.delegate.ProgressBarDelegateFactory
import com.lanrirel.ui.delegate.ProgressBarHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class EndSeasonViewModel @Inject constructor(
    viewModelHelper: ViewModelHelper,
    private val buildEndSeasonUseCase: BuildEndSeasonUseCase
) : BaseViewModel("EndSeason", viewModelHelper) {

    /**
     * The progressBar property delegates to this object, so it must be declared before init uses
     * progressBar. Kotlin initialises in declaration order.
     */
    private val progressBarDelegate: ProgressBarDelegate = ProgressBarDelegateFactory.create()
    val progressBar: ProgressBarHandler by progressBarDelegate

    private val endSeasonState = MutableLiveData<EndSeasonItem?>()
    val endSeasonLiveData: LiveData<EndSeasonItem?>
        get() = endSeasonState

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

        private suspend fun emitState(item: EndSeasonItem?) {
            // Setting value directly is allowed only on the main thread, and viewModelScope
            // collects there. The bar hides after the first emission and stays hidden afterwards.
            endSeasonState.value = item
            progressBar.setVisible(false)
        }
    }
}
