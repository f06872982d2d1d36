/*
 * The null constant: it holds null and its type is the module's built-in nullable Nothing type.
 */
package constants

import app.metadata.descriptors.ModuleDescriptor
import types.inline.KotlinType

/**
 * Constant null value.
 */
public class NullValue : PrimitiveValue<Void?>(null) {
    override fun resolveType(module: ModuleDescriptor): KotlinType {
        return module.builtIns.nullableNothingType
    }
}
