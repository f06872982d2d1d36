/*
 * A channel flow operator that collects its upstream flow unchanged, so only the context, capacity
 * and overflow settings can differ.
 */
package sharedflow

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

internal class BufferedChannelFlow<T>(
    flow: Flow<T>,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = -3,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND,
) : ChannelFlowOperator<T, T>(flow, context, capacity, onBufferOverflow) {

    /**
     * Reconfiguring builds a new instance around the same upstream flow instead of changing this
     * one.
     */
    override fun create(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow,
    ): ChannelFlow<T> = BufferedChannelFlow(flow, context, capacity, onBufferOverflow)

    override fun upstreamFlow(): Flow<T> = flow

    override suspend fun collectUpstream(collector: FlowCollector<T>) = flow.collect(collector)
}
