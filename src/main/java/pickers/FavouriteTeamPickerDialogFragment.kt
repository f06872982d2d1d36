/*
 * Shows the user's possible favourite teams as picker items, fetched from UserRepository on the IO
 * dispatcher. newInstance stores the preselected team name under "favouriteTeam" in the builder's
 * bundle, and loadItems reads that key back through builder. The item whose name matches it,
 * ignoring case, is marked selected. Repository and event flow arrive through a Hilt entry point
 * after the base class injects its own members. A failed load yields an empty list and, unless
 * cancelled, an error popup.
 */
package pickers

import android.os.Bundle
import androidx.core.os.bundleOf
import app.coroutines.AppDispatchers
import com.lanrirel.domain.baseui.event.PopupEvent
import app.repository.UserRepository
import app.result.Result
import com.lanrirel.domain.baseui.dialogfragment.PickerItemsDialogFragment
import com.lanrirel.domain.baseui.event.MessagePopup
import com.lanrirel.domain.data.local.model.FavouriteTeam
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import event.EventFlow
import javax.inject.Inject
import kotlinx.coroutines.withContext

class FavouriteTeamPickerDialogFragment : PickerItemsDialogFragment() {

    @Inject lateinit var userRepository: UserRepository
    @Inject lateinit var eventFlow: EventFlow
    override val logTag: String = TAG

    /**
     * The base injects PickerItemsDialogFragment's members; this subclass's own come through its
     * entry point, once.
     */
    override fun injectIfNeeded() {
        super.injectIfNeeded()
        // Checking one lateinit field keeps repeated calls from injecting twice; both fields are
        // set by the same inject call.
        if (!::userRepository.isInitialized) {
            EntryPoints.get(generatedComponent(), Injector::class.java).inject(this)
        }
    }

    @EntryPoint
    @InstallIn(FragmentComponent::class)
    interface Injector {
        fun inject(fragment: FavouriteTeamPickerDialogFragment)
    }

    override suspend fun loadItems(): List<PickerItem<*>> = withContext(AppDispatchers.io()) {
        // Falls back to an empty string when builder, bundle or key is absent.
        val currentItem = builder?.bundle?.getString("favouriteTeam") ?: ""
        // Selection compares by name, so a stored "lions" selects a team named "Lions".
        when (val result = userRepository.getFavouriteTeams()) {
            is Result.Success -> {
                (result.data!! as List<FavouriteTeam>).map { favTeam ->
                    PickerItem(
                        item = favTeam,
                        name = favTeam.name,
                        selected = favTeam.name.equals(other = currentItem, ignoreCase = true)
                    )
                }
            }
            else -> {
                // Cancel ends with an empty list and no popup; any other non-success result is
                // described and emitted as an error.
                if (result !is Result.Cancel) {
                    eventFlow.emit(PopupEvent(MessagePopup.error(result.describe(context))))
                }
                emptyList()
            }
        }
    }

    companion object Factory {

        private const val TAG = "FavTeamPicker"
        val tag: String get() = TAG

        fun newInstance(
            builder: Builder,
            possibleSelectedFavouriteTeam: String
        ): FavouriteTeamPickerDialogFragment {
            // The builder's existing bundle is reused and changed in place, so extras already in
            // it are kept.
            val innerExtras = builder.bundle ?: Bundle()
            innerExtras.putString("favouriteTeam", possibleSelectedFavouriteTeam)
            builder.bundle = innerExtras
            return FavouriteTeamPickerDialogFragment().also {
                it.arguments = bundleOf("builder" to builder)
            }
        }
    }
}
