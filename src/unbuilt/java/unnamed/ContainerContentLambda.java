/*
 * Composable body that emits one layout node tagged "Container" and runs the supplied content
 * inside it. Its modifier chain adds padding driven by the controls-visible state and the zoom
 * state. The node is built in the inline layout order: start a reusable node, create it on first
 * composition or reuse it later, set measure policy, composition locals, composite key hash and
 * modifier, then compose the content.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Alignment;

public final class ContainerContentLambda implements Function2 {
    public final MutableState $controlsVisible$delegate;
    public final AttachedAlignmentSpec $theme;
    public final ZoomState $zoomState;
    public final Function2 $content;

    public ContainerContentLambda(MutableState mutableState, AttachedAlignmentSpec attachedAlignmentSpec, ZoomState zoomState, Function2 function2) {
        this.$controlsVisible$delegate = mutableState;
        this.$theme = attachedAlignmentSpec;
        this.$zoomState = zoomState;
        this.$content = function2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = ((Number) obj2).intValue();
        boolean changed = (i & 3) != 2;
        Composer composerImpl = (Composer) composer;
        if (composerImpl.shouldExecute(changed, i & 1)) {
            Modifier modifierTestTag = TestTagSupport.testTag(Companion.Default, "Container");
            // A getter reference is passed instead of the current value, so the padding modifier
            // reads the state itself rather than receiving a value read here.
            PropertyGetterReference propertyGetterReference = new PropertyGetterReference(this.$controlsVisible$delegate, MutableState.class, "value", "getValue()Ljava/lang/Object;", 0);
            HavenShellUtils.ensureTheme(this.$theme);
            Alignment.Horizontal alignment = ComposeKeys.startAlignLarge;
            Modifier modifierThen = ModifierChain.then(modifierTestTag, new InsetsPaddingModifier(propertyGetterReference, this.$zoomState, alignment, (byte) 8));
            MeasurePolicy layoutPolicy = LayoutFactory.rememberLayoutPolicy(ComposeKeys.topLeft, true);
            int iCompositeKeyHash = AndroidHelpers.compositeKeyHash(composerImpl);
            CompositionLocalMap compositionLocalContext = composerImpl.getCurrentCompositionLocalMap();
            Modifier composeModifierWrapWithContext = CloseUtils.wrapWithContext(composerImpl, modifierThen);
            composerImpl.startReusableNode();
            // Inserting is true when the node does not exist yet, so it is created once and reused
            // on later recompositions.
            if (composerImpl.getInserting()) {
                composerImpl.createNode(AlignmentSpec.nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ViewUtilsKt.emitValue(composerImpl, ComposeKeys.layoutAlignEnd, layoutPolicy);
            ViewUtilsKt.emitValue(composerImpl, ComposeKeys.layoutAlignCenter, compositionLocalContext);
            ComposePreviewContent composePreviewContent = ComposeKeys.layoutAlignStretch;
            // The composite key hash is written only on insert or when it differs from the
            // remembered value, which avoids a redundant update on each recomposition.
            if (composerImpl.getInserting() || !Objects2.areEqual(composerImpl.rememberedValue(), Integer.valueOf(iCompositeKeyHash))) {
                CodeHelpers.setAndBind(iCompositeKeyHash, composerImpl, iCompositeKeyHash, composePreviewContent);
            }
            ViewUtilsKt.emitValue(composerImpl, ComposeKeys.layoutAlignStart, composeModifierWrapWithContext);
            // Content is invoked last, after every node property above has been set.
            CodeHelpers.invokeAndSet(0, this.$content, composerImpl, true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
