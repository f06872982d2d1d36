/*
 * Returns the ViewModel stored under a string key. When the entry is missing or of another class,
 * it creates one through the factory and stores it.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import kotlin.reflect.KClass
import viewmodelinternal.ViewModelProviders

class ViewModelProviderImpl(
    private val store: ViewModelStore,
    private val factory: ViewModelProvider.Factory,
    private val extras: CreationExtras,
) {

    @Suppress("UNCHECKED_CAST")
    fun<T: ViewModel >getViewModel(
        modelClass: KClass<T>,
        key: String = ViewModelProviders.getDefaultKey(modelClass),
    ): T {
        var viewModel = store.get(key)

        // A stored value of a different class under the same key is not returned. A new ViewModel
        // is built and stored over it.
        if (modelClass.isInstance(viewModel)) {
            if (factory is ViewModelProvider.OnRequeryFactory) {
                factory.onRequery(viewModel!!)
            }
            return viewModel as T
        }

        // The key goes into a copy of the extras, so the constructor's extras stay unchanged
        // across calls.
        val extras = MutableCreationExtras(extras)

        extras[ViewModelProviders.ViewModelKey] = key

        viewModel = createViewModel(factory, modelClass, extras)

        store.put(key, viewModel)

        return viewModel as T
    }
}
