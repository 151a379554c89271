/*
 * Provides composable content chosen by kind. invoke takes a Composer and an Integer flag word,
 * decides from the flags whether its body must run, and then emits one Icon or Surface built
 * around $typingEnabled, or skips the group. Most kinds differ only in the fixed lambda they pass.
 * Kind 0 also passes a size modifier, and kind 12 instead draws a rounded Surface whose content is
 * a new renderer of kind 15, so one kind here composes another. Any kind without its own case,
 * including 1 to 10 and 19, falls to the default Surface with chipLambda.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class ThemedContentRenderer implements Function2 {
    /**
     * Set once in the constructor. invoke switches on it on every call, and kind 12 passes the
     * literal 15 to a nested instance.
     */
    public final byte kind;
    /**
     * Passed unchanged to every Icon or Surface call and to the nested renderer of kind 12; invoke
     * never calls it itself.
     */
    public final ValueProducer $typingEnabled;

    public ThemedContentRenderer(ValueProducer valueProducer, byte b) {
        this.kind = b;
        this.$typingEnabled = valueProducer;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        // z starts false and only the flag test in the chosen case sets it.
        boolean z = false;
        switch (b) {
            case 0:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                // z stays false only when the two lowest flag bits equal 2. For example, flags 6
                // give 6&3 = 2 and leave z false, while flags 5 give 1 and set it true.
                if ((intValue2 & 3) != 2) {
                    z = true;
                }
                Composer active2 = (Composer) composer2;
                // shouldExecute gets z and the lowest flag bit, so flags 6 give (false, 0) and
                // flags 5 give (true, 1). Only a true result runs the body.
                if (active2.shouldExecute(z, intValue2 & 1)) {
                    // This is the only body that passes a modifier: Sizing.size with
                    // ComposeUnits.INSTANCE and 32.0f. Its two trailing integers also differ from
                    // those of the other Icon calls here.
                    DimensionUtils.Icon((ValueProducer) this.$typingEnabled, Sizing.size(ComposeUnits.INSTANCE, 32.0f), false, null, null, IconSourceD.downloadPreviewContent, active2, 1572912, 60);
                    return unitHolder;
                }
                // Skipping keeps the group's earlier output and moves the composer past it. Every
                // case needs this call on its false path.
                active2.skipToGroupEnd();
                return unitHolder;
            case 11:
                Composer composer13 = (Composer) obj;
                int intValue13 = ((Integer) obj2).intValue();
                if ((intValue13 & 3) != 2) {
                    z = true;
                }
                Composer active13 = (Composer) composer13;
                if (active13.shouldExecute(z, intValue13 & 1)) {
                    // Surface with CharUtils.textLambda; the other arguments are the same as in
                    // every plain Surface body here.
                    ContextsKt.Surface((ValueProducer) this.$typingEnabled, null, false, null, null, null, CharUtils.textLambda, active13, 805306368, 510);
                    return unitHolder;
                }
                active13.skipToGroupEnd();
                return unitHolder;
            case 12:
                Composer composer14 = (Composer) obj;
                int intValue14 = ((Integer) obj2).intValue();
                if ((intValue14 & 3) != 2) {
                    z = true;
                }
                Composer active14 = (Composer) composer14;
                if (active14.shouldExecute(z, intValue14 & 1)) {
                    // The Surface comes from SurfaceKt with roundedShape and a different argument
                    // layout. Its content is a fresh ThemedContentRenderer of kind 15 that shares
                    // $typingEnabled, wrapped by composableLambda under a fixed key that must stay
                    // the same between compositions. The inner renderer then emits an Icon with
                    // listLambda inside this Surface.
                    SurfaceKt.Surface(ShapeFactory.roundedShape, null, CoroutineLauncher.composableLambda(-332355359, new ThemedContentRenderer(this.$typingEnabled, (byte) 15), active14), null, 0.0f, null, null, null, active14, 390, 250);
                    return unitHolder;
                }
                active14.skipToGroupEnd();
                return unitHolder;
            case 13:
                Composer composer15 = (Composer) obj;
                int intValue15 = ((Integer) obj2).intValue();
                if ((intValue15 & 3) != 2) {
                    z = true;
                }
                Composer active15 = (Composer) composer15;
                if (active15.shouldExecute(z, intValue15 & 1)) {
                    // Kinds 13, 14 and 15 emit the same Icon call and differ only in the
                    // ShapeFactory lambda: fabLambda, sheetLambda and listLambda.
                    DimensionUtils.Icon((ValueProducer) this.$typingEnabled, null, false, null, null, ShapeFactory.fabLambda, active15, 1572864, 62);
                    return unitHolder;
                }
                active15.skipToGroupEnd();
                return unitHolder;
            case 14:
                Composer composer16 = (Composer) obj;
                int intValue16 = ((Integer) obj2).intValue();
                if ((intValue16 & 3) != 2) {
                    z = true;
                }
                Composer active16 = (Composer) composer16;
                if (active16.shouldExecute(z, intValue16 & 1)) {
                    // Same Icon call as kind 13, except that sheetLambda is passed.
                    DimensionUtils.Icon((ValueProducer) this.$typingEnabled, null, false, null, null, ShapeFactory.sheetLambda, active16, 1572864, 62);
                    return unitHolder;
                }
                active16.skipToGroupEnd();
                return unitHolder;
            case 15:
                Composer composer17 = (Composer) obj;
                int intValue17 = ((Integer) obj2).intValue();
                if ((intValue17 & 3) != 2) {
                    z = true;
                }
                Composer active17 = (Composer) composer17;
                if (active17.shouldExecute(z, intValue17 & 1)) {
                    // Kind 15 is also the content used by kind 12, so changing it changes what
                    // kind 12 shows inside its rounded Surface.
                    DimensionUtils.Icon((ValueProducer) this.$typingEnabled, null, false, null, null, ShapeFactory.listLambda, active17, 1572864, 62);
                    return unitHolder;
                }
                active17.skipToGroupEnd();
                return unitHolder;
            case 16:
                Composer composer18 = (Composer) obj;
                int intValue18 = ((Integer) obj2).intValue();
                if ((intValue18 & 3) != 2) {
                    z = true;
                }
                Composer active18 = (Composer) composer18;
                if (active18.shouldExecute(z, intValue18 & 1)) {
                    // Kinds 16 and 17 both take their lambda from DispatcherKey, but 16 emits a
                    // Surface and 17 an Icon.
                    ContextsKt.Surface((ValueProducer) this.$typingEnabled, null, false, null, null, null, DispatcherKey.dispatcherPrimary, active18, 805306368, 510);
                    return unitHolder;
                }
                active18.skipToGroupEnd();
                return unitHolder;
            case 17:
                Composer composer19 = (Composer) obj;
                int intValue19 = ((Integer) obj2).intValue();
                if ((intValue19 & 3) != 2) {
                    z = true;
                }
                Composer active19 = (Composer) composer19;
                if (active19.shouldExecute(z, intValue19 & 1)) {
                    // Icon with dispatcherSecondary, the Icon counterpart of kind 16's Surface.
                    DimensionUtils.Icon((ValueProducer) this.$typingEnabled, null, false, null, null, DispatcherKey.dispatcherSecondary, active19, 1572864, 62);
                    return unitHolder;
                }
                active19.skipToGroupEnd();
                return unitHolder;
            case 18:
                Composer composer20 = (Composer) obj;
                int intValue20 = ((Integer) obj2).intValue();
                if ((intValue20 & 3) != 2) {
                    z = true;
                }
                Composer active20 = (Composer) composer20;
                if (active20.shouldExecute(z, intValue20 & 1)) {
                    // Icon with CoroutineScopeProvider.scopeLambdaA.
                    DimensionUtils.Icon((ValueProducer) this.$typingEnabled, null, false, null, null, CoroutineScopeProvider.scopeLambdaA, active20, 1572864, 62);
                    return unitHolder;
                }
                active20.skipToGroupEnd();
                return unitHolder;
            case 20:
                Composer composer22 = (Composer) obj;
                int intValue22 = ((Integer) obj2).intValue();
                if ((intValue22 & 3) != 2) {
                    z = true;
                }
                Composer active22 = (Composer) composer22;
                if (active22.shouldExecute(z, intValue22 & 1)) {
                    // Icon with ActionRunner2.actionLambda.
                    DimensionUtils.Icon((ValueProducer) this.$typingEnabled, null, false, null, null, ActionRunner2.actionLambda, active22, 1572864, 62);
                    return unitHolder;
                }
                active22.skipToGroupEnd();
                return unitHolder;
            case 21:
                Composer composer23 = (Composer) obj;
                int intValue23 = ((Integer) obj2).intValue();
                if ((intValue23 & 3) != 2) {
                    z = true;
                }
                Composer active23 = (Composer) composer23;
                if (active23.shouldExecute(z, intValue23 & 1)) {
                    // Kinds 21 to 24 emit the same Surface call and differ only in the Globals
                    // lambda: globalsMain, globalsRest, globalsDialog and globalsGroup.
                    ContextsKt.Surface((ValueProducer) this.$typingEnabled, null, false, null, null, null, Globals.globalsMain, active23, 805306368, 510);
                    return unitHolder;
                }
                active23.skipToGroupEnd();
                return unitHolder;
            case 22:
                Composer composer24 = (Composer) obj;
                int intValue24 = ((Integer) obj2).intValue();
                if ((intValue24 & 3) != 2) {
                    z = true;
                }
                Composer active24 = (Composer) composer24;
                if (active24.shouldExecute(z, intValue24 & 1)) {
                    // Same Surface call as kind 21, except that globalsRest is passed.
                    ContextsKt.Surface((ValueProducer) this.$typingEnabled, null, false, null, null, null, Globals.globalsRest, active24, 805306368, 510);
                    return unitHolder;
                }
                active24.skipToGroupEnd();
                return unitHolder;
            case 23:
                Composer composer25 = (Composer) obj;
                int intValue25 = ((Integer) obj2).intValue();
                if ((intValue25 & 3) != 2) {
                    z = true;
                }
                Composer active25 = (Composer) composer25;
                if (active25.shouldExecute(z, intValue25 & 1)) {
                    // Same Surface call as kind 21, except that globalsDialog is passed.
                    ContextsKt.Surface((ValueProducer) this.$typingEnabled, null, false, null, null, null, Globals.globalsDialog, active25, 805306368, 510);
                    return unitHolder;
                }
                active25.skipToGroupEnd();
                return unitHolder;
            case 24:
                Composer composer26 = (Composer) obj;
                int intValue26 = ((Integer) obj2).intValue();
                if ((intValue26 & 3) != 2) {
                    z = true;
                }
                Composer active26 = (Composer) composer26;
                if (active26.shouldExecute(z, intValue26 & 1)) {
                    // Same Surface call as kind 21, except that globalsGroup is passed.
                    ContextsKt.Surface((ValueProducer) this.$typingEnabled, null, false, null, null, null, Globals.globalsGroup, active26, 805306368, 510);
                    return unitHolder;
                }
                active26.skipToGroupEnd();
                return unitHolder;
            case 25:
                Composer composer27 = (Composer) obj;
                int intValue27 = ((Integer) obj2).intValue();
                if ((intValue27 & 3) != 2) {
                    z = true;
                }
                Composer active27 = (Composer) composer27;
                if (active27.shouldExecute(z, intValue27 & 1)) {
                    // Icon with MaterialUiKt.materialTitle.
                    DimensionUtils.Icon((ValueProducer) this.$typingEnabled, null, false, null, null, MaterialUiKt.materialTitle, active27, 1572864, 62);
                    return unitHolder;
                }
                active27.skipToGroupEnd();
                return unitHolder;
            case 26:
                Composer composer28 = (Composer) obj;
                int intValue28 = ((Integer) obj2).intValue();
                if ((intValue28 & 3) != 2) {
                    z = true;
                }
                Composer active28 = (Composer) composer28;
                if (active28.shouldExecute(z, intValue28 & 1)) {
                    // Surface with DimensionUtils.dividerLambda.
                    ContextsKt.Surface((ValueProducer) this.$typingEnabled, null, false, null, null, null, DimensionUtils.dividerLambda, active28, 805306368, 510);
                    return unitHolder;
                }
                active28.skipToGroupEnd();
                return unitHolder;
            case 27:
                Composer composer29 = (Composer) obj;
                int intValue29 = ((Integer) obj2).intValue();
                if ((intValue29 & 3) != 2) {
                    z = true;
                }
                Composer active29 = (Composer) composer29;
                if (active29.shouldExecute(z, intValue29 & 1)) {
                    // Icon with IconSourceD.iconLambda; kind 0 also takes its lambda from
                    // IconSourceD but adds the size modifier.
                    DimensionUtils.Icon((ValueProducer) this.$typingEnabled, null, false, null, null, IconSourceD.iconLambda, active29, 1572864, 62);
                    return unitHolder;
                }
                active29.skipToGroupEnd();
                return unitHolder;
            case 28:
                Composer composer30 = (Composer) obj;
                int intValue30 = ((Integer) obj2).intValue();
                if ((intValue30 & 3) != 2) {
                    z = true;
                }
                Composer active30 = (Composer) composer30;
                if (active30.shouldExecute(z, intValue30 & 1)) {
                    // Surface with ShapeFactory.dialogLambda.
                    ContextsKt.Surface((ValueProducer) this.$typingEnabled, null, false, null, null, null, ShapeFactory.dialogLambda, active30, 805306368, 510);
                    return unitHolder;
                }
                active30.skipToGroupEnd();
                return unitHolder;
            // Every kind without a case of its own ends here, kinds 1 to 10, 19 and any value from
            // 29 up among them, so none of them throws.
            default:
                Composer composer31 = (Composer) obj;
                int intValue31 = ((Integer) obj2).intValue();
                if ((intValue31 & 3) != 2) {
                    z = true;
                }
                Composer active31 = (Composer) composer31;
                if (active31.shouldExecute(z, intValue31 & 1)) {
                    // Surface with ShapeFactory.chipLambda, shared by all kinds that reach the
                    // default.
                    ContextsKt.Surface((ValueProducer) this.$typingEnabled, null, false, null, null, null, ShapeFactory.chipLambda, active31, 805306368, 510);
                    return unitHolder;
                }
                active31.skipToGroupEnd();
                return unitHolder;
        }
    }
}
