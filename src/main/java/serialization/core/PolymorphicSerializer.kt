/*
 * Serializes values of any subclass of baseClass, where the concrete class is known only at run
 * time. The descriptor is built once, on first access, and records the base class's simple name in
 * its element names. f hands baseClass to lookups such as encodeValue.
 */
package serialization.core

import kotlin.reflect.KClass

class PolymorphicSerializer<T : Any>(private val baseClass: KClass<T>) : S9.b_2<T>() {
    /**
     * Starts empty and is only read inside the lazy block, so only its value at the first
     * descriptor access ends up in the descriptor.
     */
    private var classAnnotations: List<Annotation> = emptyList()

    // Built on first use: a "type" element and a contextual "value" element for the base class.
    override val descriptor: Q9.f_2 by lazy(LazyThreadSafetyMode.PUBLICATION) {
        // With PUBLICATION, several threads may run this builder at once, and the first result
        // published is the one every caller sees.
        Q9.b_2.a(Q9.i_2.a("kotlinx.serialization.Polymorphic", Q9.d_2.a_2.a, arrayOf()) { builder: Q9.a_2 ->
            Q9.a_2.b(builder, "type", P9.a_2.B(String.Companion).descriptor, null, false, 12, null)
            Q9.a_2.b(
                builder, "value",
                Q9.i_2.b("kotlinx.serialization.Polymorphic<${baseClass.simpleName}>", Q9.j_2.a_2.a, arrayOf(), null, 8, null),
                null, false, 12, null
            )
            builder.h(classAnnotations)
        }, baseClass)
    }

    override fun f(): KClass<T> = baseClass

    override fun toString(): String {
        return "kotlinx.serialization.PolymorphicSerializer(baseClass: $baseClass)"
    }
}
