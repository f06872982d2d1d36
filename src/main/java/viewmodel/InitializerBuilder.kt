/*
 * Collects one initializer function per ViewModel class, then turns them all into a single factory
 * through ViewModelProviders.createInitializerFactory.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass
import viewmodelinternal.ViewModelProviders
import viewmodelinternal.canonicalName

class InitializerBuilder {

    private val initializers = mutableMapOf<KClass<*>, InitializerEntry<*>>()

    fun <T : ViewModel>addInitializer(
        clazz: KClass<T>,
        initializer: (CreationExtras) -> T,
    ) {
        // Adding the same class twice throws IllegalArgumentException, so each class keeps exactly
        // one initializer.
        require(clazz !in initializers) {
            "A `initializer` with the same `clazz` has already been added: ${clazz.canonicalName}."
        }

        initializers[clazz] = InitializerEntry(clazz, initializer)
    }

    fun build(): ViewModelProvider.Factory {
        return ViewModelProviders.createInitializerFactory(initializers.values)
    }
}
