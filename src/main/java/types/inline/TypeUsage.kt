/*
 * Holds how a type is used, an optional set of type parameter bounds and an optional originating
 * type, with open members that subclasses can override.
 */
package types.inline

import app.metadata.descriptors.TypeParameterDescriptor

open class TypeUsage(
    open val howThisTypeIsUsed: UsageKind,
    open val bounds: Set<TypeParameterDescriptor>?,
    open val origin: KotlinType?
) {
    open fun withBound(typeParameter: TypeParameterDescriptor): TypeUsage {
        throw NullPointerException()
    }

    override fun hashCode(): Int {
        throw NullPointerException()
    }

}
