/*
 * Checks two small Java–Kotlin adapters. UnitCollector acts as a flow that emits one value and
 * hands a collector's suspension marker straight back. Of the iteration wrappers, the one over a
 * single iterator yields its elements only once, while the one over a source yields them again on
 * every pass.
 */
package flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import iterables.ElementSource;
import iterables.IteratorWrapper;
import iterables.SourceIterable;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import values.SingleValue;

import org.junit.Test;

public class FlowAndIterablesTest {

    @Test
    public void unitCollectorEmitsOneValueAndPassesASuspensionOn() throws InterruptedException {
        Object collected = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> FlowKt.toList(new UnitCollector(), new ArrayList<>(), continuation));
        assertEquals(List.of(SingleValue.INSTANCE), collected);

        // The collector lambda acts as a collector that suspends, so collect must return that very
        // marker object rather than finish; assertSame checks this by identity.
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        assertSame(suspended, new UnitCollector().collect((value, continuation) -> suspended, null));
    }

    @Test
    public void wrappersIterateWhatTheyWrapOnceOrAfresh() {
        IteratorWrapper once = new IteratorWrapper(List.of("a", "b").iterator());
        assertEquals(List.of("a", "b"), SequencesKt.toList(once));
        // The wrapped iterator is spent after the first pass, so the second pass sees nothing.
        assertEquals(List.of(), SequencesKt.toList(once));

        SourceIterable afresh = new SourceIterable(new ElementSource("a", "b"));
        assertEquals(List.of("a", "b"), CollectionsKt.toList(afresh));
        assertEquals(List.of("a", "b"), CollectionsKt.toList(afresh));
    }
}
