/*
 * Manages a growable array of collector slots for a shared flow. allocateSlot reuses or creates a
 * slot under this object's lock, and freeSlot releases one and then resumes the continuations that
 * the slot hands back. The number of taken slots is kept in nCollectors. A lazily created
 * subscription-count state is adjusted outside the lock after each change. Subclasses supply the
 * slot and array factories.
 */
package sharedflow

import kotlinx.coroutines.flow.StateFlow
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal abstract class AbstractSharedFlow<S : AbstractSharedFlowSlot<*>> {
    protected var slots: Array<S?>? = null // allocated when needed
        private set

    private var nCollectors = 0 // number of allocated (!free) slots

    /**
     * The search starts here, so allocation continues after the last slot taken instead of
     * rescanning from index 0.
     */
    private var nextSlot = 0 // oracle for the next free slot index

    private var _subscriptionCount: SubscriptionCountState? = null
    protected abstract fun createSlot(): S

    protected abstract fun createSlotArray(size: Int): Array<S?>

    protected val numberOfSubscribers: Int
        get() = nCollectors

    /**
     * The count state is created on first read, seeded with the current number of collectors, and
     * reused afterwards.
     */
    val subscriptionCountInternal: StateFlow<Int>
        get() = synchronized(this) {
            _subscriptionCount?.let { return it }
            return SubscriptionCountState(nCollectors).also { _subscriptionCount = it }
        }

    protected fun allocateSlot(): S {
        // Actually create slot under lock
        var subscriptionCount: SubscriptionCountState?
        var collectorSlot: S
        synchronized(this) {
            var curSlots = slots
            // The array starts with two entries and doubles only when every slot is taken; for
            // example, a third collector grows it from 2 to 4, with the old entries kept.
            if (curSlots == null) {
                curSlots = createSlotArray(2)
                slots = curSlots
            } else if (nCollectors >= curSlots.size) {
                slots = curSlots.copyOf(2 * curSlots.size)
                curSlots = slots!!
            }
            var index = nextSlot
            while (true) {
                // Empty entries get a new slot. The index wraps to 0, and the loop stops at the
                // first slot whose tryAllocate returns true.
                collectorSlot = curSlots[index] ?: createSlot().also { curSlots[index] = it }

                if (++index >= curSlots.size) index = 0
                @Suppress("UNCHECKED_CAST")
                if ((collectorSlot as AbstractSharedFlowSlot<Any>).tryAllocate(this)) break
            }
            nextSlot = index // update "current" slot
            nCollectors++ // increase number of collectors

            subscriptionCount = _subscriptionCount
        }
        // The count update runs after the lock is released.
        subscriptionCount?.increment(1)
        return collectorSlot
    }

    protected fun freeSlot(slot: S) {
        // Release slot under lock
        var subscriptionCount: SubscriptionCountState?
        var resumes: Array<Continuation<Unit>?>
        synchronized(this) {
            nCollectors-- // decrease number of collectors

            subscriptionCount = _subscriptionCount
            // When no collectors are left, the search restarts from index 0.
            if (nCollectors == 0) nextSlot = 0
            @Suppress("UNCHECKED_CAST")
            resumes = (slot as AbstractSharedFlowSlot<Any>).takePendingCollectors(this)
        }
        // Continuations are resumed only after the lock is released.
        for (cont in resumes) cont?.resume(Unit)
        subscriptionCount?.increment(-1)
    }
}
