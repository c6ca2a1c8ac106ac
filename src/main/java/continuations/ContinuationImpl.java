/*
 * Holds the caller's continuation. resumeWith runs the subclass's invokeSuspend, and forwards the
 * outcome only when the step did not suspend again.
 */
package continuations;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * The saved frame of a suspended call: resuming it runs invokeSuspend, and a finished result goes
 * on to the continuation that made the call (the Kotlin runtime's own base class is internal).
 */
public abstract class ContinuationImpl implements Continuation<Object> {
    /**
     * The continuation resumed with the final outcome; also the source of this frame's context.
     */
    private final Continuation completion;

    public ContinuationImpl(Continuation completion) {
        this.completion = completion;
    }

    public abstract Object invokeSuspend(Object result);

    @Override
    public CoroutineContext getContext() {
        return completion.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        Object outcome = invokeSuspend(result);
        // The suspended marker means invokeSuspend has arranged a later resumeWith, so completion
        // must not be resumed now.
        if (outcome != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            completion.resumeWith(outcome);
        }
    }
}
