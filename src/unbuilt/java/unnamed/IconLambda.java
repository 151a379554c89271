/*
 * Composable content lambda whose classId picks what to render for the captured ValueProducer.
 * Kinds 0 to 3 each call ContextsKt.invokeContent with a different fixed content lambda, skipping
 * when Compose reports nothing to do; any other kind, including the 4 set by the int constructor,
 * calls ShapeFactory.render.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class IconLambda implements Function2 {
    public final byte classId;
    public final ValueProducer content;

    /**
     * This constructor fixes classId at 4, which reaches the default branch.
     */
    public IconLambda(int i, ValueProducer valueProducer) {
        this.classId = 4;
        this.content = valueProducer;
    }

    @Override // unnamed.DesktopToolHandler
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.classId;
        boolean z = false;
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        switch (b) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // False only when the two low bits equal 2, the Compose encoding for an unchanged
                // argument; e.g. 6 & 3 = 2 gives false, and 3 gives true.
                if ((intValue & 3) != 2) {
                    z = true;
                }
                Composer composerImpl = (Composer) composer;
                // shouldExecute gets whether work is needed and bit 0, the force flag; when it
                // declines, skipToGroupEnd keeps the composition in step with the skipped group.
                if (composerImpl.shouldExecute(z, intValue & 1)) {
                    ContextsKt.invokeContent(this.content, null, false, null, null, null, ComposableLambdas.iconContent, composerImpl, 805306368, 510);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unitHolder;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if ((intValue2 & 3) != 2) {
                    z = true;
                }
                Composer composerImpl2 = (Composer) composer2;
                // Same as kind 0 but renders linkMenuContent.
                if (composerImpl2.shouldExecute(z, intValue2 & 1)) {
                    ContextsKt.invokeContent(this.content, null, false, null, null, null, ComposableLambdas.linkMenuContent, composerImpl2, 805306368, 510);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return unitHolder;
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                if ((intValue3 & 3) != 2) {
                    z = true;
                }
                Composer composerImpl3 = (Composer) composer3;
                // Same as kind 0 but renders scrollBarContent.
                if (composerImpl3.shouldExecute(z, intValue3 & 1)) {
                    ContextsKt.invokeContent(this.content, null, false, null, null, null, ComposableLambdas.scrollBarContent, composerImpl3, 805306368, 510);
                } else {
                    composerImpl3.skipToGroupEnd();
                }
                return unitHolder;
            case 3:
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                if ((intValue4 & 3) != 2) {
                    z = true;
                }
                Composer composerImpl4 = (Composer) composer4;
                // Same as kind 0 but renders SelectableCardLambdas.content.
                if (composerImpl4.shouldExecute(z, intValue4 & 1)) {
                    ContextsKt.invokeContent(this.content, null, false, null, null, null, SelectableCardLambdas.content, composerImpl4, 805306368, 510);
                } else {
                    composerImpl4.skipToGroupEnd();
                }
                return unitHolder;
            default:
                // The Integer argument is only null-checked; rendering always runs here, with no
                // skip check.
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags = AnimationDefaults.updateChangedFlags(7);
                ShapeFactory.render(this.content, composer5, updateChangedFlags);
                return unitHolder;
        }
    }

    /**
     * General constructor: 0 to 3 choose an invokeContent variant, and any other value chooses
     * ShapeFactory.render.
     */
    public IconLambda(ValueProducer valueProducer, byte b) {
        this.classId = b;
        this.content = valueProducer;
    }
}
