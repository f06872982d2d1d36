/*
 * Effectively final means final modality and not an enum class.
 */
package app.metadata.descriptors

public fun ClassDescriptor.isEffectivelyFinal(): Boolean {
    return modality == Modality.FINAL && kind != ClassKind.ENUM_CLASS
}
