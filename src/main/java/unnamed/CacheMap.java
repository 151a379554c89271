package unnamed;

import androidx.compose.ui.semantics.SemanticsConfiguration;

/** A semantics configuration's properties under the name the window dump reads them by. */
public final class CacheMap extends PropertyMap {
    public CacheMap(SemanticsConfiguration configuration) {
        super(configuration);
    }
}
