/*
 * Carries one ClipData value in a final field that the constructor sets.
 */
package unnamed;

import android.content.ClipData;

public final class ClipDataHolder {
    public final ClipData clip;

    public ClipDataHolder(ClipData clipData) {
        this.clip = clipData;
    }
}
