/*
 * Single-method contract that derives a float measurement from an Android Context.
 */
package unnamed;

import android.content.Context;

public interface DimensionMeasurer {
  float measureDimension(final Context context);
}
