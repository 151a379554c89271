/*
 * Restart lambda for StringResources.ProxyConfigSection: it captures the section's eight arguments
 * and, each time it is invoked with a Composer, calls the section again with them and returns
 * Unit. The captured values go to ProxyConfigSection in the same order they arrive in the
 * constructor. The Integer passed to invoke is not read for its value.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

public final class ShellSetupLambda implements Function2 {
    public final List items;
    public final String preSelectedKeyId;
    public final String keyHint;
    public final boolean autoConnect;
    public final boolean awaitingAuth;
    public final List options;
    /**
     * Zero-argument callback passed through unchanged to the section.
     */
    public final Function0 onSaveOnly;
    /** A four-argument callback (Function4), which ProxyConfigSection's form calls with its choices. */
    public final Function4 onHostVerified;

    /**
     * The final int argument is not kept in any field.
     */
    public ShellSetupLambda(List items, String preSelectedKeyId, String keyHint, boolean autoConnect, boolean awaitingAuth, List options, Function0 onSaveOnly, Function4 onHostVerified, int i) {
        this.items = items;
        this.preSelectedKeyId = preSelectedKeyId;
        this.keyHint = keyHint;
        this.autoConnect = autoConnect;
        this.awaitingAuth = awaitingAuth;
        this.options = options;
        this.onSaveOnly = onSaveOnly;
        this.onHostVerified = onHostVerified;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).getClass();
        // The changed flags for the restarted call are derived from the constant 1, not from any
        // captured value.
        int i = AnimationDefaults.updateChangedFlags(1);
        StringResources.ProxyConfigSection(
                this.items,
                this.preSelectedKeyId,
                this.keyHint,
                this.autoConnect,
                this.awaitingAuth,
                this.options,
                this.onSaveOnly,
                this.onHostVerified,
                (Composer) p1,
                i);
        return Unit.INSTANCE;
    }
}
