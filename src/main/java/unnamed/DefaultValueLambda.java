package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Default values of the toolbar's composition locals (ExtraKeys): kind 28, the key width
 * (LocalKeyWidth) where no bar provides one: no minimum width, as ExtraKeysBar's own default
 * keyWidth of 0; kind 29, compact mode (LocalCompactMode): off; kind 27, the toolbar state
 * (LocalExtraKeysState): none stands in for it, so a key read outside ExtraKeysBar fails.
 */
public final class DefaultValueLambda implements Function0 {
    public final byte kind;

    public DefaultValueLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (kind == 28) {
            return new KeyWidth(0.0F);
        }
        if (kind == 27) {
            throw new IllegalStateException("No ExtraKeys state: the key is outside ExtraKeysBar");
        }
        return Boolean.FALSE;
    }
}
