package unnamed;

import androidx.compose.ui.semantics.SemanticsConfiguration;

/** The code's name for ui's SemanticsConfiguration: its properties as {@link #a} (and {@link #props}). */
public final class SemanticsConfigRef {
    public final SemanticsConfiguration configuration;
    public final CacheMap a;
    public final PropertyMap props;

    public SemanticsConfigRef(SemanticsConfiguration configuration) {
        this.configuration = configuration;
        this.a = new CacheMap(configuration);
        this.props = a;
    }
}
