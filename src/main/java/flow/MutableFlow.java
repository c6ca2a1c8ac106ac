/*
 * Combines StateFlow and FlowCollector: a state flow that values can also be emitted into.
 */
package flow;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

public interface MutableFlow
extends StateFlow,
Flow,
FlowCollector {
}
