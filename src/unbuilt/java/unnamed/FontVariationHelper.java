/*
 * Sets a TextView's font variation settings, clearing them first when the same string is already
 * set; it also holds a static Paint and a FixedBlock built with 30.
 */
package unnamed;

import android.graphics.Paint;
import android.widget.TextView;

import java.util.Objects;

public abstract class FontVariationHelper {
    public static Paint sharedPaint;
    public static final FixedBlock cache = new FixedBlock(30);

    public static void applyFontVariation(TextView textView, String settings) {
        // Reset first so an identical value is still re-applied.
        if (Objects.equals(textView.getFontVariationSettings(), settings)) {
            textView.setFontVariationSettings("");
        }
        textView.setFontVariationSettings(settings);
    }
}
