package flow;

/**
 * One object that can both be collected as a flow and emit values as a collector.
 */
public interface MutableFlow
extends ReadonlyFlow,
Flow,
FlowCollector {
}
