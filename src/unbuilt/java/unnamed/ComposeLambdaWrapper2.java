/*
 * Composable lambda with two behaviours chosen by variant: 0 invokes DefaultStyles.defaultSpec
 * with content, and any other value renders content.value.text through TextComposable.render. Both
 * branches ask the composer whether to execute and otherwise skip to the end of the group, and
 * both return the unit instance.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaWrapper2 implements Function2 {
    public final byte variant;
    public final ResolveState content;

    public ComposeLambdaWrapper2(ResolveState resolveState, byte b) {
        this.variant = b;
        if (b != 1) {
            // only read, the value is unused
            ComposableLambda spec = DefaultStyles.defaultSpec;
        }
        this.content = resolveState;
    }

    @Override
    public final Object invoke(Object obj, Object number2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                Number number = (Number) number2;
                // Passes whether the low two bits of the second argument differ from 2, and its
                // lowest bit; for the value 2 these are false and 0.
                if (((Composer) composer).shouldExecute((number.intValue() & 3) != 2, 1 & number.intValue())) {
                    ResolveState resolveState = this.content;
                    ComposableLambda composableLambda = DefaultStyles.defaultSpec;
                    // getClass throws NullPointerException when content is null, before
                    // defaultSpec is invoked.
                    resolveState.getClass();
                    composableLambda.invoke(resolveState, (Composer) composer, 0);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                break;
            default:
                Composer composer2 = (Composer) obj;
                Number number2x = (Number) number2;
                if (((Composer) composer2).shouldExecute((number2x.intValue() & 3) != 2, 1 & number2x.intValue())) {
                    // All other render parameters are passed as null, zero or false.
                    TextComposable.render(this.content.value.text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (Composer) composer2, 0, 0, 262142);
                } else {
                    ((Composer) composer2).skipToGroupEnd();
                }
                break;
        }
        return UnitHolder.INSTANCE;
    }
}
