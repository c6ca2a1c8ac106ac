package flow;

import fusion.FusibleFlow;

import coroutines.Continuation;
import coroutines.ExecutionContext;

import runtime.CoroutineSingletons;

public final class DelegatingFlow
implements ReadonlyFlow,
Flow,
FusibleFlow {
    public final MutableFlow delegate;

    public DelegatingFlow(MutableFlow mutableFlow) {
        this.delegate = mutableFlow;
    }

    @Override
    public final Flow fuse(int capacity, ExecutionContext context) {
        return FlowUtils.fuse(this, context, capacity);
    }

    /**
     * The delegate must be a MutableFlowImpl; any other MutableFlow fails the cast.
     */
    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        ((MutableFlowImpl)this.delegate).collect(collector, continuation);
        // Always reports suspension, whatever the delegate's collect returned.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
