/*
 * Composable content lambda that draws a surface-styled box and places caller content inside it.
 * It derives a color from offset and radius, converts alpha from dp to pixels with the current
 * density, and stacks the surface, semantics and pointer input modifiers. It then emits a layout
 * node with a top-left box measure policy and runs the style content inside it, or skips the group
 * when recomposition is not needed.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlin.jvm.functions.Function2;

public final class PointerLayoutContent
implements Function2 {
    public final Modifier modifier;
    public final ScrollState3 shape;
    public final long offset;
    public final float radius;
    public final BorderStrokeValue brush;
    public final float alpha;
    public final ContentLambda style;

    public PointerLayoutContent(Modifier composeModifier, ScrollState3 scrollState3, long l, float f, BorderStrokeValue borderStroke, float f2, ContentLambda contentLambda) {
        this.modifier = composeModifier;
        this.shape = scrollState3;
        this.offset = l;
        this.radius = f;
        this.brush = borderStroke;
        this.alpha = f2;
        this.style = contentLambda;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        int n2 = ((Number)object2).intValue();
        // Low two bits of the flags equal to 2 mean nothing changed, so shouldExecute may skip;
        // e.g. flags 2 give changed false, flags 3 give true.
        boolean changed = (n2 & 3) != 2;
        int n = n2 & 1;
        Composer composerImpl = (Composer)composer;
        boolean execute = composerImpl.shouldExecute(changed, n);
        UnitHolder unit = UnitHolder.INSTANCE;
        if (execute) {
            long l = SurfaceHelpers.elevatedColor(this.offset, this.radius, composerImpl);
            Object density = composerImpl.consume(LocalValues.LOCAL_DENSITY);
            float alpha = this.alpha;
            float f = ((DensityConverter)density).dpToPx(alpha);
            Modifier composeModifier2 = SurfaceHelpers.surfaceModifier(this.modifier, this.shape, l, this.brush, f);
            // The semantics block is created only when the slot is empty, so the same instance is
            // reused across recompositions.
            Object object3 = composerImpl.rememberedValue();
            Object empty = ComposerEmptySlot.EMPTY;
            if (object3 == empty) {
                object3 = new SemanticsBlock((byte) 6);
                composerImpl.updateRememberedValue(object3);
            }
            Modifier semanticsModifier = SemanticsModifiers.semantics(composeModifier2, false, (ResultCallback3)object3);
            Object object4 = composerImpl.rememberedValue();
            if (object4 == empty) {
                // The handler is remembered once and passed with Unit as its key, so the key never
                // changes between recompositions.
                object4 = NoOpPointerHandler.CONSUMING;
                composerImpl.updateRememberedValue(object4);
            }
            Modifier composeModifier3 = PointerInputModifiers.pointerInput(semanticsModifier, unit, (PointerInputEventHandler)object4);
            LayoutPolicy policy = BoxMeasure.measurePolicy(ComposeKeys.topLeft, true);
            int keyHash = AndroidHelpers.compositeKeyHash(composerImpl);
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = Broadcast.materialize(composerImpl, composeModifier3);
            CommonDefaults.DEFAULT.getClass();
            // A fresh node is created only while inserting; on recomposition the existing node is
            // reused.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(AlignmentSpec.NODE_FACTORY);
            } else {
                composerImpl.useNode();
            }
            ViewUtilsKt.emitValue(composerImpl, ComposeKeys.layoutAlignEnd, policy);
            ViewUtilsKt.emitValue(composerImpl, ComposeKeys.layoutAlignCenter, localMap);
            ComposePreviewContent keySetter = ComposeKeys.layoutAlignStretch;
            // The composite key hash is written only when inserting or when it differs from the
            // remembered value.
            if (composerImpl.getInserting() || !Objects2.areEqual(composerImpl.rememberedValue(), keyHash)) {
                CompositeKeyUpdater.setCompositeKeyHash(keyHash, composerImpl, keyHash, keySetter);
            }
            ViewUtilsKt.emitValue(composerImpl, ComposeKeys.layoutAlignStart, materialized);
            // style is invoked last so its content composes inside the node just configured.
            StringFormatter.invokeContent(0, this.style, composerImpl, true);
            return unit;
        }
        composerImpl.skipToGroupEnd();
        return unit;
    }
}
