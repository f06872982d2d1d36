package newsviewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.list2.ListItem
import app.news.BuildNewsListUseCase
import app.result.Result
import app.viewmodel.BaseViewModel
import app.viewmodel.ViewModelHelper
import com.lanrirel.ui.delegate.IProgressBarHandler
import com.lanrirel.ui.delegate.progressBar
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The news feed's rows (BuildNewsListUseCase), read once the app's resources are ready and again
 * on coming back from the background. A feed that cannot be read gives an empty list, which the
 * screen shows as its empty state.
 */
@HiltViewModel
class NewsViewModel @Inject internal constructor(
    viewModelHelper: ViewModelHelper,
    private val buildNewsList: BuildNewsListUseCase
) : BaseViewModel("News", viewModelHelper) {

    val progressBar: IProgressBarHandler by progressBar(true)

    private val news = MutableLiveData<List<ListItem>>()
    val newsList: LiveData<List<ListItem>> get() = news

    private var loadJob: Job? = null

    init {
        collectAppResourcesState()
    }

    override suspend fun onResourcesUnavailable() = load()

    override suspend fun onResourcesAvailable() = load()

    private fun load() {
        // A newer load replaces one still running.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            progressBar.setLoading(true)
            buildNewsList.getNewsFlow().collect { result ->
                @Suppress("UNCHECKED_CAST")
                news.value = ((result as? Result.Success<*>)?.data as? List<ListItem>) ?: emptyList()
                progressBar.setLoading(false)
            }
        }
    }
}
