/*
 * A long constant whose type is the module's built-in long type.
 */
package constants

import app.metadata.descriptors.ModuleDescriptor
import types.inline.KotlinType

/**
 * Constant long value.
 */
public class LongValue(value: Long) : NumberValue<Long>(value) {
    override fun resolveType(module: ModuleDescriptor): KotlinType {
        return module.builtIns.longType
    }

    override fun toString(): String {
        // The value is followed by the literal text ".toLong()", so 5 prints as 5.toLong().
        return "$value.toLong()"
    }
}
