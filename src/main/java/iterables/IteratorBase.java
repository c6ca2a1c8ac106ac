/*
 * Abstract subclass of SequenceSupport that adds no members.
 */
package iterables;

import support.SequenceSupport;

public abstract class IteratorBase extends SequenceSupport {
}
