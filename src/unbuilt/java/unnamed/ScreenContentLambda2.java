/*
 * Composable content that null-checks its Integer change argument and otherwise ignores it. It
 * then calls CharUtils.show for variants 0 and 1 and IconSourceD.show for any other byte, passing
 * the stored producer and view model.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda2 implements Function2 {
    public final byte variant;
    public final ValueProducer valueProducer;
    public final SettingsViewModel ttlState;

    public ScreenContentLambda2(ValueProducer valueProducer, SettingsViewModel settingsViewModel, int i, byte b) {
        this.variant = b;
        this.valueProducer = valueProducer;
        this.ttlState = settingsViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (this.variant) {
            case 0:
                // changedFlags(7) is recomputed on every call rather than taken from obj2, so the
                // caller's change bits never reach show.
                CharUtils.show(valueProducer, ttlState, composer, AnimationDefaults.changedFlags(7));
                return UnitHolder.INSTANCE;
            case 1:
                CharUtils.show(valueProducer, ttlState, composer, AnimationDefaults.changedFlags(7));
                return UnitHolder.INSTANCE;
            default:
                IconSourceD.show(valueProducer, ttlState, composer, AnimationDefaults.changedFlags(7));
                return UnitHolder.INSTANCE;
        }
    }
}
