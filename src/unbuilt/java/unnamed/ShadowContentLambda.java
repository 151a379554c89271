/*
 * Composable body that builds a clickable surface with a shadow and places the caller's content
 * inside one layout node. On each run it resolves a colour, converts the shadow elevation to
 * pixels with the current density, and chains the surface, clickable and wrapping modifiers. It
 * then starts or reuses a node, writes its properties and runs the content lambda. When the
 * composer allows skipping, it reuses the previous output instead.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.interaction.MutableInteractionSource;

public final class ShadowContentLambda implements Function2 {
    public final MutableInteractionSource $border;
    public final ComposableLambda $content;
    public final boolean $enabled;
    public final float $elevation;
    public final ValueProducer $onClick;
    public final Modifier $this_shadowContent;
    public final long $ambientColor;
    public final BorderStrokeValue $backgroundBrush;
    public final boolean $clipToBounds;
    public final ScrollState3 $shape;
    public final float $shadowElevation;

    public ShadowContentLambda(Modifier receiver, ScrollState3 shape, long ambientColor, float elevation, BorderStrokeValue backgroundBrush, boolean clipToBounds, MutableInteractionSource border, boolean enabled, ValueProducer onClick, float shadowElevation, ComposableLambda content) {
        this.$this_shadowContent = receiver;
        this.$shape = shape;
        this.$ambientColor = ambientColor;
        this.$elevation = elevation;
        this.$backgroundBrush = backgroundBrush;
        this.$clipToBounds = clipToBounds;
        this.$border = border;
        this.$enabled = enabled;
        this.$onClick = onClick;
        this.$shadowElevation = shadowElevation;
        this.$content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int $changed = ((Number) changedArg).intValue();
        // The low two bits carry the change state. A value of 2 lets the composer skip, and any
        // other value forces a run. For example, $changed 2 gives false, while 0 or 3 gives true.
        boolean parametersChanged = ($changed & 3) != 2;
        // The lowest bit is passed on separately, so shouldExecute can still force a run even when
        // the parameters look unchanged.
        int flags = $changed & 1;
        Composer impl = (Composer) composer;
        if (impl.shouldExecute(parametersChanged, flags)) {
            Modifier emptyModifier = EmptyModifier.INSTANCE;
            Modifier composeModifierThen = this.$this_shadowContent.then(emptyModifier);
            long resolvedColor = ShadowMath.resolveSize(this.$ambientColor, this.$elevation, impl);
            Object density = impl.consume(CompositionLocals.LocalDensity);
            // Reading LocalDensity ties this composition to density changes, so the pixel value is
            // recomputed when density changes.
            float shadowElevationPx = ((DensityConverter) density).toPx(this.$shadowElevation);
            Modifier surfaceModifier = ShadowMath.surfaceModifier(composeModifierThen, this.$shape, resolvedColor, this.$backgroundBrush, shadowElevationPx);

            // A new spec is built on every run that executes, rather than being remembered.
            ScaledEffectSpec animation = DefaultSpecs.create(0.0F, 7, 0L, false);
            // The order of the chain matters: the surface is built first so that the click
            // handling and its indication wrap the shadowed, shaped area.
            Modifier composeModifierWrapModifier = ActionRunner2.applyClickable(surfaceModifier, this.$clipToBounds, this.$border, animation, this.$enabled, null, this.$onClick);
            Modifier composeModifier2WrapModifier = FlowConverter.wrapModifier(composeModifierWrapModifier);

            ScrollState scrollStateRememberScrollState = ScrollStateHolder.rememberScrollState(ComposeKeys.topLeft, true);
            // The hash is captured before the node starts so that it belongs to the enclosing
            // group.
            int groupCompositeKeyHash = ComposerHelpers.getCompositeKeyHash(impl);
            CompositionLocalMap localMap = impl.getCurrentCompositionLocalMap();
            Modifier composeModifierMaterialize = Broadcast.materialize(impl, composeModifier2WrapModifier);
            // A node must be open before the Updater.set calls below, because they write into the
            // current node.
            impl.startReusableNode();
            // On first insertion a new layout node is created. On recomposition the existing node
            // is reused, so only changed properties are rewritten.
            if (impl.getInserting()) {
                impl.createNode(NodeFactories.LAYOUT_NODE);
            } else {
                impl.useNode();
            }
            Updater.set(impl, ComposeKeys.layoutAlignEnd, scrollStateRememberScrollState);
            Updater.set(impl, ComposeKeys.layoutAlignCenter, localMap);
            // Refresh the stored composite key hash when inserting or when it changed
            if (impl.getInserting() || !Objects2.areEqual(impl.rememberedValue(), groupCompositeKeyHash)) {
                RestfulInvoker.updateKeyHash(groupCompositeKeyHash, impl, groupCompositeKeyHash, ComposeKeys.layoutAlignStretch);
            }
            // The materialized modifier is set after the key hash, and all node properties are in
            // place before the content composes.
            Updater.set(impl, ComposeKeys.layoutAlignStart, composeModifierMaterialize);
            // The content lambda composes after the node is set up, so its children attach to this
            // node.
            ComposableCalls.invokeContent(0, this.$content, impl, true);
        } else {
            // With nothing to recompute, the composer keeps the previously emitted node and
            // children.
            impl.skipToGroupEnd();
        }
        return UnitHolder.INSTANCE;
    }
}
