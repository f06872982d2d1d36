// Stands in for androidx.hilt:hilt-navigation-fragment (not served by the registry): a Hilt view
// model scoped to a navigation graph, shared by every fragment of that graph.
package androidx.hilt.navigation.fragment

import androidx.annotation.IdRes
import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.SAVED_STATE_REGISTRY_OWNER_KEY
import androidx.lifecycle.VIEW_MODEL_STORE_OWNER_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory

/**
 * The view model lives in the store of the graph's back-stack entry. Navigation 2.3.5's entry does not
 * keep SavedStateHandles, so the handle's registry is the activity's (its store stays the entry's).
 */
@MainThread
inline fun <reified VM : ViewModel> Fragment.hiltNavGraphViewModels(@IdRes navGraphId: Int): Lazy<VM> {
    val backStackEntry by lazy { findNavController().getBackStackEntry(navGraphId) }
    return createViewModelLazy(
        VM::class,
        storeProducer = { backStackEntry.viewModelStore },
        extrasProducer = {
            MutableCreationExtras().apply {
                set(SAVED_STATE_REGISTRY_OWNER_KEY, requireActivity())
                set(VIEW_MODEL_STORE_OWNER_KEY, backStackEntry)
                backStackEntry.arguments?.let { set(DEFAULT_ARGS_KEY, it) }
                requireActivity().application?.let { set(ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY, it) }
            }
        },
        factoryProducer = { HiltViewModelFactory.createInternal(requireActivity(), backStackEntry.defaultViewModelProviderFactory) },
    )
}
