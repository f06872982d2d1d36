/*
 * Resets the password with a ResetPasswordModel kept in the SavedStateHandle under one key, and
 * runs only one request at a time. The init block stores the model built by
 * ResetPasswordModel.fromSavedState, and modelLoaded reports whether that key holds a model.
 * doResetPassword reads the model inside a coroutine, calls the use case and publishes the result
 * to a new LiveData.
 */
package onboarding.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.onboarding.ResetPasswordUseCase
import app.result.Result
import app.viewmodel.BaseViewModel
import app.viewmodel.ViewModelHelper
import com.lanrirel.onboarding.model.ResetPasswordModel
import delegate.ProgressBarDelegate
import delegate.ProgressBarDelegateFactory
import delegate.ProgressBarHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

@HiltViewModel
class ResetPasswordViewModel @Inject constructor(
    private val state: SavedStateHandle,
    viewModelHelper: ViewModelHelper,
    private val resetPassword: ResetPasswordUseCase
) : BaseViewModel(
    name = "ResetPassword",
    viewModelHelper = viewModelHelper
) {

    /**
     * This is the one SavedStateHandle key shared by init, modelLoaded and doResetPassword.
     */
    private val modelKey = "model"
    private val progressBarDelegate: ProgressBarDelegate = ProgressBarDelegateFactory.create()
    val progressBar: ProgressBarHandler by progressBarDelegate
    private var job: Job? = null

    fun doResetPassword(newPassword: String): LiveData<Result<*>>? {
        // Returns null while an earlier reset job is still active, so a second request is never
        // started alongside it.
        if (job?.isActive == true) {
            return null
        }

        val result = MutableLiveData<Result<*>>()
        progressBar.setLoading(true)
        job = viewModelScope.launch {
            // The model is read when the coroutine runs, not when the call is made, and this line
            // throws if the key holds no model.
            val model = state.get<ResetPasswordModel>(modelKey)!!
            val resetResult = resetPassword.resetPassword(
                newPassword,
                model
            )
            // publish only while the scope is still active
            ensureActive()
            result.value = resetResult
            progressBar.setLoading(false)
        }
        return result
    }

    /**
     * Emits true when the saved model is non-null and false otherwise, and is evaluated again each
     * time the key is set.
     */
    val modelLoaded: LiveData<Boolean> = state.getLiveData<ResetPasswordModel>(modelKey)
        .map { model ->
            isModelPresent(model)
        }

    init {
        state[modelKey] = ResetPasswordModel.fromSavedState(state)
    }

    private fun isModelPresent(model: ResetPasswordModel?): Boolean {
        return model != null
    }
}
