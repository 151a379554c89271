/*
 * Composable body of a clickable surface, invoked by the Compose runtime with a Composer and an
 * int of change flags. When the flags do not allow skipping, it builds one modifier chain (caller
 * modifier, minimum size, surface colour and shape, then click handling). It then emits a single
 * layout node with a top-start box measure policy and composes overlay inside that node. When
 * skipping is allowed, it jumps to the end of the group and emits nothing new.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SurfaceContent implements Function2 {
    public final Modifier modifier;
    public final Shape shape;
    public final long background;
    /**
     * Passed with background to colorAtElevation to derive the surface colour.
     */
    public final float clip;
    public final boolean enabled;
    public final SessionRunner sessionRunner;
    public final boolean clickEnabled;
    /**
     * Given as the last argument to clickable.
     */
    public final Function1 content;
    public final ComposableLambda overlay;

    public SurfaceContent(Modifier modifier, Shape shape, long background, float clip, boolean enabled, SessionRunner sessionRunner, boolean clickEnabled, Function1 content, ComposableLambda overlay) {
        this.modifier = modifier;
        this.shape = shape;
        this.background = background;
        this.clip = clip;
        this.enabled = enabled;
        this.sessionRunner = sessionRunner;
        this.clickEnabled = clickEnabled;
        this.content = content;
        this.overlay = overlay;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // intValue 2 gives changed false and forceFlag 0, while intValue 3 gives changed true and
        // forceFlag 1. shouldExecute decides from these whether to run the body or skip it.
        boolean changed = (intValue & 3) != 2;
        int forceFlag = intValue & 1;
        Composer composerImpl = (Composer) composer;
        if (composerImpl.shouldExecute(changed, forceFlag)) {
            LocalKey localKey = LocalKeys.DEFAULT;
            MinimumSizeModifier minimumSize = MinimumSizeModifier.INSTANCE;
            Modifier then = this.modifier.then(minimumSize);
            long surfaceColor = Surfaces.colorAtElevation(this.background, clip, composerImpl);
            // Converting 0 dp to pixels gives 0 at any density, so elevationPx is always 0.
            float elevationPx = ((Density) composerImpl.consume(CompositionLocals.LocalDensity)).dpToPx(0.0f);
            Modifier surfaceModifier = Surfaces.surface(then, shape, surfaceColor, null, elevationPx);
            ScaledEffectSpec indication = DefaultSpecs.create(0.0f, 7, 0L, false);
            boolean clickEnabled = this.clickEnabled;
            Function1 content = this.content;
            Modifier clickableModifier = ModifierUtils.wrap(Clickables.clickable(surfaceModifier, this.enabled, sessionRunner, indication, clickEnabled, null, content));
            MeasurePolicy measurePolicy = Boxes.measurePolicy(UiNodes.TOP_START, true);
            int compositeKeyHash = ComposeKeys.currentCompositeKeyHash(composerImpl);
            CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = Modifiers.materialize(composerImpl, clickableModifier);
            composerImpl.startReusableNode();
            // A new node is created on first composition; on recomposition the existing node is
            // reused.
            if (composerImpl.getInserting()) {
                composerImpl.createNode(LayoutNodes.CONSTRUCTOR);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, UiNodes.SET_MEASURE_POLICY, measurePolicy);
            Updater.set(composerImpl, UiNodes.SET_LOCALS, locals);
            KeySetter setCompositeKey = UiNodes.SET_COMPOSITE_KEY;
            // The composite key is written only on insert or when the remembered value differs
            // from the current hash.
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), compositeKeyHash)) {
                CompositeKeys.update(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKey);
            }
            Updater.set(composerImpl, UiNodes.SET_MODIFIER, materialized);
            // overlay is composed as the node's content after all node properties have been set.
            ContentInvoker.invokeContent(0, this.overlay, composerImpl, true);
        } else {
            // Skipping leaves the previous node and its content as they were.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
