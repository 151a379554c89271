/*
 * Composable body that either skips its group or draws a full-width padded surface passed
 * ColorScheme.preset, whose content is a ContentBlock built from the twenty-one captured values.
 * The constructor only stores values, and all the work happens in invoke. On each pass that
 * executes, invoke builds a new ContentBlock and hands it to CoroutineLauncher.rememberContent
 * with a fixed integer key and the composer.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/**
 * Carries every value the surface body needs and passes them unchanged to ContentBlock. Several
 * arguments share a type (ValueProducer, MutableState, ResultCallback3), so a swap in order would
 * still compile. Keep this constructor and the ContentBlock call aligned field by field.
 */
public final class SurfaceContentLambda implements Function2 {
    public final ColorPalette colors;
    public final MutableState endShape;
    public final boolean expanded;
    public final MutableState hintShape;
    public final ValueProducer leadingState;
    public final ResultCallback3 onCancel;
    public final ResultCallback3 onChange;
    public final ResultCallback3 onSubmit;
    public final MutableState shape;
    public final ValueProducer trailingState;
    public final ValueProducer headerState;
    public final ValueProducer titleState;
    public final ValueProducer subtitleState;
    public final String title;
    public final ValueProducer footerState;
    public final ValueProducer actionState;
    public final SurfaceOptions options;
    public final ValueProducer overlayState;
    public final SurfaceStyle style;
    public final String label;
    public final MutableState bodyShape;

    /**
     * Parameter order differs from field declaration order; the order that has to line up is the
     * ContentBlock argument order.
     */
    public SurfaceContentLambda(ValueProducer headerState, ValueProducer titleState, ValueProducer subtitleState, ValueProducer leadingState, ValueProducer trailingState, ResultCallback3 onChange, String title, ResultCallback3 onSubmit, ResultCallback3 onCancel, boolean expanded, MutableState shape, ColorPalette colors, ValueProducer footerState, ValueProducer actionState, SurfaceOptions options, ValueProducer overlayState, MutableState hintShape, SurfaceStyle style, String label, MutableState bodyShape, MutableState endShape) {
        this.headerState = headerState;
        this.titleState = titleState;
        this.subtitleState = subtitleState;
        this.leadingState = leadingState;
        this.trailingState = trailingState;
        this.onChange = onChange;
        this.title = title;
        this.onSubmit = onSubmit;
        this.onCancel = onCancel;
        this.expanded = expanded;
        this.shape = shape;
        this.colors = colors;
        this.footerState = footerState;
        this.actionState = actionState;
        this.options = options;
        this.overlayState = overlayState;
        this.hintShape = hintShape;
        this.style = style;
        this.label = label;
        this.bodyShape = bodyShape;
        this.endShape = endShape;
    }

    @Override
    public final Object invoke(Object composerArg, Object flags) {
        // Wrong argument types throw ClassCastException, and a null flags value throws on
        // unboxing.
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) flags).intValue();
        // The low flag bits equal to 2 mean nothing changed, so the call may be skipped
        boolean needsUpdate = true;
        // For flags 2 or 6 the low bits equal 2, so needsUpdate becomes false; for 0, 1 or 3 it
        // stays true.
        if ((intValue & 3) == 2) {
            needsUpdate = false;
        }
        // The surface is drawn only when shouldExecute, given needsUpdate and bit 0 of flags,
        // returns true.
        if (composer.shouldExecute(needsUpdate, intValue & 1)) {
            // The modifier is built inside-out: full width from ComposeUnits.BASE at fraction 1.0,
            // then padding values 8 and 4; the content key passed to rememberContent is the same
            // on every pass.
            Coroutines.surface(MailScreensKt.paddingHorizontalVertical(DimensionUtils.fillWidth(ComposeUnits.BASE, 1.0f), 8.0f, 4.0f), null, ColorScheme.preset, null, 0, 0, CoroutineLauncher.rememberContent(1925105804, new ContentBlock(this.headerState, this.titleState, this.subtitleState, this.leadingState, this.trailingState, this.onChange, this.title, this.onSubmit, this.onCancel, this.expanded, this.shape, this.colors, this.footerState, this.actionState, this.options, this.overlayState, this.hintShape, this.style, this.label, this.bodyShape, this.endShape), composer), composer, 1573254, 58);
        } else {
            // Moves past the group without drawing the surface again.
            composer.skipToGroupEnd();
        }
        return UnitHolder.INSTANCE;
    }
}
