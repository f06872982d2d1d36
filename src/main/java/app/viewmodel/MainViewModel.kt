package app.viewmodel

import androidx.lifecycle.SavedStateHandle

/**
 * Adds no behaviour to BaseViewModel. The SavedStateHandle is only held privately.
 */
class MainViewModel(
    private val state: SavedStateHandle,
    viewModelHelper: ViewModelHelper
) : BaseViewModel("Main", viewModelHelper)
