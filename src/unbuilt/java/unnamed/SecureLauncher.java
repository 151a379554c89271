/*
 * Factory for SecureLaunchHandle objects, built from either an Activity or a plain Context, each
 * together with a DimensionMeasurer.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public interface SecureLauncher {
    SecureLaunchHandle createFromActivity(Activity activity, DimensionMeasurer dimensionMeasurer);

    SecureLaunchHandle createFromContext(Context context, DimensionMeasurer dimensionMeasurer);
}
