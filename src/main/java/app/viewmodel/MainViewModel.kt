package app.viewmodel

import androidx.lifecycle.Y_2

/**
 * Adds no behaviour to BaseViewModel. The Y_2 is only held privately.
 */
class MainViewModel(
    private val state: Y_2,
    viewModelHelper: ViewModelHelper
) : BaseViewModel("Main", viewModelHelper)
