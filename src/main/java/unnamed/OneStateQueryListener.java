package unnamed;

import android.content.SharedPreferences;
import androidx.compose.runtime.State;

/**
 * The checkbox listener of the host authentication body's second form (HostAuthScreenContent
 * kind 1, kind 11 here): it captures the preferences and the checkbox's state. What it stores is in
 * no file of the first commit, and nothing in the tree builds that form.
 */
public final class OneStateQueryListener implements ValueConsumer {
    public final SharedPreferences preferences;
    public final State state;
    public final byte kind;

    public OneStateQueryListener(SharedPreferences preferences, State state, byte kind) {
        this.preferences = preferences;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        throw new IllegalStateException("OneStateQueryListener kind " + this.kind + " is in no file");
    }
}
