package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart of a toolbar text key: kind 1 ExtraKeys.SymbolKeyButton, 2 TextKeyButton, 3 LabelKeyButton,
 * with the captured arguments and the captured flags with bit 0 set.
 */
public final class TextButtonRestartLambda implements Function2 {
    public final String label;
    public final ValueProducer onClick;
    public final int changed;
    public final byte kind;

    public TextButtonRestartLambda(String label, ValueProducer onClick, int changed, byte kind) {
        this.label = label;
        this.onClick = onClick;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        int flags = CacheUtils.updateChangedFlags(changed | 1);
        switch (kind) {
            case 1:
                ExtraKeys.SymbolKeyButton(label, onClick, (Composer) composer, flags);
                break;
            case 2:
                ExtraKeys.TextKeyButton(label, onClick, (Composer) composer, flags);
                break;
            default:
                ExtraKeys.LabelKeyButton(label, onClick, (Composer) composer, flags);
                break;
        }
        return Unit.INSTANCE;
    }
}
