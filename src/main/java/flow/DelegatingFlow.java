/*
 * Read-only StateFlow view over a MutableFlow: value, replay cache and collection all go to the
 * delegate. fuse returns a buffered flow that suspends on overflow and runs upstream in the given
 * context.
 */
package flow;

import fusion.FusibleFlow;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

public final class DelegatingFlow
implements StateFlow,
Flow,
FusibleFlow {
    public final MutableFlow delegate;

    public DelegatingFlow(MutableFlow mutableFlow) {
        this.delegate = mutableFlow;
    }

    @Override
    public final Flow fuse(int capacity, CoroutineContext context) {
        // Fusion wraps this flow rather than the delegate, so fused collection still goes through
        // collect below.
        return FlowKt.flowOn(FlowKt.buffer(this, capacity, BufferOverflow.SUSPEND), context);
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        this.delegate.collect(collector, continuation);
        // COROUTINE_SUSPENDED is returned whatever the delegate's collect gave back, and that
        // result is discarded.
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

    @Override
    public final Object getValue() {
        return this.delegate.getValue();
    }

    @Override
    public final List getReplayCache() {
        return this.delegate.getReplayCache();
    }
}
