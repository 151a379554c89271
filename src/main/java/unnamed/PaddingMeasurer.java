/*
 * Callback taking layout slots, content and the Compose composer state.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public interface PaddingMeasurer {
    void accept(Object layoutSlots, ir0 content, Composer composer,
            int changed);
}
