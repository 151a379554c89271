package unnamed;

import androidx.compose.ui.semantics.SemanticsConfiguration;

/** A semantics configuration read by the app's keys: a key's value comes back as the key presents it. */
public class PropertyMap {
    public final SemanticsConfiguration configuration;

    public PropertyMap(SemanticsConfiguration configuration) {
        this.configuration = configuration;
    }

    public boolean contains(SemanticsKey key) {
        return configuration.contains(key.key);
    }

    /** The key's value, null when the configuration does not hold it. */
    public Object get(SemanticsKey key) {
        return key.present(configuration.getOrElseNullable(key.key, () -> null));
    }
}
