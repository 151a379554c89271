package unnamed;

import androidx.compose.ui.semantics.SemanticsConfiguration;

/** A semantics node's configuration; its properties as {@link #props}. */
public final class SemanticsConfig {
    public final SemanticsConfiguration configuration;
    public final PropertyMap props;

    public SemanticsConfig(SemanticsConfiguration configuration) {
        this.configuration = configuration;
        this.props = new PropertyMap(configuration);
    }
}
