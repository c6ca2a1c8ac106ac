package support;

/** The base of IteratorBase (the Kotlin standard library's parts of its sequence helpers are not public). */
public class SequenceSupport {
}
