/*
 * A short constant whose type is the module's built-in short type.
 */
package constants

import app.metadata.descriptors.ModuleDescriptor
import types.inline.KotlinType

/**
 * Constant short value.
 */
public class ShortValue(value: Short) : NumberValue<Short>(value) {
    override fun resolveType(module: ModuleDescriptor): KotlinType {
        return module.builtIns.shortType
    }

    override fun toString(): String {
        // The value is followed by the literal text ".toShort()", so 3 prints as 3.toShort().
        return "${value}.toShort()"
    }
}
