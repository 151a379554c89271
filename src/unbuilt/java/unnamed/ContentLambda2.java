/*
 * Renders a composable content block inside a single layout node. The node's modifier is built
 * from the stored modifier, the enabled and read-only flags, the colors and the interaction
 * source, then weighted 1.0. invoke takes a composer plus change flags. When the composer says the
 * group can be skipped, it jumps to the group end. Otherwise it creates or reuses the node, sets
 * the measure policy, composition locals, key hash and modifier on it, renders the content and
 * closes the node.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class ContentLambda2 implements Function2 {

    public final Modifier modifier;
    public final boolean enabled;
    public final ContentColors colors;
    public final boolean readOnly;
    public final ValueProducer interactionSource;
    public final ContentBlock content;

    public ContentLambda2(Modifier modifier, boolean enabled, ContentColorsImpl colors, boolean readOnly, ValueProducer interactionSource, ContentBlock content) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = colors;
        this.readOnly = readOnly;
        this.interactionSource = interactionSource;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        int flags = ((Number) flagsArg).intValue();
        // Low two bits equal to 2 mark the call as unchanged; for example flags 2 gives changed
        // false and flags 3 gives changed true.
        boolean changed = (flags & 3) != 2;
        int skipFlag = flags & 1;
        Composer impl = (Composer) composer;
        if (impl.shouldExecute(changed, skipFlag)) {
            ArgHolder args = new ArgHolder(4);
            ValueProducer source = this.interactionSource;
            Modifier decorated = DimensionUtils.weight(ActionRunner2.decorate(modifier, enabled, null, this.colors, readOnly, args, source), 1.0F);
            Alignment.Horizontal alignment = ComposeKeys.centerAlignment;

            MeasurePolicy policy = ItemStateFactory.createPolicy(LayoutSpacing.DEFAULT, alignment, impl, 54);
            int keyHash = AndroidHelpers.compositeKeyHash(impl);
            CompositionLocalMap locals = impl.getCurrentCompositionLocalMap();
            Modifier applied = Broadcast.applyModifier(impl, decorated);
            // startReusableNode must come before the emitted values and endNode after the content,
            // so that all values land on this node.
            impl.startReusableNode();
            // A new node is built only while inserting; on recomposition the existing node is
            // reused.
            if (impl.getInserting()) {
                impl.createNode(AlignmentSpec.NODE_CONSTRUCTOR);
            } else {
                impl.useNode();
            }

            ViewUtilsKt.emitValue(impl, ComposeKeys.layoutAlignEnd, policy);
            ViewUtilsKt.emitValue(impl, ComposeKeys.layoutAlignCenter, locals);
            ComposePreviewContent setter = ComposeKeys.layoutAlignStretch;
            // The key hash is written only on first insertion or when it differs from the
            // remembered value.
            if (impl.getInserting() || !Objects2.areEqual(impl.rememberedValue(), keyHash)) {
                CodeHelpers.setAndBind(keyHash, impl, keyHash, setter);
            }

            ViewUtilsKt.emitValue(impl, ComposeKeys.layoutAlignStart, applied);
            Integer changedFlags = 6;
            // The content receives change flags 6 and is composed into the node before the node is
            // closed.
            this.content.render(LayoutInvoker.INSTANCE, impl, changedFlags);
            impl.endNode();
        } else {
            impl.skipToGroupEnd();
        }

        return UnitHolder.INSTANCE;
    }
}
