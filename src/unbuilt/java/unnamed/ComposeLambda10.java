/*
 * Composable lambdas chosen by a kind byte, each showing a tag string together with a content
 * producer. Kind 0 renders a labelled item and kind 1 a symbol key. Kinds 4 and 5 wrap the content
 * around a nested composable that receives the tag. Any other kind, including the 6 set by the
 * two-argument constructor, emits a padded layout node holding a painter, a spacer, the tag text
 * and a container for the content.
 */
package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda10 implements Function2 {
    public final byte kind;
    public final ValueProducer content;
    public final String tag;

    /**
     * Fixes kind 6, which is handled by the default branch.
     */
    public ComposeLambda10(String str, ValueProducer valueProducer) {
        this.kind = (byte) 6;
        this.tag = str;
        this.content = valueProducer;
    }

    public ComposeLambda10(ValueProducer valueProducer, String str, byte b) {
        this.kind = b;
        this.content = valueProducer;
        this.tag = str;
    }

    public ComposeLambda10(String str, ValueProducer valueProducer, int i, byte b) {
        this.kind = b;
        this.tag = str;
        this.content = valueProducer;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case (byte) 0:
                ArrayUtils.renderLabelled(this.tag, this.content, (Composer) obj, AnimationDefaults.flagsOf(1));
                break;
            case (byte) 1:
                ExtraKeys.symbolKey(this.tag, this.content, (Composer) obj, AnimationDefaults.flagsOf(7));
                break;
            case (byte) 4: {
                Composer composerImpl = (Composer) ((Composer) obj);
                int i = ((Number) obj2).intValue();
                // With changed flags whose low two bits equal 2 the parameters count as unchanged,
                // so z is false and the composer may skip; flags 1 give z true and force the body
                // to run.
                boolean z = (i & 3) != 2;
                if (composerImpl.shouldExecute(z, i & 1)) {
                    // Kinds 4 and 5 use different lambda keys and ContentLambda7 kinds (20 and
                    // 21), so composition keeps their nested content apart.
                    ContextsKt.renderContent(this.content, null, false, null, null, null, CoroutineLauncher.createComposableLambda(1347789282, new ContentLambda7(this.tag, (byte) 20), composerImpl), composerImpl, 805306368, 510);
                    break;
                }
                // When skipping, the composer keeps the group's previous output.
                composerImpl.skipToGroupEnd();
                break;
            }
            case (byte) 5: {
                Composer composerImpl2 = (Composer) ((Composer) obj);
                int i2 = ((Number) obj2).intValue();
                boolean z2 = (i2 & 3) != 2;
                if (composerImpl2.shouldExecute(z2, i2 & 1)) {
                    ContextsKt.renderContent(this.content, null, false, null, null, null, CoroutineLauncher.createComposableLambda(905691816, new ContentLambda7(this.tag, (byte) 21), composerImpl2), composerImpl2, 805306368, 510);
                    break;
                }
                composerImpl2.skipToGroupEnd();
                break;
            }
            default: {
                Composer composerImpl3 = (Composer) ((Composer) obj);
                int i3 = ((Number) obj2).intValue();
                boolean z3 = (i3 & 3) != 2;
                if (composerImpl3.shouldExecute(z3, i3 & 1)) {
                    // Padding of 12 horizontally and 6 vertically surrounds the node's children.
                    Modifier padding = MailScreensKt.paddingHorizontalVertical(Companion.INSTANCE, 12.0f, 6.0f);
                    MeasurePolicy layoutPolicy = ModifierFactory.createLayoutPolicy(ColorScheme.defaultScheme, ComposeKeys.centerAlignSmall, composerImpl3, 48);
                    int hashCode = Long.hashCode(composerImpl3.getCompositeKeyHashCode());
                    CompositionLocalMap persistentMapCurrentCompositionLocals = composerImpl3.getCurrentCompositionLocalMap();
                    Modifier modifier = CommonUtils.failure(composerImpl3, padding);
                    composerImpl3.startReusableNode();
                    // A new node is created only while the composer is inserting, that is on first
                    // composition of this group.
                    if (composerImpl3.getInserting()) {
                        composerImpl3.createNode(AlignmentSpec.DEFAULT);
                    } else {
                        composerImpl3.skipToGroupEnd();
                    }
                    // The measure policy, composition locals, key hash and modifier are set on the
                    // node in this order before any child is emitted.
                    ViewUtilsKt.emitValue(composerImpl3, ComposeKeys.layoutAlignEnd, layoutPolicy);
                    ViewUtilsKt.emitValue(composerImpl3, ComposeKeys.layoutAlignCenter, persistentMapCurrentCompositionLocals);
                    ViewUtilsKt.emitValue(composerImpl3, ComposeKeys.layoutAlignStretch, Integer.valueOf(hashCode));
                    ViewUtilsKt.emitUnit(composerImpl3);
                    ViewUtilsKt.emitValue(composerImpl3, ComposeKeys.layoutAlignStart, modifier);
                    // Children in order: a 16-size painter, an 8-high spacer, the tag text in the
                    // ambient text style, and the content in a 24-size container.
                    DividerComponent.drawTextLabel(CoroutineLauncher.defaultPainter(), null, DimensionUtils.sizeOf(Companion.INSTANCE, 16.0f), 0L, composerImpl3, 432, 8);
                    Spacer.render(composerImpl3, DimensionUtils.heightOf(Companion.INSTANCE, 8.0f));
                    TextStyle textStyle = TextStyleHolder.of(composerImpl3, LocalTextStyle.key).textStyle;
                    TextComposable.renderText(this.tag, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composerImpl3, 0, 0, 131070);
                    ArrayUtils.renderContainer(this.content, DimensionUtils.sizeOf(Companion.INSTANCE, 24.0f), false, null, null, Objects2.EMPTY_LAMBDA, composerImpl3, 1572912, 60);
                    // endNode closes the node opened by startReusableNode above, and the two must
                    // stay paired.
                    composerImpl3.endNode();
                    break;
                }
                composerImpl3.skipToGroupEnd();
                break;
            }
        }
        return UnitHolder.INSTANCE;
    }
}
