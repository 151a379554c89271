/*
 * Holds observable Compose state for a session, which starts empty, and settings that start at
 * SessionDefaults.INITIAL. getState returns null until a state is set.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

public final class SessionManager3 {

    public static final UsbHandle DEFAULT_SETTINGS = MathUtils.combine(new UsbConfig((byte) 24), new UsbSetup((byte) 25));
    public final MutableState state = MutableStates.mutableStateOf(null);
    public final MutableState settings = MutableStates.mutableStateOf(SessionDefaults.INITIAL);
    public Session2 session;

    public final SessionState2 getState() {
        return (SessionState2) this.state.getValue();
    }
}
