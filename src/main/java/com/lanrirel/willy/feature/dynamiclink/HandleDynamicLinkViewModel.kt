/*
 * Supplies the link activity with a single decoded result, published only once the app's common
 * resources are ready. At construction it reads the current resources state once and calls reset
 * when that state equals the default. doPrepare combines the resources state with the decode flow
 * for the given URI.
 */
package com.lanrirel.willy.feature.dynamiclink

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.menu3.AppResourcesState
import app.menu3.CommonResourcesUseCase
import app.result.Result
import app.viewmodel.BaseViewModel
import app.viewmodel.ViewModelHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import dynamiclinkdecoder.DecodeDynamicLinkUseCase
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
class HandleDynamicLinkViewModel @Inject constructor(
    private val savedState: SavedStateHandle,
    viewModelHelper: ViewModelHelper,
    private val commonResources: CommonResourcesUseCase,
    private val decodeDynamicLink: DecodeDynamicLinkUseCase
) : BaseViewModel("HandleDynLinkVM", viewModelHelper) {

    init {
        viewModelScope.launch {
            val state = commonResources.observeState().first()
            if (state == AppResourcesState.getDefault()) {
                commonResources.reset()
            }
        }
    }

    /**
     * Ottiene le risorse dell'app, quindi effettua il decoding
     * del dynamic link
     */
    fun doPrepare(uri: Uri?): LiveData<Result<*>> {
        val resultLiveData = MutableLiveData<Result<*>>()

        viewModelScope.launch {
            combine(
                commonResources.observeState(),
                decodeDynamicLink.decode(uri)
            ) { state, result ->
                if (!state.isReady()) null else result
            }.collect {
                // While the state is not ready, the combined value is null and skipped. The first
                // non-null result is stored, and any later emission is ignored because value is
                // already set.
                if (it != null && resultLiveData.value == null)
                    resultLiveData.value = it
            }
        }
        return resultLiveData
    }

}
