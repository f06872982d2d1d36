/*
 * Wraps a MutableSharedFlow of events and delegates every member except emit to it. With
 * preservePossibleUnhandledEvents off, emit forwards each event on Dispatchers.Default. With it
 * on, events emitted while no subscriber is known are held in a list. A collector watching
 * subscriptionCount flushes that list once a subscriber appears, and emit then forwards directly
 * until the count drops back to zero. The list is guarded by this object's monitor.
 */
package event

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicBoolean

@OptIn(ExperimentalCoroutinesApi::class)
class EventFlow(
    private val scope: CoroutineScope,
    private val preservePossibleUnhandledEvents: Boolean = false,
    private val shadowedFlow: MutableSharedFlow<Event<*>> = MutableSharedFlow(
        replay = 0,
        extraBufferCapacity = 10,
        onBufferOverflow = BufferOverflow.SUSPEND
    ),
    private val name: String = "EventFlow"
) : MutableSharedFlow<Event<*>> by shadowedFlow {
    private val displayName: String by lazy(LazyThreadSafetyMode.NONE) { name }
    private val buffer: MutableList<Event<*>> by lazy { mutableListOf() }
    private val emitting: AtomicBoolean by lazy { AtomicBoolean(false) }

    init {

        if (preservePossibleUnhandledEvents) {
            scope.launch(Dispatchers.Default) {
                shadowedFlow.subscriptionCount.collect(EmitCollector())
            }
        }
    }

    /**
     * Buffering is needed because a shared flow with replay 0 drops values emitted while nobody
     * collects.
     */
    override suspend fun emit(value: Event<*>) {
        if (preservePossibleUnhandledEvents) {
            if(emitting.get()) {
                withContext(Dispatchers.Default) {
                    shadowedFlow.emit(value)
                }
            } else {
                synchronized(this) {
                    buffer.add(value)
                }
            }
        } else {
            withContext(Dispatchers.Default) {
                shadowedFlow.emit(value)
            }
        }
    }

    /**
     * Lets non-suspending callers emit; each call starts its own coroutine, so events sent by
     * separate calls have no guaranteed order relative to one another.
     */
    fun emitEvent(event: Event<*>) {
       scope.launch(Dispatchers.Default) {
           emit(event)
       }
    }

    // Flushes the buffered events once a subscriber is present
    private inner class EmitCollector : FlowCollector<Int> {
        /**
         * The value is the subscriber count. For example, with three events buffered and the count
         * going from 0 to 1, all three are copied out, the list is cleared, they are re-emitted in
         * order, and emitting is set so later events skip the list.
         */
        override suspend fun emit(value: Int) {
            if(emitting.get() && value == 0){
                emitting.set(false)
            } else if(value > 0) {
                synchronized(this@EventFlow){
                    val pending = buffer.toList()
                    buffer.clear()
                    scope.launch(Dispatchers.Default) {
                        pending.forEach {
                            shadowedFlow.emit(it)
                        }
                    }
                    emitting.set(true)
                }
            }
        }
    }
}
