/*
 * Continuation frame for MutableFlow.collect. It keeps the flow to resume, plus the collector,
 * last value, collector slot, job and source flow saved across suspensions. invokeSuspend records
 * the resumed result, sets the label's sign bit, and calls collect again with a null collector, so
 * the state must come from these fields.
 */
package flow;

import kotlinx.coroutines.Job;

import continuations.ContinuationImpl;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowCollectContinuation
extends ContinuationImpl {
    public Object result;
    public final MutableFlow flow;
    public FlowCollector collector;
    public Object value;
    public int label;
    public CollectorSlot sharingState;
    public Job job;
    public MutableFlow sourceFlow;

    public FlowCollectContinuation(MutableFlow flow, Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        this.flow.collect(null, this);
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}
