/*
 * Pairs an Android Bundle with a HashSet of keys, storing both references exactly as passed, with
 * no null checks.
 */
package unnamed;

import android.os.Bundle;

import java.util.HashSet;

public final class BundleWithKeys
{
    public final Bundle bundle;
    public final HashSet keys;

    public BundleWithKeys(final Bundle bundle, final HashSet keys) {
        this.bundle = bundle;
        this.keys = keys;
    }
}
