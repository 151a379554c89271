/*
 * One Function2 class with two behaviours, chosen by kind. The constructor that takes a mask sets
 * kind 0, which re-invokes ArrayUtils.render with the same expanded flag and content. The other
 * constructor sets kind 1, composable content that renders a ToggleRow unless the composer allows
 * skipping.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ComposeLambda8 implements Function2 {
    public final byte kind;
    public final boolean expanded;
    public final Function1 content;

    /**
     * mask is not read.
     */
    public ComposeLambda8(boolean expanded, Function1 content, int mask) {
        this.kind = 0;
        this.expanded = expanded;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (kind) {
            case 0:
                // Rejects a null Integer before it is ignored.
                num.getClass();
                int flags = CharUtils.updateFlags(1);
                ArrayUtils.render(this.expanded, this.content, composer, flags);
                return unit;
            default:
                int intValue = num.intValue();
                Composer composer2 = (Composer) composer;
                // If the low two bits of intValue equal 2, for example intValue 2, the first
                // argument is false and the composer may skip; intValue 3 always executes.
                if (composer2.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    ToggleRow.render(this.expanded, this.content, null, false, null, composer2, 0, 124);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
        }
    }

    public ComposeLambda8(Function1 content, boolean expanded) {
        this.kind = 1;
        this.expanded = expanded;
        this.content = content;
    }
}
