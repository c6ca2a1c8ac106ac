/*
 * Suspension frame for an emitAll call that forwards a ReceiveChannel into a FlowCollector. Its
 * fields keep the pending result, the resume label, the channel iterator, the collector and the
 * channel across suspensions, and invokeSuspend stores the resumed value and re-enters
 * FlowKt.emitAll with this object as its continuation.
 */
package flow;

import continuations.ContinuationImpl;

import kotlinx.coroutines.channels.ChannelIterator;
import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

public final class CollectContinuation
extends ContinuationImpl {
    public Object result;
    public int label;
    public ChannelIterator slot;
    public FlowCollector collector;
    public boolean started;
    public ReceiveChannel state;

    public CollectContinuation(ContinuationImpl continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label; emitAll goes on with the collector and channel saved above.
        this.label |= Integer.MIN_VALUE;
        return FlowKt.emitAll(this.collector, this.state, this);
    }
}
