/*
 * Builds a JavaTypeAttributes with INFLEXIBLE flexibility and no default type, starting the
 * visited set with the given type parameter, or leaving it null when none is passed.
 */
package types.attributes

import app.metadata.descriptors.TypeParameterDescriptor

import types.inline.TypeUsageKind

fun createAttributes(
    howThisTypeIsUsed: TypeUsageKind,
    forAnnotationParameter: Boolean = false,
    raw: Boolean = false,
    typeParameter: TypeParameterDescriptor? = null
): JavaTypeAttributes {
    return JavaTypeAttributes(
        howThisTypeIsUsed = howThisTypeIsUsed,
        raw = raw,
        forAnnotationParameter = forAnnotationParameter,
        visitedTypeParameters = typeParameter?.run { setOf(this) }
    )
}
