package unnamed;

import androidx.compose.runtime.MutableState;
import java.util.Collections;
import java.util.List;

/**
 * The remote desktop's cursor choice as the inline controls row (DeviceSettingsContent) reads it:
 * the cursor images the remote side has sent (store.items; the row offers its toggle only while
 * there is one) and whether the cursor is painted into the frame (isEnabled). DrawRemoteBitmap
 * passes its BitmapPainterState here, which extends this through KeyListState.
 */
public class DeviceListState {
    public final Store store = new Store();
    private final MutableState enabled = MutableStates.mutableStateOf(Boolean.FALSE);

    /** A list held in snapshot state, so that a composable reading items recomposes when it changes. */
    public static final class Store {
        public final MutableState items = MutableStates.mutableStateOf(Collections.emptyList());

        void replace(List list) {
            if (!list.equals(items.getValue())) {
                items.setValue(list);
            }
        }
    }

    public boolean isEnabled() {
        return (Boolean) enabled.getValue();
    }

    public void setEnabled(boolean value) {
        enabled.setValue(value);
    }

    /** Flips the choice (the row's cursor toggle). */
    public void toggle() {
        setEnabled(!isEnabled());
    }
}
