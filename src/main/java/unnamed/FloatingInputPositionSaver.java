/*
 * Disposal handle that saves a floating input's offset and size to SharedPreferences under four
 * keys. Each value is divided by a scale factor before it is stored, so the saved figures are in
 * unscaled units.
 */
package unnamed;

import android.content.SharedPreferences;

public final class FloatingInputPositionSaver implements DisposableEffectHandle {

    public final SharedPreferences prefs;

    public final float scaleFactorX;

    public final float scaleFactorY;

    public final ConnectionWrapper xOffset;

    public final ConnectionWrapper yOffset;

    public final ConnectionWrapper floatingWidth;

    public final ConnectionWrapper floatingHeight;

    public FloatingInputPositionSaver(SharedPreferences sharedPrefs, float scaleFactorX, float scaleFactorY, ConnectionWrapper xOffset, ConnectionWrapper yOffset, ConnectionWrapper floatingWidth, ConnectionWrapper floatingHeight) {
        prefs = sharedPrefs;
        this.scaleFactorX = scaleFactorX;
        this.scaleFactorY = scaleFactorY;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
        this.floatingWidth = floatingWidth;
        this.floatingHeight = floatingHeight;
    }

    @Override
    public final void dispose() {
        SharedPreferences.Editor editor = prefs.edit();
        // Each wrapper must be a ConnectionInfo, or the cast throws ClassCastException and nothing
        // is saved.
        float v = ((ConnectionInfo) xOffset).getFloat();
        float f = scaleFactorX;
        editor.putFloat("floating_input_x", v / f);
        float v2 = ((ConnectionInfo) yOffset).getFloat();
        float f2 = scaleFactorY;
        editor.putFloat("floating_input_y", v2 / f2);
        // Width is divided by the X factor and height by the Y factor, the same factors used for
        // the offsets. For example, a width of 300 with scaleFactorX 1.5 is stored as 200. A zero
        // factor stores Infinity or NaN.
        editor.putFloat("floating_input_width", ((ConnectionInfo) floatingWidth).getFloat() / f);
        editor.putFloat("floating_input_height", ((ConnectionInfo) floatingHeight).getFloat() / f2);
        // apply writes to memory at once and to disk in the background, so dispose does not block
        // on storage.
        editor.apply();
    }
}
