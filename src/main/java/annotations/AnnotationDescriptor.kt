package annotations

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils

/**
 * Describes the descriptor or "metadata" of an annotation tag.
 */
interface AnnotationDescriptor {

    /** The fully-qualified name of the annotation class, or null if there is none or it is an error class. */
    val fqName: FqName?
        get() {
            // Error classes are treated as having no class. Their fqName is then null, so name
            // lookups never match them.
            var annotationClass: ClassDescriptor? =
                    type.constructor.declarationDescriptor as? ClassDescriptor
            if (annotationClass != null && ErrorUtils.isError(annotationClass)) {
                annotationClass = null
            }

            if (annotationClass == null) return null
            return DescriptorUtils.getFqNameSafe(annotationClass)
        }

    /**
     * The type of this annotation, e.g `com.myapp.AnnotationClass`.
     */
    val type: KotlinType

    /**
     * The source element of this annotation.
     */
    val source: SourceElement

    /**
     * The map of all argument *values* indexed by their argument name.
     */
    val allValueArguments: Map<Name, ConstantValue<*>>
}
