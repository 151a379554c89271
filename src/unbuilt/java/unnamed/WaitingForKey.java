/*
 * Holds the label of the key being waited for, as a KeyPromptState value whose equality, hash and
 * text all depend on that label alone.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class WaitingForKey extends KeyPromptState {
    public final String keyLabel;

    public WaitingForKey(String keyLabel) {
        this.keyLabel = keyLabel;
    }

    @Override
    public final String getKeyLabel() {
        return keyLabel;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WaitingForKey)) {
            return false;
        }
        WaitingForKey other = (WaitingForKey) o;
        // The comparison is null-safe, so two instances with null labels are equal.
        if (!Intrinsics.areEqual(keyLabel, other.keyLabel)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String keyLabel = this.keyLabel;
        // A null label hashes to 0, which keeps the hash consistent with equals.
        if (keyLabel == null) {
            return 0;
        }
        return keyLabel.hashCode();
    }

    @Override
    public final String toString() {
        return StringConcat.of("WaitingForKey(keyLabel=", keyLabel, ")");
    }
}
