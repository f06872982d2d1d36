/*
 * Handles editing a user's avatar and gamer name. It keeps a working model and an original
 * snapshot in SavedStateHandle, both seeded from the first user detail that has a named team. When
 * onResourcesUnavailable runs, the avatar list built by the use case is combined with the working
 * model so that the matching item gets checked. selectAvatar and changeGamer replace the working
 * model with modified copies. editAvatarAndGamer compares the working model with the snapshot and
 * sends the update, returning LiveData that carries the result.
 */
package app.userprofile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.extensions.combineLatest
import app.items.AvatarState as AvatarRecyclableView
import app.list2.ListItem
import app.result.Result
import app.user.UserDetail
import app.userprofile.usecase.BuildAvatarsListUseCase
import app.userprofile.usecase.EditAvatarAndGamerUseCase
import app.viewmodel.BaseViewModel
import app.viewmodel.ViewModelHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import com.lanrirel.domain.baseui.event.MessagePopup
import com.lanrirel.domain.baseui.event.PopupEvent
import com.lanrirel.ui.delegate.IProgressBarHandler
import com.lanrirel.ui.delegate.ProgressBarDelegateFactory
import com.lanrirel.userprofile.model.EditAvatarAndGamerModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import userdetail.asDefinedUserLiveData

/**
 * modelKey holds the model being edited; originalDataKey holds the unedited snapshot used to
 * detect changes.
 */
private const val modelKey = "model"
private const val originalDataKey = "originalData"

@HiltViewModel
internal class AvatarViewModel @Inject constructor(
    private val state: SavedStateHandle,
    viewModelHelper: ViewModelHelper,
    private val userDetail: Flow<UserDetail>,
    private val editAvatar: EditAvatarAndGamerUseCase,
    private val buildAvatarsList: BuildAvatarsListUseCase
) : BaseViewModel("Ava&GamVM", viewModelHelper) {

    private val userDetailLiveData = userDetail.asDefinedUserLiveData()
    fun getUserDetailLiveData(): LiveData<UserDetail> = userDetailLiveData

    /**
     * Starts a separate coroutine so the override returns at once. Each emission either replaces
     * avatarsList or emits an error popup, and the progress bar is hidden after every emission,
     * including ignored ones.
     */
    override suspend fun onResourcesUnavailable() {
        viewModelScope.launch {
            progressBar.showProgress(true)
            val avatarsList = buildAvatarsList.buildAvatarsList()
            avatarsList.collect { value ->
                ensureActive()
                when (value) {
                    is Result.Success<*> -> this@AvatarViewModel.avatarsList.value = value.data as List<ListItem>?
                    is Result.Fail -> getEventFlow().emit(PopupEvent(MessagePopup.error(value.describe(getContext()))))
                    else -> Unit
                }
                progressBar.showProgress(false)
            }
        }
    }

    private val progressBarDelegate = ProgressBarDelegateFactory.create()
    val progressBar: IProgressBarHandler by progressBarDelegate

    private val modelLiveData: LiveData<EditAvatarAndGamerModel> = state.getLiveData(modelKey)
    private val avatarsList = MutableLiveData<List<ListItem>>()
    /**
     * Recomputed from avatarsList and modelLiveData; selectCurrentAvatar writes the mediator's
     * value itself, and leaves it unchanged for a null or empty list.
     */
    val avatarsMediator = MediatorLiveData<List<ListItem>>().combineLatest(avatarsList, modelLiveData, false) { result, list, model ->
        selectCurrentAvatar(result, list, model)
    }

    // Checks the saved position; when it is out of range, the item matching the model's avatar (or the first one) is selected
    private fun selectCurrentAvatar(result: MediatorLiveData<List<ListItem>>, list: List<ListItem>?, model: EditAvatarAndGamerModel) {
        if (list.isNullOrEmpty())
            return
        var index = model.adapterPosition
        val size = list.size
        // Example: five items, adapterPosition -1, and a model avatar matching item 2 gives index
        // 2. That item is checked and the model is saved with position 2. With no match,
        // indexOfFirst gives -1, which becomes 0, so the first item is selected.
        if (index < 0 || index >= size) {
            index = list
                .indexOfFirst { item ->
                    val avatar = (item as? AvatarRecyclableView)?.avatar
                    val modelAvatar = model.avatar
                    avatar == modelAvatar
                }
                .let { if (it < 0 || it >= size) 0 else it }
                .also {
                    if (it >= 0 && it < size) {
                        // The cast requires the chosen item to be an AvatarState; any other
                        // ListItem throws ClassCastException.
                        val avatarState = list[it] as AvatarRecyclableView
                        avatarState.isChecked = true
                        // Saving the model updates modelLiveData, so the next pass finds an
                        // in-range position and takes the else branch.
                        selectAvatar(avatarState.avatar, it)
                    }
                }
        } else {
            (list[index] as AvatarRecyclableView).isChecked = true
        }
        result.value = list
    }

    fun getModel(): EditAvatarAndGamerModel? = state.get<EditAvatarAndGamerModel>(modelKey)
    fun getModelLiveData(): LiveData<EditAvatarAndGamerModel> = modelLiveData
    fun getOriginalModel(): EditAvatarAndGamerModel? = state.get<EditAvatarAndGamerModel>(originalDataKey)
    private fun saveModel(model: EditAvatarAndGamerModel) {
        state[modelKey] = model
    }

    fun selectAvatar(avatar: String, adapterPosition: Int) {
        // Does nothing until init has stored a model; copy keeps all other fields.
        getModel()
            ?.apply { saveModel(copy(avatar = avatar, adapterPosition = adapterPosition)) }
    }

    fun changeGamer(gamer: String) {
        getModel()?.apply { saveModel(copy(gamer = gamer)) }
    }

    init {
        viewModelScope.launch {
            userDetail.collect { value ->
                if (!value.hasNamedTeam)
                    return@collect
                val model = value.toAvatarAndGamerModel()
                // Values are written only when absent, so a restored state or edits already made
                // are not overwritten by later emissions.
                if (state.get<EditAvatarAndGamerModel>(originalDataKey) == null)
                    state[originalDataKey] = model
                if (state.get<EditAvatarAndGamerModel>(modelKey) == null)
                    saveModel(model)
            }
        }
        collectAppResourcesState()
    }

    private var saveJob: Job? = null
    /**
     * Returns null while a save is running or when either model is missing. Otherwise it returns a
     * LiveData that receives one Result, unless the job is cancelled first.
     */
    fun editAvatarAndGamer(): LiveData<Result<*>>? {
        if (saveJob?.isActive == true)
            return null
        val model = getModel() ?: return null
        val originalModel = getOriginalModel() ?: return null
        val result = MutableLiveData<Result<*>>()

        saveJob = viewModelScope.launch {
            // first() reads the user detail current at save time rather than a cached one.
            val userDetail = userDetail.first()
            if (userDetail.token.isEmpty()) {
                result.value = Result.Fail(message = "Invalid token")
                return@launch
            }
            // An update is sent only when the gamer or the avatar differs from the snapshot;
            // changing either one alone is enough.
            if (model.gamer == originalModel.gamer && model.avatar == originalModel.avatar) {
                result.value = Result.Fail(message = getContext().getString(R.string.no_changes))
                return@launch
            }
            progressBar.showProgress(true)
            val update = editAvatar.updateAvatarAndGamer(userDetail.token, model)
            // A cancelled save does not write its result or hide the progress bar.
            ensureActive()
            result.value = update
            progressBar.showProgress(false)
        }
        return result
    }
}
