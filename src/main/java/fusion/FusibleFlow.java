/*
 * A flow that can be built again with a buffer capacity and a coroutine context folded into it.
 */
package fusion;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.Flow;

/** A flow that takes a buffer capacity and a context into itself (the library's own is internal). */
public interface FusibleFlow extends Flow {
    Flow fuse(int capacity, CoroutineContext context);
}
