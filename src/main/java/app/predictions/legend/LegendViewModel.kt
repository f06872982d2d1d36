/*
 * Builds the bonus-malus legend list once, when the view model is created, and exposes it as
 * read-only LiveData while a progress bar flag tracks the loading.
 */
package app.predictions.legend

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.list2.ListItem
import app.predictions.ui.BonusMalusLegendUseCase
import app.viewmodel.BaseViewModel
import app.viewmodel.ViewModelHelper
import delegate.progressBarHandlerDelegate
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LegendViewModel @Inject constructor(
    private val state: SavedStateHandle,
    private val buildListOfBonusMalusLegend: BonusMalusLegendUseCase,
    viewModelHelper: ViewModelHelper,
) : BaseViewModel("Legend", viewModelHelper) {

    private val progressBarDelegate = progressBarHandlerDelegate()
    val progressBar by progressBarDelegate

    private val legendItems = MutableLiveData<List<ListItem>>()
    val getLegendItems: LiveData<List<ListItem>>
        get() = legendItems

    /**
     * Runs once per view model instance, so the list is not rebuilt when the screen is recreated.
     */
    init {
        progressBar.show = true
        viewModelScope.launch {
            // The use case is awaited first, and the progress bar is hidden only after the list is
            // posted.
            legendItems.postValue(buildListOfBonusMalusLegend.invoke())
            progressBar.show = false
        }

    }

}
