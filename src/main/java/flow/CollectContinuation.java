package flow;

import continuations.ContinuationImpl;

import channels.ValueChannel;
import channels.ValueIterator;

public final class CollectContinuation
extends ContinuationImpl {
    public Object result;
    public int label;
    public ValueIterator slot;
    public FlowCollector collector;
    public boolean started;
    public ValueChannel state;

    public CollectContinuation(ContinuationImpl continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label; emitAll receives only this continuation, and the fields
        // above carry its saved state.
        this.label |= Integer.MIN_VALUE;
        return FlowUtils.emitAll(null, null, false, this);
    }
}
