/*
 * Typed key that prints as its name; equality stays by instance.
 */
package app.metadata.descriptors

public class CapabilityKey<T>(public val name: String) {

    override fun toString(): String {
        return name
    }
}
