/*
 * Composable lambda over a modifier and content, whose kind byte picks the target. Kind 0 calls
 * ExtraKeys.labeledBox, and any other value calls CommonUtils2.Title. Both receive the same
 * modifier, content, composer and CharUtils.keyFor(49).
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class SwitchedLambda implements Function2 {
    public final byte kind;
    public final Modifier modifier;
    public final ComposableLambda content;

    public SwitchedLambda(Modifier modifierChain, ComposableLambda composableLambda, int i, byte b) {
        this.kind = b;
        this.modifier = modifierChain;
        this.content = composableLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UnitResult unit = UnitResult.INSTANCE;
        Modifier modifierChain = this.modifier;
        ComposableLambda composableLambda = this.content;
        // A kind of 1, or any other nonzero byte, reaches the default branch, so only zero selects
        // the labeled box.
        switch (this.kind) {
            case 0:
                ((Integer) obj2).getClass();
                ExtraKeys.labeledBox(modifierChain, composableLambda, (Composer) obj, CharUtils.keyFor(49));
                return unit;
            default:
                ((Integer) obj2).getClass();
                CommonUtils2.Title(modifierChain, composableLambda, (Composer) obj, CharUtils.keyFor(49));
                return unit;
        }
    }
}
