package unnamed;

import androidx.compose.runtime.Composer;

/** A string resource read inside its own replace group, so a change of resource swaps groups. */
public final class KeyedStrings {
    private KeyedStrings() {
    }

    public static String resolveStringKey(Composer composer, int groupKey, int resId, Composer reader, boolean unused) {
        composer.startReplaceGroup(groupKey);
        String text = NetworkUtils.getStringResource(reader, resId);
        composer.endReplaceGroup();
        return text;
    }
}
