package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Kinds 6-8: the buttons of KeyScreensKt.ToggleActions. Each runs the shared toggle handler first,
 * then its own action (6 stop, 7 the backing disk's check, 8 the user disk's check).
 * Kind 0: the proxy section's Cloudflare Access token typed in (ProxySettingsContent2), a two-argument
 * callback that sets the token state to the text and the expiry state to the given Unix seconds.
 */
public final class SwitchLambda implements ValueProducer, Function2 {
    public final ValueProducer toggle;
    public final ValueProducer action;
    public final MutableState tokenState;
    public final MutableState expiresAtState;
    public final byte kind;

    public SwitchLambda(ValueProducer toggle, ValueProducer action, byte kind) {
        if (kind < 6 || kind > 8) {
            throw new IllegalArgumentException("SwitchLambda kind " + kind + " is not in the build");
        }
        this.toggle = toggle;
        this.action = action;
        this.tokenState = null;
        this.expiresAtState = null;
        this.kind = kind;
    }

    public SwitchLambda(MutableState tokenState, MutableState expiresAtState, byte kind) {
        this.toggle = null;
        this.action = null;
        this.tokenState = tokenState;
        this.expiresAtState = expiresAtState;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object token, Object expiresAt) {
        this.tokenState.setValue((String) token);
        this.expiresAtState.setValue(((Number) expiresAt).longValue());
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke() {
        this.toggle.invoke();
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
