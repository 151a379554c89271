package unnamed;

import androidx.compose.runtime.Composer;
import java.util.regex.Pattern;

import kotlin.ranges.RangesKt;

/**
 * Static helpers under a shrunk name: y is Kotlin's coerceIn for floats; H and S are material3's
 * MaterialTheme.colorScheme and MaterialTheme.typography, read through the holders whose fields
 * carry the shrunk role names (ColorValue, TextStyleHolder); G is kotlin.text.Regex's
 * ensureUnicodeCase (a case-insensitive flag also folds Unicode case).
 */
public final class m04 {
    private m04() {
    }

    public static float y(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static ColorValue H(Composer composer) {
        return ColorValue.of(composer, MaterialLocals.COLOR_SCHEME);
    }

    public static TextStyleHolder S(Composer composer) {
        return TextStyleHolder.of(composer, MaterialLocals.TYPOGRAPHY);
    }

    public static int G(int flags) {
        return (flags & Pattern.CASE_INSENSITIVE) != 0 ? flags | Pattern.UNICODE_CASE : flags;
    }
}
