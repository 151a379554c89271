/*
 * Provides composable content as a two-argument function. invoke receives a Composer and an
 * Integer flag word, decides from the flags whether its body must run, and then either emits one
 * Icon or Surface or tells the composer to skip the group. The Icon or Surface gets $typingEnabled
 * and a fixed lambda. The kind byte alone decides which lambda is passed and whether Icon or
 * Surface is used, so instances with the same kind differ only in $typingEnabled.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/**
 * Composable content whose body is picked by kind. Only the bodies whose callers are in the build
 * are here (kinds 1-10: the keys screen's row delete buttons and dialog dismiss buttons; kind 19:
 * the listing body's message action button, SettingsScreenContent kind 0); the first
 * commit's whole class waits in src/unbuilt. Each body emits exactly one Icon or Surface around
 * $typingEnabled, or skips.
 */
public final class ThemedContentRenderer implements Function2 {
    /**
     * Set once in the constructor. invoke switches on it on every call, so an instance always
     * renders the same body.
     */
    public final byte kind;
    /**
     * Passed unchanged as the first argument of the Icon or Surface call; invoke never calls it
     * itself.
     */
    public final ValueProducer $typingEnabled;

    public ThemedContentRenderer(ValueProducer valueProducer, byte b) {
        this.kind = b;
        this.$typingEnabled = valueProducer;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        // UnitHolder.INSTANCE is returned on both the emit path and the skip path.
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        // z starts false and only the flag test in the chosen case sets it, so each call works it
        // out afresh.
        boolean z = false;
        switch (b) {
            case 1:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                // z stays false only when the two lowest flag bits equal 2. For flags 2 or 6 (2&3
                // and 6&3 are both 2), z stays false; for 0, 1, 3 or 7, it becomes true.
                if ((intValue3 & 3) != 2) {
                    z = true;
                }
                Composer active3 = (Composer) composer3;
                // shouldExecute gets z and the lowest flag bit: flags 6 give (false, 0) and flags
                // 7 give (true, 1). Only a true result runs the body.
                if (active3.shouldExecute(z, intValue3 & 1)) {
                    // Kinds 1 and 10 are the only Icon bodies in this class. They differ only in
                    // the ColorScheme lambda, here primaryLambda.
                    DimensionUtils.Icon((ValueProducer) this.$typingEnabled, null, false, null, null, ColorScheme.primaryLambda, active3, 1572864, 62);
                    return unitHolder;
                }
                // When the body does not run, skipToGroupEnd moves the composer past this group's
                // content so the earlier output is kept in place. Without it, the composition
                // would lose its position.
                active3.skipToGroupEnd();
                return unitHolder;
            case 2:
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                if ((intValue4 & 3) != 2) {
                    z = true;
                }
                Composer active4 = (Composer) composer4;
                if (active4.shouldExecute(z, intValue4 & 1)) {
                    // Kinds 2 to 9 all emit Surface with identical arguments apart from the
                    // ColorScheme lambda; this one passes surfaceLambda.
                    ContextsKt.Surface((ValueProducer) this.$typingEnabled, null, false, null, null, null, ColorScheme.surfaceLambda, active4, 805306368, 510);
                    return unitHolder;
                }
                active4.skipToGroupEnd();
                return unitHolder;
            case 3:
                Composer composer5 = (Composer) obj;
                int intValue5 = ((Integer) obj2).intValue();
                if ((intValue5 & 3) != 2) {
                    z = true;
                }
                Composer active5 = (Composer) composer5;
                if (active5.shouldExecute(z, intValue5 & 1)) {
                    // Same Surface call as kind 2, except that errorLambda is passed.
                    ContextsKt.Surface((ValueProducer) this.$typingEnabled, null, false, null, null, null, ColorScheme.errorLambda, active5, 805306368, 510);
                    return unitHolder;
                }
                active5.skipToGroupEnd();
                return unitHolder;
            case 4:
                Composer composer6 = (Composer) obj;
                int intValue6 = ((Integer) obj2).intValue();
                if ((intValue6 & 3) != 2) {
                    z = true;
                }
                Composer active6 = (Composer) composer6;
                if (active6.shouldExecute(z, intValue6 & 1)) {
                    // Same Surface call as kind 2, except that onSurfaceLambda is passed.
                    ContextsKt.Surface((ValueProducer) this.$typingEnabled, null, false, null, null, null, ColorScheme.onSurfaceLambda, active6, 805306368, 510);
                    return unitHolder;
                }
                active6.skipToGroupEnd();
                return unitHolder;
            case 5:
                Composer composer7 = (Composer) obj;
                int intValue7 = ((Integer) obj2).intValue();
                if ((intValue7 & 3) != 2) {
                    z = true;
                }
                Composer active7 = (Composer) composer7;
                if (active7.shouldExecute(z, intValue7 & 1)) {
                    // Same Surface call as kind 2, except that containerLambda is passed.
                    ContextsKt.Surface((ValueProducer) this.$typingEnabled, null, false, null, null, null, ColorScheme.containerLambda, active7, 805306368, 510);
                    return unitHolder;
                }
                active7.skipToGroupEnd();
                return unitHolder;
            case 6:
                Composer composer8 = (Composer) obj;
                int intValue8 = ((Integer) obj2).intValue();
                if ((intValue8 & 3) != 2) {
                    z = true;
                }
                Composer active8 = (Composer) composer8;
                if (active8.shouldExecute(z, intValue8 & 1)) {
                    // Same Surface call as kind 2, except that outlineLambda is passed.
                    ContextsKt.Surface((ValueProducer) this.$typingEnabled, null, false, null, null, null, ColorScheme.outlineLambda, active8, 805306368, 510);
                    return unitHolder;
                }
                active8.skipToGroupEnd();
                return unitHolder;
            case 7:
                Composer composer9 = (Composer) obj;
                int intValue9 = ((Integer) obj2).intValue();
                if ((intValue9 & 3) != 2) {
                    z = true;
                }
                Composer active9 = (Composer) composer9;
                if (active9.shouldExecute(z, intValue9 & 1)) {
                    // Same Surface call as kind 2, except that secondaryLambda is passed.
                    ContextsKt.Surface((ValueProducer) this.$typingEnabled, null, false, null, null, null, ColorScheme.secondaryLambda, active9, 805306368, 510);
                    return unitHolder;
                }
                active9.skipToGroupEnd();
                return unitHolder;
            case 8:
                Composer composer10 = (Composer) obj;
                int intValue10 = ((Integer) obj2).intValue();
                if ((intValue10 & 3) != 2) {
                    z = true;
                }
                Composer active10 = (Composer) composer10;
                if (active10.shouldExecute(z, intValue10 & 1)) {
                    // Same Surface call as kind 2, except that tertiaryLambda is passed.
                    ContextsKt.Surface((ValueProducer) this.$typingEnabled, null, false, null, null, null, ColorScheme.tertiaryLambda, active10, 805306368, 510);
                    return unitHolder;
                }
                active10.skipToGroupEnd();
                return unitHolder;
            case 9:
                Composer composer11 = (Composer) obj;
                int intValue11 = ((Integer) obj2).intValue();
                if ((intValue11 & 3) != 2) {
                    z = true;
                }
                Composer active11 = (Composer) composer11;
                if (active11.shouldExecute(z, intValue11 & 1)) {
                    // Same Surface call as kind 2, except that scrimLambda is passed.
                    ContextsKt.Surface((ValueProducer) this.$typingEnabled, null, false, null, null, null, ColorScheme.scrimLambda, active11, 805306368, 510);
                    return unitHolder;
                }
                active11.skipToGroupEnd();
                return unitHolder;
            case 10:
                Composer composer12 = (Composer) obj;
                int intValue12 = ((Integer) obj2).intValue();
                if ((intValue12 & 3) != 2) {
                    z = true;
                }
                Composer active12 = (Composer) composer12;
                if (active12.shouldExecute(z, intValue12 & 1)) {
                    // Same Icon call as kind 1, except that backgroundLambda is passed.
                    DimensionUtils.Icon((ValueProducer) this.$typingEnabled, null, false, null, null, ColorScheme.backgroundLambda, active12, 1572864, 62);
                    return unitHolder;
                }
                active12.skipToGroupEnd();
                return unitHolder;
            case 19:
                Composer composer21 = (Composer) obj;
                int intValue21 = ((Integer) obj2).intValue();
                if ((intValue21 & 3) != 2) {
                    z = true;
                }
                Composer active21 = (Composer) composer21;
                if (active21.shouldExecute(z, intValue21 & 1)) {
                    // Kind 19 is the only body here whose lambda comes from CoroutineScopeProvider
                    // rather than ColorScheme; otherwise it matches the Surface calls of kinds 2
                    // to 9.
                    ContextsKt.Surface((ValueProducer) this.$typingEnabled, null, false, null, null, null, CoroutineScopeProvider.scopeLambdaB, active21, 805306368, 510);
                    return unitHolder;
                }
                active21.skipToGroupEnd();
                return unitHolder;
            default:
                throw new IllegalStateException("ThemedContentRenderer kind " + b + " is not in the build");
        }
    }
}
