/*
 * Turns a font fetch result into a Font only for URIs with the systemfont scheme, taking the URI
 * authority as a family name for Typeface.create; every other case returns null. A found typeface
 * is passed to mw8.d, and when the result carries variation settings they are applied to a copy
 * built with Font.Builder.
 */
package unnamed;

import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.util.Objects;

public final class SystemFontProvider extends FontProviderBase {
    @Override // unnamed.FontProviderBase
    public final Font buildFont(FontFetchResult fontFetchResult) {
        Uri uri = fontFetchResult.uri;
        Typeface systemTypeface = null;
        String authority2 = Objects.equals(uri.getScheme(), "systemfont") ? uri.getAuthority() : null;
        if (authority2 != null) {
            // Style 0 is Typeface.NORMAL.
            Typeface typefaceCreate = Typeface.create(authority2, 0);
            // A lookup that falls back to the default typeface counts as not found.
            if (typefaceCreate != null && !typefaceCreate.equals(Typeface.create(Typeface.DEFAULT, 0))) {
                systemTypeface = typefaceCreate;
            }
            if (systemTypeface != null) {
                Font font = mw8.d(systemTypeface);
                if (font != null) {
                    String str = fontFetchResult.variationSettings;
                    // A null or empty settings string returns the font unchanged.
                    if (TextUtils.isEmpty(str)) {
                        return font;
                    }
                    try {
                        return new Font.Builder(font).setFontVariationSettings(str).build();
                    } catch (IOException e) {
                        // A failed build is logged and returns null rather than the font without
                        // settings.
                        Log.e("TypefaceCompatApi31Impl", "Failed to clone Font instance. Fall back to provider font.");
                        return null;
                    }
                }
                return null;
            }
            return null;
        }
        return null;
    }
}
