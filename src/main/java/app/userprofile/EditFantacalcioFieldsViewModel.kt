/*
 * Edits the favourite team, year of birth, province code and the privacy and marketing consent
 * flags. It uses the same saved-state pattern as the account screen: a baseline and an edited copy
 * are seeded once from the user-detail flow. hasChangesLiveData combines the two so the UI can
 * tell when there is a valid change to submit. doEditFavouriteTeamYobAndProvince checks the token,
 * whether a model exists and whether it is valid inside its coroutine. Because of that, it returns
 * null only while an earlier edit is still active. A successful submission cancels the seeding
 * collector.
 */
package app.userprofile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.extensions.combineLatest
import app.result.Result
import app.resources.StringResources
import app.user.UserDetail
import app.userprofile.usecase.EditFavouriteTeamYobAndProvinceUseCase
import app.viewmodel.BaseViewModel
import app.viewmodel.ViewModelHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import com.lanrirel.ui.delegate.progressBarDelegate
import com.lanrirel.userprofile.model.EditFavouriteTeamYobAndProvinceModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import userdetail.asDefinedUserLiveData

@HiltViewModel
internal class EditFantacalcioFieldsViewModel @Inject constructor(
    state: SavedStateHandle,
    viewModelHelper: ViewModelHelper,
    private val userDetail: Flow<UserDetail>,
    private val editFavouriteTeamYobAndProvince: EditFavouriteTeamYobAndProvinceUseCase
) : BaseViewModel(LOGTAG, viewModelHelper) {

    companion object {
        private const val LOGTAG =
            "EditFantacalcioFields"
        private const val modelKey = "model"
        private const val originalDataKey = "originalData"
    }

    private val savedState = state
    /**
     * Kept so that a successful submission can stop the collector; after that, later user-detail
     * emissions no longer reach saved state.
     */
    private var initJob: Job? = null
    private var editJob: Job? = null

    val userDetailLiveData = userDetail.asDefinedUserLiveData()

    val progressBar by progressBarDelegate()

    init {
        initJob = viewModelScope.launch {
            userDetail.collect {
                if (it.hasNamedTeam) {
                    /* Map profile model from user detail */
                    val mappedModel = it.toFavouriteTeamModel()

                    /* Fill originalData if needed */
                    if (savedState.get<EditFavouriteTeamYobAndProvinceModel>(
                            originalDataKey
                        ) == null
                    ) {
                        savedState.set(originalDataKey, mappedModel)
                    }

                    /* Fill model if needed */
                    if (savedState.get<EditFavouriteTeamYobAndProvinceModel>(
                            modelKey
                        ) == null
                    ) {
                        saveModel(mappedModel)
                    }
                }
            }
        }
    }

    /**
     * Private, and used only as one input of hasChangesLiveData.
     */
    private val originalDataLiveData =
        savedState.getLiveData<EditFavouriteTeamYobAndProvinceModel>(
            originalDataKey
        )

    val modelLiveData = savedState.getLiveData<EditFavouriteTeamYobAndProvinceModel>(modelKey)
    /**
     * Reads saved state on every access, so it always reflects the latest saveModel.
     */
    val model get() = savedState.get<EditFavouriteTeamYobAndProvinceModel>(modelKey)

    /**
     * True only when the current model differs from the baseline and isValid holds. For example,
     * changing yob away from the baseline on a valid model gives true; setting it back gives
     * false.
     */
    val hasChangesLiveData = MediatorLiveData<Boolean>().combineLatest(
        originalDataLiveData,
        modelLiveData
    ) { mediator, originalModel, currentModel ->
        val hasChanges = originalModel != currentModel && currentModel.isValid
        mediator.value = hasChanges
    }

    private fun saveModel(model: EditFavouriteTeamYobAndProvinceModel) {
        savedState.set(modelKey, model)
    }

    /**
     * Like every updater below, this does nothing while the model is null. Each write also
     * re-evaluates hasChangesLiveData through modelLiveData.
     */
    fun updateYob(yob: Int) {
        model?.let { oldModel ->
            val newModel =
                oldModel.copy(yob = yob)
            saveModel(newModel)
        }
    }

    fun updateProvinceCode(provinceCode: String) {
        model?.let { oldModel ->
            val newModel =
                oldModel.copy(provinceCode = provinceCode)
            saveModel(newModel)
        }
    }

    /**
     * toFavouriteTeamModel never sets privacyConsent, so its baseline is the model's default
     * value.
     */
    fun updateAcceptFlag(value: Boolean) {
        model?.let { oldModel ->
            val newModel =
                oldModel.copy(privacyConsent = value)
            saveModel(newModel)
        }
    }

    fun updateNotifyFlag(value: Boolean) {
        model?.let { oldModel ->
            val newModel =
                oldModel.copy(marketingConsent = value)
            saveModel(newModel)
        }
    }

    fun updateFavouriteTeam(favouriteTeam: String) {
        model?.let { oldModel ->
            val newModel =
                oldModel.copy(favouriteTeam = favouriteTeam)
            saveModel(newModel)
        }
    }

    fun doEditFavouriteTeamYobAndProvince(
    ): LiveData<Result<*>>? {

        /* This function is a one-shot call */
        editJob?.let {
            if (it.isActive) return null
        }

        val result = MutableLiveData<Result<*>>()
        editJob = viewModelScope.launch {

            val details = userDetail.first()
            // Shadows the property and is read after first() returns, so the null and validity
            // checks below apply to this one snapshot.
            val model = model

            if (details.token.isEmpty()) {
                result.value = Result.Fail(message = "Invalid token")
                return@launch
            }

            if (model == null) {
                result.value = Result.Fail(message = "Invalid model")
                return@launch
            }

            if (!model.isValid) {
                result.value = Result.Fail(message = getContext().getString(StringResources.invalid_data_error))
                return@launch
            }

            progressBar.setLoading(true)

            // Unlike the account edit, fantacalcioId is also sent alongside the token.
            editFavouriteTeamYobAndProvince.updateFavouriteTeamYobAndProvince(
                details.token,
                details.fantacalcioId,
                model
            ).apply {
                ensureActive()
                // Once the edit succeeds, the collector is stopped. Later emissions then cannot
                // fill a key that was emptied.
                if (isSuccess())
                    initJob?.cancel()
                result.value = this
            }

            progressBar.setLoading(false)
        }

        return result
    }
}
