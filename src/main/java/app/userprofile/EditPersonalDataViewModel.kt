/*
 * Backs a personal data editor that keeps two EditGamerProfileModel values in the
 * SavedStateHandle: the original values taken from the user detail and the model being edited. The
 * init block collects the user detail flow, and PersonalDataCollector passes each value to
 * handleUserDetail, which fills both keys on first use. The update methods copy the edited model
 * with one changed field and are ignored until it exists. saveGamerProfile rejects unchanged data
 * and otherwise sends the model with the user's token to EditGamerProfileUseCase, returning the
 * outcome in a new LiveData.
 */
package app.userprofile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.progressbar.ProgressBarHandler
import app.progressbar.createProgressBarDelegate
import app.resources.StringResources
import app.result.Result
import app.user.UserDetail
import app.userprofile.usecase.EditGamerProfileUseCase
import app.viewmodel.BaseViewModel
import app.viewmodel.ViewModelHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import com.lanrirel.userprofile.model.EditGamerProfileModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import userdetail.asDefinedUserLiveData

@HiltViewModel
class EditPersonalDataViewModel @Inject constructor(
    private val state: SavedStateHandle,
    viewModelHelper: ViewModelHelper,
    private val userDetail: Flow<UserDetail>,
    private val editGamerProfile: EditGamerProfileUseCase
) : BaseViewModel("EditPersonalData", viewModelHelper) {

    companion object {
        private const val modelKey = "model"
        /**
         * Key of the baseline snapshot that saveGamerProfile compares against to detect whether
         * anything changed.
         */
        private const val originalDataKey = "originalData"
    }

    val userDetailState: LiveData<UserDetail> = userDetail.asDefinedUserLiveData()

    /**
     * Backed by the same saved-state key that setModel writes, so every update method's change is
     * published here.
     */
    val gamerProfileState: LiveData<EditGamerProfileModel> = state.getLiveData<EditGamerProfileModel>(modelKey)

    private var currentJob: Job? = null
    val progressBar: ProgressBarHandler by createProgressBarDelegate()

    init {
        viewModelScope.launch {
            userDetail.collect(PersonalDataCollector())
        }
    }

    fun getOriginalData(): EditGamerProfileModel? {
        return state.get(originalDataKey)
    }

    fun getModel(): EditGamerProfileModel? {
        return state.get(modelKey)
    }

    private fun setModel(model: EditGamerProfileModel) {
        state.set(modelKey, model)
    }

    fun updateFiscalCode(fiscalCode: String) {
        var model = getModel()
        if (model != null) {
            model = model.copy(fiscalCode = fiscalCode)
            setModel(model)
        }
    }

    fun updateName(name: String) {
        var model = getModel()
        if (model != null) {
            model = model.copy(name = name)
            setModel(model)
        }
    }

    /**
     * The consent value is stored in the model's resident field.
     */
    fun updateConsent(value: Boolean) {
        var model = getModel()
        if (model != null) {
            model = model.copy(resident = value)
            setModel(model)
        }
    }

    fun updateSurname(surname: String) {
        var model = getModel()
        if (model != null) {
            model = model.copy(surname = surname)
            setModel(model)
        }
    }

    fun saveGamerProfile(): LiveData<Result<*>>? {
        if (currentJob?.isActive == true) {
            return null
        }
        val model = getModel() ?: return null
        // Both models must exist; if no user detail with a named team has arrived, nothing is
        // submitted and null is returned.
        val originalData = getOriginalData() ?: return null
        val resultData = MutableLiveData<Result<*>>()
        currentJob = viewModelScope.launch {
            val userDetail = this@EditPersonalDataViewModel
                .userDetail.first()
            if (userDetail.token.isEmpty()) {
                resultData.value = Result.Fail(message = "Invalid token")
                return@launch
            }
            // Data class equality compares the fields. If the name is changed from "Anna" to
            // "Anne" and then back to "Anna", the model equals the original again and the save
            // fails with the no-changes message.
            if (model == originalData) {
                resultData.value = Result.Fail(
                    message = getContext().getString(StringResources.errorNoChanges)
                )
                return@launch
            }
            progressBar.showProgressBar(true)
            val result = editGamerProfile.updateGamerProfile(
                userDetail.token,
                model
            )
            // A job cancelled during the request stops here and never posts the result.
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
        val model = userDetail.toEditGamerProfileModel()
        val originalDataSaved = state.get<EditGamerProfileModel>(originalDataKey)
        if (originalDataSaved == null) {
            state[originalDataKey] = model
        }
        val modelSaved = state.get<EditGamerProfileModel>(modelKey)
        if (modelSaved == null) {
            setModel(model)
        }
    }

    private inner class PersonalDataCollector : FlowCollector<UserDetail> {
        override suspend fun emit(value: UserDetail) {
            handleUserDetail(value)
        }
    }
}
