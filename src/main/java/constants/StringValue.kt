/*
 * A string constant whose type is the module's built-in string type.
 */
package constants

import app.metadata.descriptors.ModuleDescriptor
import types.inline.KotlinType

/**
 * Constant string value.
 */
public class StringValue(value: String) : PrimitiveValue<String>(value) {
    override fun resolveType(module: ModuleDescriptor): KotlinType {
        return module.builtIns.stringType
    }

    override fun toString(): String {
        // The text is printed between double quote characters, so hi prints as "hi".
        return "\"" + value + "\""
    }
}
