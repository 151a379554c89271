package unnamed;

import java.util.Set;

/** The vault list's section names (the first commit's KeyScreensKt.FEATURE_KEYS), read by its row actions. */
public final class KeyManagerDefaults {
    public static final Set defaultSet = Set.of("ca", "ssh", "passwords", "age", "identities");

    private KeyManagerDefaults() {
    }
}
