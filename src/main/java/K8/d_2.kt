/*
 * Builds a Java property descriptor from a getter function, an optional setter and another
 * property descriptor: modality, visibility and source come from the getter, and the name comes
 * from the other property.
 */
package K8

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.load.java.descriptors.JavaPropertyDescriptor

/**
 * Passes setter != null as the mutability flag, attaches no annotations and always uses the
 * DECLARATION kind.
 */
class d_2(ownerDescriptor: ClassDescriptor, private val getterMethod: SimpleFunctionDescriptor,
    private val setter: SimpleFunctionDescriptor?, private val overriddenProperty: PropertyDescriptor) :
    // The cast makes Annotations.Companion the field (the instance), not the nested class.
    JavaPropertyDescriptor(ownerDescriptor, (Annotations.Companion as Annotations.Companion).getEMPTY(), getterMethod.modality, getterMethod.visibility, setter != null,
        overriddenProperty.name, getterMethod.source, null, CallableMemberDescriptor.Kind.DECLARATION,
        false, null)
