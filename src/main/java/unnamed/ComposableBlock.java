package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/**
 * Every kind runs the same body, so an edit to one case makes the kinds behave differently.
 */
public final class ComposableBlock implements Function2 {
    public final byte kind;
    public final TextBlockSpec holder;
    public final String text;

    public ComposableBlock(TextBlockSpec holder, String text, byte kind) {
        this.kind = kind;
        this.holder = holder;
        this.text = text;
    }

    @Override // unnamed.DesktopToolHandler
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        TextBlockSpec spec = this.holder;
        Composer composer = (Composer) obj;
        // every variant draws the label unless the composer lets this group be skipped
        switch (b) {
            case 0: {
                // obj2 must be a non-null Integer, and composer must be a ComposerImpl. Otherwise
                // the cast or unboxing throws.
                int flags = (Integer) obj2;
                // Example: flags 2 (binary 10) gives changed false and i 0. flags 3 gives changed
                // true and i 1. flags 0 gives changed true and i 0.
                boolean changed = (flags & 3) != 2;
                int i = flags & 1;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(changed, i)) {
                    // spec.content and this block's text are drawn. The remaining arguments are
                    // fixed defaults, including 0 and 12.
                    DividerComponent.drawTextLabel(spec.content, this.text, null, 0L, composerImpl, 0, 12);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unitHolder;
            }
            case 1: {
                int flags = (Integer) obj2;
                boolean changed = (flags & 3) != 2;
                int i = flags & 1;
                Composer composerImpl2 = (Composer) composer;
                if (composerImpl2.shouldExecute(changed, i)) {
                    DividerComponent.drawTextLabel(spec.content, this.text, null, 0L, composerImpl2, 0, 12);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return unitHolder;
            }
            case 2: {
                int flags = (Integer) obj2;
                boolean changed = (flags & 3) != 2;
                int i = flags & 1;
                Composer composerImpl3 = (Composer) composer;
                if (composerImpl3.shouldExecute(changed, i)) {
                    DividerComponent.drawTextLabel(spec.content, this.text, null, 0L, composerImpl3, 0, 12);
                } else {
                    composerImpl3.skipToGroupEnd();
                }
                return unitHolder;
            }
            default: {
                int flags = (Integer) obj2;
                boolean changed = (flags & 3) != 2;
                int i = flags & 1;
                Composer composerImpl4 = (Composer) composer;
                if (composerImpl4.shouldExecute(changed, i)) {
                    DividerComponent.drawTextLabel(spec.content, this.text, null, 0L, composerImpl4, 0, 12);
                } else {
                    composerImpl4.skipToGroupEnd();
                }
                return unitHolder;
            }
        }
    }
}
