/*
 * Builds a DescriptorHolder around a given descriptor; implementations choose the concrete type.
 */
package serialization.descriptor

interface DescriptorHolderFactory {

    fun create(descriptor: P8.l_2): DescriptorHolder
}
