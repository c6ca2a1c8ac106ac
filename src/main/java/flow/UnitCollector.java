/*
 * Flow that emits SingleValue.INSTANCE to its collector exactly once.
 */
package flow;

import kotlin.coroutines.Continuation;

import values.SingleValue;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class UnitCollector
implements Flow {
    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object result = collector.emit(SingleValue.INSTANCE, continuation);
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // If emit suspended, COROUTINE_SUSPENDED is passed up so the caller suspends too;
        // otherwise collection is finished and Unit is returned.
        if (result == suspended) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
