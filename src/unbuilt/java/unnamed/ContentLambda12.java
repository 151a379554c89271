/*
 * Compose content lambda, called with a Composer and a flags int. Its kind byte picks what it
 * emits: kind 0 draws content.text as a label, and any other kind shows the string resource
 * content.resId through TextComposable. Both branches return Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class ContentLambda12 implements Function2 {
    public final byte kind;
    public final TextResource content;

    public ContentLambda12(TextResource textResource, byte b) {
        this.kind = b;
        this.content = textResource;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte kind = this.kind;
        UnitHolder unit = UnitHolder.INSTANCE;
        TextResource content = this.content;
        switch (kind) {
            case 0: {
                Composer scope = (Composer) obj;
                int flags = (Integer) obj2;
                // When the low two bits equal 2 the call may be skipped; e.g. flags 2 gives
                // changed false and forceFlag 0, and shouldExecute then decides between running
                // the body and skipping to the group end.
                boolean changed = (flags & 3) != 2;
                int forceFlag = flags & 1;
                Composer composer = (Composer) scope;
                if (composer.shouldExecute(changed, forceFlag)) {
                    DividerComponent.drawTextLabel(content.text, null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Composer scope = (Composer) obj;
                int flags = (Integer) obj2;
                boolean changed = (flags & 3) != 2;
                int forceFlag = flags & 1;
                Composer composer = (Composer) scope;
                if (composer.shouldExecute(changed, forceFlag)) {
                    // The string is looked up from resId through the composer on every run of the
                    // body.
                    TextComposable.compose(ResourceHelpers.getStringResource(composer, content.resId), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
