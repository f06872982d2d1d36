/*
 * A UInt constant stored in a signed Int; its type is looked up by class id in the module.
 */
package constants

import app.metadata.descriptors.ModuleDescriptor
import app.metadata.descriptors.findClass
import app.metadata.names.StandardNames
import types.error.ErrorKind
import types.error.ErrorTypes
import types.inline.ValueType

public class UIntValue(value: Int) : UnsignedValue<Int>(value) {
    override fun resolveType(module: ModuleDescriptor): ValueType {
        // When findClass gives null, the result is an error type of kind NOT_FOUND_UNSIGNED_TYPE
        // named "UInt" rather than null.
        return findClass(module, StandardNames.FqNames.UNSIGNED_INT_CLASS_ID)?.defaultType ?: ErrorTypes.createErrorType(
            ErrorKind.NOT_FOUND_UNSIGNED_TYPE,
            "UInt"
        )
    }

    override fun toString(): String {
        // The signed value is printed as it is stored, so a stored -1 prints as -1.toUInt().
        return "$value.toUInt()"
    }
}
