/*
 * Pairs an integer id with an optional label and compares by the id plus the label's string form,
 * so two different CharSequence types holding the same text count as equal.
 */
package unnamed;

import java.util.Arrays;

public final class LabelKey {
    public final int id;
    public final CharSequence label;

    public LabelKey(int i, CharSequence charSequence) {
        this.id = i;
        this.label = charSequence;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof LabelKey)) {
            return false;
        }
        LabelKey labelKey = (LabelKey) obj;
        if (this.id != labelKey.id) {
            return false;
        }
        String otherText = null;
        CharSequence otherLabel = labelKey.label;
        CharSequence ownLabel = this.label;
        String ownText = ownLabel != null ? ownLabel.toString() : null;
        if (otherLabel != null) {
            otherText = otherLabel.toString();
        }
        // When both labels are null the keys are equal. When only one is null, ownText is null or
        // fails equals, so the keys differ.
        if (ownText != null || otherText != null) {
            if (ownText == null || !ownText.equals(otherText)) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Integer valueOf = Integer.valueOf(this.id);
        CharSequence charSequence = this.label;
        // Hashing uses the same string form of the label as equals, which keeps equal keys at
        // equal hashes.
        return Arrays.hashCode(new Object[]{valueOf, charSequence != null ? charSequence.toString() : null});
    }
}
