/*
 * Holds the arguments for one call to TerminalEmulatorImpl.a0 and makes that call each time
 * produce runs, whatever mode holds, returning its result unchanged. The owner must be a
 * TerminalEmulatorImpl, the subject a String and the extra value an AmbiwidthMode, or the casts
 * throw.
 */
package unnamed;

import android.util.Log;

import androidx.compose.foundation.text.selection.CrossStatus;

import com.jcraft.jsch.Channel;

import org.talrelix.terminal.AmbiwidthMode;
import org.talrelix.terminal.TerminalEmulatorImpl;

public final class ProxyJumpTask implements ValueProducer {
    public final byte mode;
    public final Object owner;
    public final int value;
    public final int limit;
    public final Object subject;
    public final Object extra;

    public ProxyJumpTask(Object object, String string, int n, int n2, Object object2, byte by) {
        this.mode = by;
        this.owner = object;
        this.subject = string;
        this.value = n;
        this.limit = n2;
        this.extra = object2;
    }

    public ProxyJumpTask(SelectableText selectableText, int n, int n2, SelectionState selectionState, LazyClient lazyClient) {
        this.mode = 1;
        this.owner = selectableText;
        this.value = n;
        this.limit = n2;
        this.subject = selectionState;
        this.extra = lazyClient;
    }

    @Override
    public final Object produce() {
        switch (this.mode) {
            default:
                // value and limit are passed as the two int arguments, in that order.
                return TerminalEmulatorImpl.a0((TerminalEmulatorImpl)this.owner, (String)this.subject, this.value, this.limit, (AmbiwidthMode)this.extra);
        }
    }
}
