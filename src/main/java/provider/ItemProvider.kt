/*
 * Contract for a source that returns an Item each time getItem is called.
 */
package provider

interface ItemProvider {
    fun getItem(): Item
}
