/*
 * Implements the factory by converting the requested Class to a KClass. It then passes that class,
 * the extras and every stored entry to ViewModelProviders.createViewModelFromInitializers.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import viewmodelinternal.ViewModelProviders

internal class InitializerViewModelFactory(
    private vararg val initializers: InitializerEntry<*>,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        return ViewModelProviders.createViewModelFromInitializers(
            modelClass.kotlin,
            extras,
            *initializers,
        )
    }
}
