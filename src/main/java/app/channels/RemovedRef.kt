/*
 * Wraps a Node reference; its string form is Removed[node].
 */
package app.channels

internal class RemovedRef(val ref: Node) {
    override fun toString(): String = "Removed[$ref]"
}
