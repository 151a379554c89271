/*
 * Two-argument composable callback that replays one stored drawing call with fixed parameters.
 * Kind 0 calls Render on a ConsentDialogLayout. Kind 1 calls AnimatedBorder on the other target
 * type. Each passes the stored modifier, two floats, packed long and scroll state, and both return
 * the unit.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class DrawStepFunction implements Function2 {
    /**
     * Set only by the constructor used, and it decides both the target's type and the call made.
     */
    public final byte kind;
    public final Object target;
    public final Modifier modifier;
    public final float startValue;
    public final float endValue;
    public final long packedValue;
    public final ScrollState3 scrollState;

    public DrawStepFunction(ConsentDialogLayout consentDialogLayout, Modifier modifier, float f, float f2, ScrollState3 scrollState3, long j, int i) {
        this.kind = (byte) 0;
        this.target = consentDialogLayout;
        this.modifier = modifier;
        this.startValue = f;
        this.endValue = f2;
        this.scrollState = scrollState3;
        this.packedValue = j;
    }

    @Override // unnamed.DesktopToolHandler
    public final Object invoke(Object obj, Object obj2) {
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Flags come from resolveFlags on a fixed constant, not from the incoming int; the
                // border branch uses a different constant.
                int flags = AnimationDefaults.resolveFlags(196609);
                ConsentDialogLayout consentDialogLayout = (ConsentDialogLayout) this.target;
                // Argument order differs from field order: the floats come first, then flags, the
                // packed long, composer, modifier and scroll state.
                consentDialogLayout.Render(this.startValue, this.endValue, flags, this.packedValue, composer, this.modifier, this.scrollState);
                break;
            default:
                Composer borderComposer = (Composer) obj;
                ((Integer) obj2).intValue();
                int borderFlags = AnimationDefaults.resolveFlags(196657);
                // Any kind other than 0 lands here, so the target must be the type the second
                // constructor stores.
                HavenUtils havenUtils = (HavenUtils) this.target;
                havenUtils.AnimatedBorder(this.startValue, this.endValue, borderFlags, this.packedValue, borderComposer, this.modifier, this.scrollState);
                break;
        }
        return unitHolder;
    }

    /**
     * Takes the long before the scroll state, the reverse of the first constructor.
     */
    public DrawStepFunction(HavenUtils havenUtils, Modifier modifier, float f, float f2, long j, ScrollState3 scrollState3, int i) {
        this.kind = (byte) 1;
        this.target = havenUtils;
        this.modifier = modifier;
        this.startValue = f;
        this.endValue = f2;
        this.packedValue = j;
        this.scrollState = scrollState3;
    }
}
