/*
 * Keeps an editable copy of the account's username and email in the SavedStateHandle and submits
 * it through the account use case. The init collector maps each user detail with a named team and
 * stores it under both keys, but only while a key is empty, so restored state and the user's edits
 * are never replaced. The two update methods replace the stored model, and modelLiveData observes
 * it. doEditFantacalcioAccount returns a new LiveData per call, or null when an earlier edit is
 * still running or either stored model is missing.
 */
package app.userprofile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.result.Result
import app.resources.StringResources
import app.user.UserDetail
import app.userprofile.usecase.EditFantacalcioAccountUseCase
import app.viewmodel.BaseViewModel
import app.viewmodel.ViewModelHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import com.lanrirel.ui.delegate.progressBarDelegate
import com.lanrirel.userprofile.model.EditFantacalcioAccountModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import userdetail.asDefinedUserLiveData

@HiltViewModel
internal class EditAccountViewModel @Inject constructor(
    state: SavedStateHandle,
    viewModelHelper: ViewModelHelper,
    private val userDetail: Flow<UserDetail>,
    private val editFantacalcioAccount: EditFantacalcioAccountUseCase
) : BaseViewModel(LOGTAG, viewModelHelper) {

    companion object {
        private const val LOGTAG =
            "EditFCAccVM"
        /**
         * "model" holds the copy being edited and "originalData" holds the baseline it is compared
         * against; both live in saved state, so they survive process recreation.
         */
        private const val modelKey = "model"
        private const val originalDataKey = "originalData"
    }

    private val savedState = state
    /**
     * Holds the running submission so that a second call made while it is active returns null
     * instead of starting another request.
     */
    private var editJob: Job? = null

    val userDetailLiveData = userDetail.asDefinedUserLiveData()

    val progressBar by progressBarDelegate()

    init {
        // Until an emission with hasNamedTeam arrives, both keys stay null, so the update methods
        // do nothing and doEditFantacalcioAccount returns null.
        viewModelScope.launch {
            userDetail.collect {
                if (it.hasNamedTeam) {
                    /* Map Account model from user detail */
                    val mappedModel = it.toAccountModel()

                    /* Fill originalData if needed */
                    if (savedState.get<EditFantacalcioAccountModel>(
                            originalDataKey
                        ) == null
                    ) {
                        // Written once, so the baseline stays the first mapped detail even if the
                        // flow emits again.
                        savedState.set(originalDataKey, mappedModel)
                    }

                    /* Fill model if needed */
                    if (savedState.get<EditFantacalcioAccountModel>(
                            modelKey
                        ) == null
                    ) {
                        saveModel(mappedModel)
                    }
                }
            }
        }
    }

    fun getOriginalData() = savedState.get<EditFantacalcioAccountModel>(originalDataKey)

    /**
     * getLiveData emits again on every saveModel, because both use the same key.
     */
    val modelLiveData = savedState.getLiveData<EditFantacalcioAccountModel>(modelKey)
    fun getModel() = savedState.get<EditFantacalcioAccountModel>(modelKey)

    private fun saveModel(model: EditFantacalcioAccountModel) {
        savedState.set(modelKey, model)
    }

    /**
     * When the model has not been seeded yet, getModel returns null and the call is dropped.
     */
    fun updateUsername(username: String) {
        getModel()?.let { oldModel ->
            val newModel =
                oldModel.copy(username = username)
            saveModel(newModel)
        }
    }

    fun updateEmail(email: String) {
        getModel()?.let { oldModel ->
            val newModel =
                oldModel.copy(email = email)
            saveModel(newModel)
        }
    }

    fun doEditFantacalcioAccount(): LiveData<Result<*>>? {
        /* This function is a one-shot call */
        editJob?.let {
            if (it.isActive) return null
        }

        /* Not allowed to do anything if there's no model */
        val model = getModel() ?: return null

        /* Check if there have been changes */
        val originalData = getOriginalData() ?: return null

        val result = MutableLiveData<Result<*>>()

        editJob = viewModelScope.launch {

            // first() suspends until the flow emits, and the token is taken from the current
            // detail at submit time.
            val details = userDetail.first()

            // token is the first argument of the update call; an empty value fails without a
            // request.
            if (details.token.isEmpty()) {
                result.value = Result.Fail(message = "Invalid token")
                return@launch
            }

            // The models are compared with equals, so an edit that is typed back to the baseline
            // counts as unchanged. For example, changing the username from "a" to "b" and back to
            // "a" gives this failure.
            if (model == originalData) {
                result.value = Result.Fail(message = getContext().getString(StringResources.no_changes_error))
                return@launch
            }

            progressBar.setLoading(true)

            editFantacalcioAccount.updateFantacalcioAccount(
                details.token,
                model
            ).apply {
                // If the coroutine was cancelled while the use case ran, this throws and no result
                // is posted.
                ensureActive()
                result.value = this
            }

            progressBar.setLoading(false)
        }

        return result
    }
}
