/*
 * Fills the screen with a background box and an inner box that hosts ArrayUtils.createContent,
 * built from the stored title, shape, colours, callbacks, icons and elevation. The inner box is
 * padded by an inset held in pixels in a remembered IntState. That state is passed to a
 * CornerRadiusUpdater effect keyed on the current View and is converted to dp on every
 * composition. In adaptive mode a WindowCaptureCoroutine also runs, keyed on orientation, screen
 * size in pixels and the inset, and it receives content and the same state. The padding then goes
 * on the vertical sides in portrait and on the horizontal sides in landscape; otherwise all four
 * sides are padded.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.IntState;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import android.content.res.Configuration;
import android.view.View;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableIntState;

public final class AdaptiveContentLambda implements Function2 {

    /**
     * Turns on the keyed WindowCaptureCoroutine and the padding that depends on orientation.
     */
    public final boolean isAdaptive;
    /**
     * Never composed directly here. It is handed to WindowCaptureCoroutine and is one of the
     * values whose change rebuilds that coroutine.
     */
    public final Function2 content;
    public final String title;
    public final StateHolder4 shape;
    public final ContentColors colors;
    public final ResultCallback3 onClick;
    public final ValueProducer leadingIcon;
    public final ValueProducer trailingIcon;
    public final ValueProducer supportingIcon;
    public final float elevation;
    public final ResultCallback3 onDismiss;
    public final ResultCallback3 onConfirm;

    public AdaptiveContentLambda(
            boolean isAdaptive,
            Function2 content,
            String title,
            StateHolder4 shape,
            ContentColors colors,
            ResultCallback3 onClick,
            ValueProducer leadingIcon,
            ValueProducer trailingIcon,
            ValueProducer supportingIcon,
            float elevation,
            ResultCallback3 onDismiss,
            ResultCallback3 onConfirm) {
        this.isAdaptive = isAdaptive;
        this.content = content;
        this.title = title;
        this.shape = shape;
        this.colors = colors;
        this.onClick = onClick;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.supportingIcon = supportingIcon;
        this.elevation = elevation;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
    }

    @Override
    public final Object invoke(Object value, Object flags) {
        Composer handle = (Composer) value;
        int intFlags = (Integer) flags;
        // The body runs unless the low two bits of flags are exactly 2 and shouldExecute declines.
        // Otherwise the group is skipped.
        boolean changed = (intFlags & 3) != 2;
        int skipBit = intFlags & 1;
        Composer composer = (Composer) handle;
        if (composer.shouldExecute(changed, skipBit)) {
            View view = (View) composer.consume(AndroidLocals.localView);
            DensityConverter density = (DensityConverter) composer.consume(CompositionLocals.localDensity);
            Configuration configuration = (Configuration) composer.consume(AndroidLocals.localConfiguration);
            Object remembered = composer.rememberedValue();
            Object empty = ComposerEmptySlot.EMPTY;
            // On first composition the inset starts at 0. Later compositions reuse the remembered
            // state object.
            IntState offsetState = (IntState) (remembered == empty ? IntStateFactory.create(0, composer) : remembered);
            boolean viewChanged = composer.changedInstance(view);
            Object updater = composer.rememberedValue();
            // The updater is rebuilt when a different View instance arrives or the slot is empty.
            // It is then run as an effect keyed on that view.
            if (viewChanged || updater == empty) {
                updater = new CornerRadiusUpdater(view, offsetState, null);
                composer.updateRememberedValue(updater);
            }
            ActionRunner2.runEffect(composer, (Function2) updater, view);
            boolean portrait;
            // A square screen, with height equal to width, counts as portrait.
            if (configuration.screenHeightDp >= configuration.screenWidthDp) {
                portrait = true;
            } else {
                portrait = false;
            }
            MutableIntState offsetHolder = (MutableIntState) offsetState;
            // Read on every composition, so any change to the state's pixel value resizes the
            // padding on the next pass.
            float offsetDp = density.intPxToDp(offsetHolder.getIntValue());
            boolean adaptive = this.isAdaptive;
            if (adaptive) {
                // The two branches open groups with different keys. The else branch opens and
                // closes an empty one so that both modes take up one group at this position.
                composer.startReplaceGroup(-2049419080);
                Object[] keys = new Object[4];
                float widthDp = configuration.screenWidthDp;
                // Screen dp is scaled by density and rounded to whole pixels. For example, 411 dp
                // at density 2.625 is 1078.875, which rounds to 1079.
                int widthPx = Math.round(density.getDensity() * widthDp);
                float heightDp = configuration.screenHeightDp;
                int heightPx = Math.round(density.getDensity() * heightDp);
                keys[0] = portrait;
                keys[1] = widthPx;
                keys[2] = heightPx;
                keys[3] = offsetHolder.getIntValue();
                // The non-short-circuit | makes every changed call run each time. The check covers
                // orientation, width, height and content but not the inset, so the inset only
                // reaches runKeyed through keys.
                boolean keysChanged = composer.changed(portrait) | composer.changed(widthPx) | composer.changed(heightPx);
                Function2 handler = this.content;
                boolean anyChanged = keysChanged | composer.changed(handler);
                Object capture = composer.rememberedValue();
                if (anyChanged || capture == empty) {
                    WindowCaptureCoroutine coroutine = new WindowCaptureCoroutine(portrait, widthPx, heightPx, handler, offsetState, null);
                    composer.updateRememberedValue(coroutine);
                    capture = coroutine;
                }
                ActionRunner2.runKeyed(keys, (Function2) capture, composer);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-2048906867);
                composer.endReplaceGroup();
            }
            Modifier.Companion base = Modifier.Companion;
            // Not adaptive pads all four sides. Portrait uses mask 1, so only the second value,
            // vertical padding, is set. Landscape uses mask 2, so only the first value, horizontal
            // padding, is set.
            Modifier paddingModifier = !adaptive
                    ? MailScreensKt.padding(base, offsetDp)
                    : portrait ? MailScreensKt.paddingSymmetric(base, 0.0F, offsetDp, 1) : MailScreensKt.paddingSymmetric(base, offsetDp, 0.0F, 2);
            Modifier fillMaxSize = DimensionUtils.fillMaxSize;
            Modifier backgroundModifier = ScopeUtils.background(fillMaxSize, ColorConstants.backgroundColor, CommonShapes.defaultShape);
            ColorScheme2 alignment = ComposeKeys.defaultAlignment;
            LayoutPolicy outerPolicy = ScrollStateFactory.create(alignment, false);
            int outerHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap outerLocals = composer.getCurrentCompositionLocalMap();
            Modifier outerModifier = Broadcast.materialize(composer, backgroundModifier);
            CommonDefaults.DEFAULT.getClass();
            // Opens the background box, which is closed by the second endNode at the end.
            composer.startNode();
            boolean inserting = composer.getInserting();
            Function0 nodeFactory = AlignmentSpec.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposePreviewContent measurePolicyKey = ComposeKeys.measurePolicyKey;
            ViewUtilsKt.emitValue(composer, measurePolicyKey, outerPolicy);
            ComposePreviewContent localScopeKey = ComposeKeys.localScopeKey;
            ViewUtilsKt.emitValue(composer, localScopeKey, outerLocals);
            Integer outerHashValue = outerHash;
            ComposePreviewContent compoundHashKey = ComposeKeys.compoundHashKey;
            ViewUtilsKt.emitValue(composer, compoundHashKey, outerHashValue);
            ViewUtilsKt.flushNode(composer);
            ComposePreviewContent modifierKey = ComposeKeys.modifierKey;
            ViewUtilsKt.emitValue(composer, modifierKey, outerModifier);
            // The padding follows fillMaxSize, so it is applied inside the full-screen area and
            // shrinks the content rather than the box.
            Modifier innerChain = fillMaxSize.then(paddingModifier);
            LayoutPolicy innerPolicy = ScrollStateFactory.create(alignment, false);
            int innerHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap innerLocals = composer.getCurrentCompositionLocalMap();
            Modifier innerModifier = Broadcast.materialize(composer, innerChain);
            // Opens the inner box, which is closed by the first of the two endNode calls.
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ViewUtilsKt.emitValue(composer, measurePolicyKey, innerPolicy);
            ViewUtilsKt.emitValue(composer, localScopeKey, innerLocals);
            JsonBuilder.emitKeyed(innerHash, composer, compoundHashKey, composer);
            ViewUtilsKt.emitValue(composer, modifierKey, innerModifier);
            ContentColors defaults = ContentColors.defaults;
            // The content is composed inside the padded inner box, with true and 3136 passed as
            // fixed arguments.
            ArrayUtils.createContent(this.title, this.shape, this.colors, true, this.onClick,
                    this.leadingIcon, this.trailingIcon, this.supportingIcon, this.elevation, this.onDismiss,
                    this.onConfirm, composer, 3136);
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return UnitHolder.INSTANCE;
    }
}
