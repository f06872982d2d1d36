package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

/**
 * Creates the ViewModel through the factory, falling back to the older `create` overloads
 * when the factory does not implement the newer ones.
 */
@Suppress("UNCHECKED_CAST")
fun <VM : ViewModel> createViewModel(
    factory: ViewModelProvider.Factory,
    modelClass: KClass<VM>,
    extras: CreationExtras,
): VM {
    // Each AbstractMethodError means the factory lacks that overload. The order is the KClass
    // form, then Class with extras, then Class alone.
    return try {
        factory.create(modelClass, extras)
    } catch (ignored: AbstractMethodError) {
        try {
            factory.create(modelClass.java, extras)
        } catch (ignored: AbstractMethodError) {
            factory.create(modelClass.java)
        }
    } as VM
}
