package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/**
 * A terminal colour scheme row's title (ComposeLambda3 kind 26, kind 1 here): a swatch of the
 * scheme's two colours beside its label ({@link SchemeSwatch#title}).
 */
public final class TrackTitleContent implements Function2 {
    public final long lightColor;
    public final PrivacyMode option;
    public final long darkColor;
    public final byte kind;

    public TrackTitleContent(long lightColor, PrivacyMode option, long darkColor, byte kind) {
        this.lightColor = lightColor;
        this.option = option;
        this.darkColor = darkColor;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        int flags = (Integer) second;
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            SchemeSwatch.title(this.lightColor, this.darkColor, this.option.label, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitHolder.INSTANCE;
    }
}
