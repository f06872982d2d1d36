/*
 * Holds the state of a password change screen: an EditPasswordModel stored in the SavedStateHandle
 * under one key, created from the user detail and then edited one field at a time. The init block
 * collects the user detail flow for the ViewModel's lifetime, and UserDetailCollector passes each
 * emission to handleUserDetail. The update methods replace the stored model with a changed copy
 * and do nothing until that model exists. doEditPassword reads the current token, sends the model
 * through EditPasswordUseCase and returns the outcome in a new LiveData on each call.
 */
package app.userprofile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.progressbar.ProgressBarHandler
import app.progressbar.createProgressBarDelegate
import app.result.Result
import app.user.UserDetail
import app.userprofile.usecase.EditPasswordUseCase
import app.viewmodel.BaseViewModel
import app.viewmodel.ViewModelHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import com.lanrirel.userprofile.model.EditPasswordModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import userdetail.asDefinedUserLiveData

@HiltViewModel
class EditPasswordViewModel @Inject constructor(
    private val state: SavedStateHandle,
    viewModelHelper: ViewModelHelper,
    private val userDetail: Flow<UserDetail>,
    private val editPassword: EditPasswordUseCase
) : BaseViewModel("EditPassword", viewModelHelper) {

    companion object {
        private const val modelKey = "model"
    }

    val userDetailState: LiveData<UserDetail> = userDetail.asDefinedUserLiveData()

    /**
     * Tracks the running submission so that a second call made while it runs is refused.
     */
    private var currentJob: Job? = null
    val progressBar: ProgressBarHandler by createProgressBarDelegate()

    init {
        viewModelScope.launch {
            userDetail.collect(UserDetailCollector())
        }
    }

    fun getModel(): EditPasswordModel? {
        return state.get(modelKey)
    }

    private fun setModel(model: EditPasswordModel) {
        state.set(modelKey, model)
    }

    fun updateCurrentPassword(password: String) {
        var model = getModel()
        if (model != null) {
            model = model.copy(oldPassword = password)
            setModel(model)
        }
    }

    fun updateNewPassword(password: String) {
        var model = getModel()
        if (model != null) {
            model = model.copy(newPassword = password)
            setModel(model)
        }
    }

    /**
     * Returns null while a submission is still running or when no model has been prepared yet, so
     * callers must treat null as nothing started.
     */
    fun doEditPassword(): LiveData<Result<*>>? {
        if (currentJob?.isActive == true) {
            return null
        }
        val model = getModel() ?: return null
        val resultData = MutableLiveData<Result<*>>()
        currentJob = viewModelScope.launch {
            val userDetail = this@EditPasswordViewModel
                .userDetail.first()
            // An empty token ends the job with a failure before the progress bar is shown or the
            // use case is called.
            if (userDetail.token.isEmpty()) {
                resultData.value = Result.Fail(message = "Invalid token")
                return@launch
            }
            progressBar.showProgressBar(true)
            val result = editPassword.updatePassword(
                userDetail.token,
                model
            )
            // If the ViewModel was cleared while the request ran, this throws and the result is
            // never posted.
            ensureActive()
            resultData.value = result
            progressBar.showProgressBar(false)
        }
        return resultData
    }

    private suspend fun handleUserDetail(userDetail: UserDetail) {
        if (!userDetail.hasNamedTeam) {
            return
        }
        // Prepara i dati iniziali
        val modelSaved = state.get<EditPasswordModel>(modelKey)
        // Only the first qualifying emission creates the model; later emissions leave existing
        // edits untouched, including edits restored from saved state.
        if (modelSaved == null) {
            val modelToSave = EditPasswordModel(
                userId = userDetail.fantacalcioId
            )
            setModel(modelToSave)
        }
    }

    private inner class UserDetailCollector : FlowCollector<UserDetail> {
        override suspend fun emit(value: UserDetail) {
            handleUserDetail(value)
        }
    }
}
