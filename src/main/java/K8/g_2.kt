package K8

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor

/**
 * Adds the single boolean query d to what AnnotationDescriptor requires.
 */
interface g_2 : AnnotationDescriptor {
    fun d(): Boolean
}
