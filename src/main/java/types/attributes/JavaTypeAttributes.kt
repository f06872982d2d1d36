/*
 * Immutable bundle of attributes for one type use: usage kind, flexibility, rawness, whether it
 * serves an annotation parameter, visited type parameters and a default type. The usage kind,
 * visited set and default type are also handed to TypeUsage and returned through its overridden
 * members. Each with* method goes through copy and returns a new instance instead of changing this
 * one.
 */
package types.attributes

import app.metadata.descriptors.TypeParameterDescriptor

import types.inline.KotlinType
import types.inline.TypeUsage
import types.inline.TypeUsageKind

class JavaTypeAttributes(
    private val howThisTypeIsUsed: TypeUsageKind,
    val flexibility: Flexibility = Flexibility.INFLEXIBLE,
    val raw: Boolean = false,
    val forAnnotationParameter: Boolean = false,
    private val visitedTypeParameters: Set<TypeParameterDescriptor>? = null,
    private val defaultType: KotlinType? = null
) : TypeUsage(
    howThisTypeIsUsed = howThisTypeIsUsed,
    separatelyBound = visitedTypeParameters,
    base = defaultType
) {

    override val origin: KotlinType?
        get() = defaultType

    override val usage: TypeUsageKind
        get() = howThisTypeIsUsed

    override val bounds: Set<TypeParameterDescriptor>?
        get() = visitedTypeParameters

    /**
     * Every argument defaults to the current value, so callers name only what changes.
     */
    fun copy(
        howThisTypeIsUsed: TypeUsageKind = this.howThisTypeIsUsed,
        flexibility: Flexibility = this.flexibility,
        raw: Boolean = this.raw,
        forAnnotationParameter: Boolean = this.forAnnotationParameter,
        visitedTypeParameters: Set<TypeParameterDescriptor>? = this.visitedTypeParameters,
        defaultType: KotlinType? = this.defaultType
    ): JavaTypeAttributes {
        return JavaTypeAttributes(
            howThisTypeIsUsed = howThisTypeIsUsed,
            flexibility = flexibility,
            raw = raw,
            forAnnotationParameter = forAnnotationParameter,
            visitedTypeParameters = visitedTypeParameters,
            defaultType = defaultType
        )
    }

    // visitedTypeParameters is deliberately left out of equality and hashing
    override fun equals(other: Any?): Boolean {
        if (other !is JavaTypeAttributes) {
            return false
        }
        // origin and usage return defaultType and howThisTypeIsUsed, so these are the constructor
        // values compared directly.
        return other.origin == this.origin
                && other.usage == this.usage
                && other.flexibility == this.flexibility
                && other.raw == this.raw
                && other.forAnnotationParameter == this.forAnnotationParameter
    }

    override fun hashCode(): Int {
        var base = origin?.hashCode()
            ?: 0

        // Each step sets base to 32 × base + x. With no origin, base starts at 0 and becomes
        // usage.hashCode(); a true raw flag later turns a base b into 32b + 1.
        base += 31 * base + usage.hashCode()

        base += 31 * base + flexibility.hashCode()

        base += 31 * base + (if (raw) 1 else 0)

        base += 31 * base + (if (forAnnotationParameter) 1 else 0)

        return base
    }

    fun withRaw(raw: Boolean): JavaTypeAttributes {
        return copy(raw = raw)
    }

    override fun withDefaultType(defaultType: KotlinType?): JavaTypeAttributes {
        return copy(defaultType = defaultType)
    }

    fun withFlexibility(flexibility: Flexibility): JavaTypeAttributes {
        return copy(flexibility = flexibility)
    }

    override fun withBound(typeParameter: TypeParameterDescriptor): JavaTypeAttributes {
        // plus builds a new set, so earlier instances keep their own visited set.
        return copy(visitedTypeParameters = when {
            visitedTypeParameters != null -> visitedTypeParameters.plus(typeParameter)
            else -> setOf(typeParameter)
        })
    }

    override fun toString(): String {
        return "JavaTypeAttributes(howThisTypeIsUsed=$howThisTypeIsUsed, " +
                "flexibility=$flexibility, " +
                "isRaw=$raw, " +
                "isForAnnotationParameter=$forAnnotationParameter, " +
                "visitedTypeParameters=$visitedTypeParameters, " +
                "defaultType=$defaultType" +
                ")"
    }
}
