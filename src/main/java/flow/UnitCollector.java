package flow;

import coroutines.Continuation;

import values.SingleValue;

import runtime.CoroutineSingletons;

import lang.Unit;

public final class UnitCollector
implements Flow {
    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object object = collector.emit(SingleValue.INSTANCE, continuation);
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Hand the suspension marker back unchanged so the caller suspends too; otherwise emission
        // finished and Unit marks completion.
        if (object == suspended) {
            return object;
        }
        return Unit.INSTANCE;
    }
}
