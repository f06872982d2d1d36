/*
 * Wraps a Waiter in a holder whose string form labels it as WaiterEB.
 */
package channels

import kotlinx.coroutines.Waiter

internal class WaiterHolder(@JvmField val waiter: Waiter) {
    override fun toString(): String = "WaiterEB($waiter)"
}
