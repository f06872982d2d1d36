/*
 * Loads the tutorial pages once on creation and lets the user skip the tutorial. The init
 * coroutine collects the use case's flow into PagesCollector, which saves each emitted list into
 * the saved state under pagesKey through PageSaver. pages is LiveData on that same key, so
 * observers see whatever was saved there.
 */
package app.tutorial.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.tutorial2.BuildTutorialPagesUseCase
import app.viewmodel.BaseViewModel
import app.viewmodel.ViewModelHelper
import com.lanrirel.tutorial.model.TutorialPageUIModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.coroutines.AppDispatchers
import routing.Router
import userdetail.PageSaver
import app.datasource.AppPreference
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class TutorialParentViewModel @Inject constructor(
    private val state: SavedStateHandle,
    private val preference: AppPreference,
    private val buildTutorialPagesUseCase: BuildTutorialPagesUseCase,
    viewModelHelper: ViewModelHelper,
) : BaseViewModel(TAG, viewModelHelper) {

    private val pagesKey = TUTORIAL_PAGES_KEY
    val pages: LiveData<List<TutorialPageUIModel>> = state.getLiveData(pagesKey)

    init {
        viewModelScope.launch  {
                // Collection runs in viewModelScope, so it is cancelled when the view model is
                // cleared.
                buildTutorialPagesUseCase.buildPages().collect(PagesCollector())
            }
    }

    fun skipTutorial(router: Router) {
        router.navigateToHome()

        // Navigation happens first, and the skipped flag is written afterwards in a separate
        // coroutine on the io dispatcher, so the caller does not wait for the write.
        viewModelScope.launch(AppDispatchers.io()) {
            preference.setTutorialSkipped(true)
        }
    }

    private inner class PagesCollector : FlowCollector<List<TutorialPageUIModel>> {
        override suspend fun emit(value: List<TutorialPageUIModel>) {
            PageSaver.save(
                state = state,
                stateKey = pagesKey,
                it = value,
            )
        }
    }

    companion object {
        private const val TAG = "TutorialParent"
        private const val TUTORIAL_PAGES_KEY = "TUTORIAL_PAGES_KEY"
    }
}
