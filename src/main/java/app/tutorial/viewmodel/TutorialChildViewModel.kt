/*
 * Exposes the tutorial page model stored in saved state under the TUTORIAL_PAGE key as LiveData.
 * It loads nothing itself, so page stays without a value until something stores a page under that
 * key.
 */
package app.tutorial.viewmodel

import androidx.lifecycle.SavedStateHandle
import app.viewmodel.BaseViewModel
import app.viewmodel.ViewModelHelper
import com.lanrirel.tutorial.model.TutorialPageUIModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class TutorialChildViewModel @Inject constructor(
    state: SavedStateHandle,
    viewModelHelper: ViewModelHelper
) : BaseViewModel(TAG, viewModelHelper) {

    /*
     * Page model read from the saved state handle.
     */
    val page = state.getLiveData<TutorialPageUIModel>(TUTORIAL_PAGE)

    companion object {
        private const val TAG = "TutorialChild"
        // Must match the key the page is saved under, or page never receives a value.
        private const val TUTORIAL_PAGE = "TUTORIAL_PAGE"
    }
}
