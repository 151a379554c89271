/*
 * Compose content lambda that forwards its profile, footer flag and footer producer to
 * ArrayUtils.runSwitch, together with the composer and the animation spec from
 * AnimationDefaults.getSpec(1). All three mode branches make this identical call, so mode does not
 * change the result.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class SwitchedActionLambda implements Function2 {
    public final byte mode;
    public final Profile profile;
    public final boolean footerComponent;
    public final ValueProducer footer;

    public SwitchedActionLambda(Profile profile, boolean footerComponent, ValueProducer footer, int subText, byte mode) {
        this.mode = mode;
        this.profile = profile;
        this.footerComponent = footerComponent;
        this.footer = footer;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        byte mode = this.mode;
        UnitHolder unit = UnitHolder.INSTANCE;
        ValueProducer footer = this.footer;
        boolean footerComponent = this.footerComponent;
        Profile profile = this.profile;
        // A non-Composer argument throws ClassCastException here, before any branch runs; a null
        // or non-Integer changed value fails on the next line.
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();

        // Modes 0 and 1 and every other value reach the same runSwitch call and return the shared
        // unit.
        switch (mode) {
            case 0: {
                ArrayUtils.runSwitch(profile, footerComponent, footer, composer, AnimationDefaults.getSpec(1));
                return unit;
            }
            case 1: {
                ArrayUtils.runSwitch(profile, footerComponent, footer, composer, AnimationDefaults.getSpec(1));
                return unit;
            }
            default: {
                ArrayUtils.runSwitch(profile, footerComponent, footer, composer, AnimationDefaults.getSpec(1));
                return unit;
            }
        }
    }
}
