/*
 * Picks a DimensionMeasurer by platform level at construction: the API 34 one on Android 14 and
 * later, and the ComposeKeys fallback on earlier releases.
 */
package unnamed;

import android.os.Build;

public final class ApiLevelPolicy implements ResourceDefaults {
    public final DimensionMeasurer selectedPolicy;

    public ApiLevelPolicy() {
        selectedPolicy = Build.VERSION.SDK_INT >= 34 ? DimensionMeasurerApi34.a : ComposeKeys.keyTypeUnknownK;
        AndroidHelpers.newArrayList(new Integer[]{1, 2, 4, 8, 16, 32, 64, 128});
    }

}
