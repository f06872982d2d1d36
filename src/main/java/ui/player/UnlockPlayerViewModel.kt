/*
 * Provides the header and progress-bar state for an unlock screen built around a talent read from
 * the saved state. The header is created once, when the view model is constructed, using the
 * talent's image on a white background.
 */
package ui.player

import androidx.lifecycle.SavedStateHandle
import app.toolbar.HeaderUiModel
import app.viewmodel.BaseViewModel
import app.viewmodel.ViewModelHelper
import com.lanrirel.domain.data.local.model.Talent
import com.lanrirel.domain.data.local.model.base.ColorItem
import com.lanrirel.domain.data.local.model.base.HeaderItemIdEnum
import com.lanrirel.domain.data.local.model.base.ImageItem
import com.lanrirel.ui.delegate.IProgressBarHandler
import com.lanrirel.ui.delegate.progressBarDelegate
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class UnlockPlayerViewModel @Inject constructor(private val state: SavedStateHandle,
                            viewModelHelper: ViewModelHelper) : BaseViewModel("UnlockPlayer",
    viewModelHelper
) {

    val progressBar: IProgressBarHandler by progressBarDelegate()

    /**
     * Built during construction, so "talent" must already be in the saved state or the !! below
     * throws. Declaring talent further down is fine because it is a getter with no backing field.
     */
    val headerState = HeaderUiModel(
            headerItemId = HeaderItemIdEnum.GENERIC,
            serverImage = ImageItem(talent.image),
            backgroundColors = listOf(ColorItem("#FFFFFF")))

    /**
     * Reads the saved state anew on each access rather than caching the talent.
     */
    val talent: Talent
        get() {
            return state.get<Talent>("talent")!!
        }

}
