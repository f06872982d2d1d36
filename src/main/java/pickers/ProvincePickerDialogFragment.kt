/*
 * Lists provinces from UserRepository as picker items, loaded on the IO dispatcher. newInstance
 * writes the preselected province code under "provinceCode" in the builder's bundle, and loadItems
 * reads it back through builder. Items show the province name but are selected by code, ignoring
 * case. The repository and event flow are injected through a Hilt entry point once the base class
 * has injected its own members. On failure the list is empty, and any result other than Cancel
 * raises an error popup through the event flow.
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
import com.lanrirel.domain.data.local.model.Province
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import event.EventFlow
import javax.inject.Inject
import kotlinx.coroutines.withContext

class ProvincePickerDialogFragment : PickerItemsDialogFragment() {

    @Inject lateinit var userRepository: UserRepository
    @Inject lateinit var eventFlow: EventFlow
    override val logTag: String = TAG

    /**
     * The base injects PickerItemsDialogFragment's members; this subclass's own come through its
     * entry point, once.
     */
    override fun injectIfNeeded() {
        super.injectIfNeeded()
        // The isInitialized check makes repeated calls a no-op after the first injection.
        if (!::userRepository.isInitialized) {
            EntryPoints.get(generatedComponent(), Injector::class.java).inject(this)
        }
    }

    @EntryPoint
    @InstallIn(FragmentComponent::class)
    interface Injector {
        fun inject(fragment: ProvincePickerDialogFragment)
    }

    override suspend fun loadItems(): List<PickerItem<*>> = withContext(AppDispatchers.io()) {
        // A missing builder, bundle or key gives an empty string.
        val currentItem = builder?.bundle?.getString("provinceCode") ?: ""
        when (val result = userRepository.getProvinces()) {
            is Result.Success -> {
                (result.data!! as List<Province>).map { province ->
                    PickerItem(
                        item = province,
                        name = province.name,
                        selected = province.code.equals(currentItem, true)
                    )
                }
            }
            else -> {
                // Cancelled loads stay silent; other failures are reported before returning no
                // items.
                if (result !is Result.Cancel) {
                    eventFlow.emit(PopupEvent(MessagePopup.error(result.describe(context))))
                }
                emptyList()
            }
        }
    }

    companion object Factory {

        private const val TAG = "ProvincePicker"
        val tag: String get() = TAG

        fun newInstance(
            builder: Builder,
            possibleSelectedProvinceCode: String
        ): ProvincePickerDialogFragment {
            // Reuses any existing bundle, keeping its other extras.
            val innerExtras = builder.bundle ?: Bundle()
            innerExtras.putString("provinceCode", possibleSelectedProvinceCode)
            builder.bundle = innerExtras
            return ProvincePickerDialogFragment().also {
                it.arguments = bundleOf("builder" to builder)
            }
        }
    }
}
