package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/**
 * Composable content chosen by kind, over two actions: kind 0 the security key dialog's choices (a new
 * key with a PIN, the keys read from the security key), kind 1 a TOTP row's Rename and Delete.
 */
public final class ButtonLambda implements Function2 {
    public final ValueProducer first;
    public final ValueProducer second;
    public final byte kind;

    public ButtonLambda(ValueProducer first, ValueProducer second, byte kind) {
        if (kind != 0 && kind != 1) {
            throw new IllegalArgumentException("ButtonLambda kind " + kind + " is not in the build");
        }
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (this.kind == 0) {
                KeyRowPartsKt.SecurityKeyChoices(this.first, this.second, composer, 0);
            } else {
                KeyRowPartsKt.TotpRowButtons(this.first, this.second, composer, 0);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return UnitHolder.INSTANCE;
    }
}
