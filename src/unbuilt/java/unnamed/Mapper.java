package unnamed;

import kotlinx.coroutines.flow.Flow;

/**
 * Single-method conversion of a Request2 into a Flow.
 */
public interface Mapper {
    Flow convert(Request2 request);
}
