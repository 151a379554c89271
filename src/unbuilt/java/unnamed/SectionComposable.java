/*
 * Renders one clickable container as a Compose content lambda. When the composer asks it to run,
 * it builds a modifier chain from the stored modifier, shape, resolved duration value, border and
 * elevation. It then adds click handling with the stored action and enabled flag, emits a layout
 * node and composes content inside it. When the composer allows skipping, it does no work and
 * jumps to the end of its group.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class SectionComposable implements Function2 {
    public final Modifier modifier;
    public final Shape arrangement;
    public final long duration;
    public final float weight;
    public final BorderStrokeValue alignment;
    public final SessionRunner shape;
    public final boolean enabled;
    public final ValueProducer colors;
    public final float elevation;
    public final ComposableLambda content;

    public SectionComposable(Modifier modifierChain, Shape shape, long j, float f, BorderStrokeValue borderStrokeValue, SessionRunner sessionRunner, boolean z, ValueProducer action, float f2, ComposableLambda composableLambda) {
        this.modifier = modifierChain;
        this.arrangement = shape;
        this.duration = j;
        this.weight = f;
        this.alignment = borderStrokeValue;
        this.shape = sessionRunner;
        this.enabled = z;
        this.colors = action;
        this.elevation = f2;
        this.content = composableLambda;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer mu = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        Composer composer = (Composer) mu;
        // The low bits of the changed mask let the composer decide whether the body must run;
        // otherwise the group is skipped below.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            Modifier modifierChainThen = this.modifier.then(ModifierFactory.INSTANCE);
            long resolvedDuration = LayoutHelpers.resolveDuration(this.duration, this.weight, composer);
            Density density = (Density) composer.consume(CompositionLocals.localDensity);
            float f = this.elevation;
            // Elevation is taken as dp and converted to pixels with the density from the current
            // composition locals before it goes into buildModifier.
            Modifier modifierChainBuildModifier = LayoutHelpers.buildModifier(modifierChainThen, this.arrangement, resolvedDuration, this.alignment, density.dpToPx(f));
            ScaledEffectSpec spec = DefaultSpecs.create$default(0.0f, 7, 0L, false);
            ValueProducer action = this.colors;
            // Click handling is applied on top of the decorated chain with the stored interaction
            // object, a default effect spec, the enabled flag and the action.
            Modifier modifierChainClickable = ModifierDecorations.decorate(ClickableFactory.clickable(modifierChainBuildModifier, this.shape, spec, this.enabled, null, action, 24));
            ScrollState scrollStateRememberScrollState = ScrollStates.rememberScrollState(ColorTokens.topLeft, true);
            // The key hash, composition locals and materialized modifier are read before
            // startReusableNode because they are written into the node about to be emitted.
            int compositeKeyHash = AndroidHelpers.compositeKeyHash(composer);
            CompositionLocalMap localContext = composer.getCurrentCompositionLocalMap();
            Modifier materialized = CloseUtils.materialize(composer, modifierChainClickable);
            composer.startReusableNode();
            // A new node is created only on first insertion; on recomposition the existing node is
            // reused and only its properties are set again.
            if (composer.getInserting()) {
                composer.createNode(AlignmentSpec.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            ViewUtilsKt.emitValue(composer, ColorTokens.layoutAlignEnd, scrollStateRememberScrollState);
            ViewUtilsKt.emitValue(composer, ColorTokens.layoutAlignCenter, localContext);
            ComposeKey composeKey = ColorTokens.layoutAlignStretch;
            // The key hash is written only on insertion or when it differs from the remembered
            // value, which avoids a redundant update on every recomposition.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                ExceptionsKt.setAndBind(compositeKeyHash, composer, compositeKeyHash, composeKey);
            }
            ViewUtilsKt.emitValue(composer, ColorTokens.layoutAlignStart, materialized);
            // Content is composed as the child of the emitted node.
            ColumnMapHelper.renderContent(0, this.content, composer, true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
