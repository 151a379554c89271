package unnamed;

import kotlinx.coroutines.flow.Flow;

/** The code's name for kotlinx's Flow. */
public interface xq2 extends Flow {
}
