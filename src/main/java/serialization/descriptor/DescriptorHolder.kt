/*
 * Extends z8.a0_2 with a read-only descriptor property of type P8.l_2.
 */
package serialization.descriptor

interface DescriptorHolder : z8.a0_2 {

    val descriptor: P8.l_2
}
