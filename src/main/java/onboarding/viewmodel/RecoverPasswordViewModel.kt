/*
 * Sends a password recovery request for a username or email and returns a new LiveData that
 * receives its result, with at most one request running at a time. The stored job blocks
 * overlapping calls, and the progress bar is shown while the request runs.
 */
package onboarding.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.onboarding.RecoverPasswordUseCase
import app.result.Result
import app.viewmodel.BaseViewModel
import app.viewmodel.ViewModelHelper
import delegate.ProgressBarDelegate
import delegate.ProgressBarDelegateFactory
import delegate.ProgressBarHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

@HiltViewModel
class RecoverPasswordViewModel @Inject constructor(
    private val state: SavedStateHandle,
    viewModelHelper: ViewModelHelper,
    private val recoverPassword: RecoverPasswordUseCase
) : BaseViewModel(
    name = "RecoveryPassword",
    viewModelHelper = viewModelHelper
) {

    private val progressBarDelegate: ProgressBarDelegate =
        ProgressBarDelegateFactory.create()
    val progressBar: ProgressBarHandler by progressBarDelegate
    private var job: Job? = null

    fun doRecoverPassword(usernameOrEmail: String): LiveData<Result<*>>? {
        // When the previous request is still active, this returns null instead of a LiveData, so
        // callers must treat null as "already in progress".
        if (job?.isActive == true) {
            return null
        }

        val result = MutableLiveData<Result<*>>()
        progressBar.setLoading(loading = true)
        job = viewModelScope.launch {
            val recoverResult = recoverPassword.recoverPassword(usernameOrEmail)
            // publish only while the scope is still active
            ensureActive()
            // Assigning value directly works here because viewModelScope runs on the main thread.
            result.value = recoverResult
            progressBar.setLoading(loading = false)
        }
        return result
    }
}
