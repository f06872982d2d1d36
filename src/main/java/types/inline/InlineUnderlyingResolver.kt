/*
 * Finds the type that an inline-class type finally stands for by unwrapping nested inline classes
 * recursively until it reaches a type that is not an inline class. Each level uses the declared
 * underlying property when there is one, and otherwise the substituted underlying type. A shared
 * set of visited type constructors stops cycles by returning null, and a null from any deeper
 * level propagates up. At each level the nullability of the outer type is carried onto the result.
 */
package types.inline

import typesystem.KotlinTypeMarker
import typesystem.SimpleTypeMarker
import typesystem.TypeConstructorMarker

fun TypeSystemContext.resolveUnderlying(
    inlineClassType: KotlinTypeMarker
): KotlinTypeMarker? {
    return resolveUnderlyingRecursive(this, inlineClassType, hashSetOf())
}

private fun resolveUnderlyingRecursive(
    context: TypeSystemContext,
    inlineClassType: KotlinTypeMarker,
    visitedTypeConstructors: HashSet<TypeConstructorMarker>
): KotlinTypeMarker? {
    val inlineClassConstructor = context.typeConstructor(inlineClassType)
    // add returns false when this constructor was already seen during this resolution, so a type
    // that wraps itself ends in null.
    if (!visitedTypeConstructors.add(inlineClassConstructor)) {
        // Cyclic types cant be resolved
        return null
    }
    val declaredUnderlyingProperty = context.getUnderlyingProperty(constructor = inlineClassConstructor)
    val declaredUnderlyingType: KotlinTypeMarker?

    if (declaredUnderlyingProperty != null) {
        val declaredUnderlyingPropertyType = context.getUnderlyingType(property = declaredUnderlyingProperty)
        declaredUnderlyingType = resolveUnderlyingRecursive(context, declaredUnderlyingPropertyType, visitedTypeConstructors) ?: return null
        val declaredNullable =
            context.isInlineClass(context.typeConstructor(declaredUnderlyingPropertyType)) ||
            (declaredUnderlyingPropertyType is SimpleTypeMarker && context.isUnderlyingNullable(declaredUnderlyingPropertyType))

        if (declaredUnderlyingType is SimpleTypeMarker && context.isUnderlyingNullable(declaredUnderlyingType) && context.isNullable(
                inlineClassType
            ) && declaredNullable
        ) {
            return context.makeNullable(declaredUnderlyingPropertyType)
        } else if (!context.isNullable(declaredUnderlyingType) && context.isMarkedNullable(inlineClassType)) {
            return context.makeNullable(declaredUnderlyingType)
        }
    } else {
        if (!context.isInlineClass(inlineClassConstructor)) {
            return inlineClassType
        } else {
            val inlineClassUnderlyingType = context.getSubstitutedUnderlyingType(inlineClassType) ?: return null
            declaredUnderlyingType = resolveUnderlyingRecursive(context, inlineClassUnderlyingType, visitedTypeConstructors) ?: return null
            // A nullable inline type is returned unchanged when the resolved type is already
            // nullable or has a nullable underlying type; otherwise the resolved type is made
            // nullable.
            if (context.isNullable(inlineClassType)) {
                return when {
                    context.isNullable(declaredUnderlyingType) -> inlineClassType
                    declaredUnderlyingType is SimpleTypeMarker && context.isUnderlyingNullable(type = declaredUnderlyingType) -> inlineClassType
                    else -> context.makeNullable(declaredUnderlyingType)
                }
            }
        }
    }

return declaredUnderlyingType

}
