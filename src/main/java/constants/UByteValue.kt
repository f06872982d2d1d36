/*
 * A UByte constant stored in a signed Byte; its type is looked up by class id in the module.
 */
package constants

import app.metadata.descriptors.ModuleDescriptor
import app.metadata.descriptors.findClass
import app.metadata.names.StandardNames
import types.error.ErrorKind
import types.error.ErrorTypes
import types.inline.ValueType

public class UByteValue(value: Byte) : UnsignedValue<Byte>(value) {
    override fun resolveType(module: ModuleDescriptor): ValueType {
        // When findClass gives null, the result is an error type of kind NOT_FOUND_UNSIGNED_TYPE
        // named "UByte" rather than null.
        return findClass(module, StandardNames.FqNames.UNSIGNED_BYTE_CLASS_ID)?.defaultType ?: ErrorTypes.createErrorType(
            ErrorKind.NOT_FOUND_UNSIGNED_TYPE,
            "UByte"
        )
    }

    override fun toString(): String {
        // The signed value is printed as it is stored, so a stored -1 prints as -1.toUByte().
        return "$value.toUByte()"
    }
}
