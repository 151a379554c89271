/*
 * A composable content block that works in one of two modes, chosen by its constructor. In the
 * first mode it wraps a runtime ComposableLambdaImpl and forwards calls of every arity to it. In
 * the second mode it is built from a TextBlockSpec and a string, and the two-argument invoke draws
 * that string as a label through DividerComponent.drawTextLabel. The two-argument invoke checks
 * which mode applies by testing whether lambda is set.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class ComposableBlock implements Function2, Function3, Function4 {
    /**
     * Selects a branch in the two-argument invoke; values 0, 1 and 2, and any other value through
     * default, all run the same drawing steps.
     */
    public final byte kind;
    /**
     * Its content field is passed as the first argument to drawTextLabel.
     */
    public final TextBlockSpec holder;
    public final String text;

    /** Set only by the (key, tracked, block) constructor: the restartable lambda every invoke hands on to. */
    public final ComposableLambdaImpl lambda;

    /**
     * Leaves lambda null, which sends the two-argument invoke down the drawing path.
     */
    public ComposableBlock(TextBlockSpec holder, String text, byte kind) {
        this.kind = kind;
        this.holder = holder;
        this.text = text;
        this.lambda = null;
    }

    /**
     * The lazy lists' item content under this name: runtime's ComposableLambdaImpl(key, tracked, block),
     * which every invoke hands on to.
     */
    public ComposableBlock(int key, boolean tracked, Object block) {
        // The text-mode fields are left empty because in this mode every call goes through lambda.
        this.kind = 0;
        this.holder = null;
        this.text = null;
        this.lambda = new ComposableLambdaImpl(key, tracked, block);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Forwards to the wrapped lambda; this requires an instance made by the (key, tracked,
        // block) constructor.
        return ((Function3) this.lambda).invoke(p1, p2, p3);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        return ((Function4) this.lambda).invoke(p1, p2, p3, p4);
    }

    @Override // unnamed.DesktopToolHandler
    public final Object invoke(Object obj, Object obj2) {
        // Lambda mode is checked first, so kind, holder and text are read only for text blocks.
        if (this.lambda != null) {
            return ((Function2) this.lambda).invoke(obj, obj2);
        }
        byte b = this.kind;
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        TextBlockSpec spec = this.holder;
        Composer composer = (Composer) obj;
        // every variant draws the label unless the composer lets this group be skipped
        switch (b) {
            case 0: {
                // changed is false only when the low two bits are exactly 2: for example, flags 2
                // gives false and flags 3 gives true. i is bit 0. Both values go to shouldExecute,
                // which decides whether to draw.
                int flags = (Integer) obj2;
                boolean changed = (flags & 3) != 2;
                int i = flags & 1;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(changed, i)) {
                    // Draws spec.content with this block's text; the remaining arguments are fixed
                    // values passed the same way in every branch.
                    DividerComponent.drawTextLabel(spec.content, this.text, null, 0L, composerImpl, 0, 12);
                } else {
                    // Skipping to the group end keeps the composer's group structure consistent
                    // when the drawing is not re-run.
                    composerImpl.skipToGroupEnd();
                }
                // The unit singleton is the Function2 result whether the label was drawn or
                // skipped.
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
