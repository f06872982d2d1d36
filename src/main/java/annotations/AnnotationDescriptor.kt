package annotations

import app.metadata.descriptors.ClassDescriptor
import app.metadata.descriptors.SourceElement
import app.metadata.utils.DescriptorUtils
import app.names.FqName
import app.names.Name
import constants.PrimitiveValue
import types.errors.ErrorTypes
import types.inline.ValueType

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
                    DescriptorUtils.annotationClass(this)
            if (annotationClass != null && ErrorTypes.isError(annotationClass)) {
                annotationClass = null
            }

            if (annotationClass == null) return null
            return DescriptorUtils.fqNameSafe(annotationClass)
        }

    /**
     * The type of this annotation, e.g `com.myapp.AnnotationClass`.
     */
    val type: ValueType

    /**
     * The source element of this annotation.
     */
    val source: SourceElement

    /**
     * The map of all argument *values* indexed by their argument name.
     */
    val allValueArguments: Map<Name, PrimitiveValue<*>>
}
