package flow;

import jobs.JobHandle;

import continuations.ContinuationImpl;

import coroutines.Continuation;

import runtime.CoroutineSingletons;

public final class FlowCollectContinuation
extends ContinuationImpl {
    public Object result;
    public final MutableFlowImpl flow;
    public FlowCollector collector;
    public Object value;
    public int label;
    public CollectorSlot sharingState;
    public JobHandle job;
    public MutableFlowImpl sourceFlow;

    public FlowCollectContinuation(MutableFlowImpl flow, Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label before re-entering collect.
        this.label |= Integer.MIN_VALUE;
        // Passes a null collector; the fields above hold the state saved between suspensions.
        this.flow.collect(null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
