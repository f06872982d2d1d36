/*
 * Builds, for the given module, a list of its built-in int, long, byte and short types, in that
 * order.
 */
package constants

import app.metadata.descriptors.ModuleDescriptor
import types.inline.ValueType

fun ModuleDescriptor.builtInTypes(): Collection<ValueType> {
    return listOf(
        builtIns.intType,
        builtIns.longType,
        builtIns.byteType,
        builtIns.shortType,
    )
}
