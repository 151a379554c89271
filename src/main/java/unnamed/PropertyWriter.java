package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.state.ToggleableState;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import kotlin.reflect.KProperty;

/**
 * Compose's semantics setters (androidx.compose.ui.semantics.SemanticsPropertiesKt) under the
 * names the app calls them by. role and liveRegion take value classes whose JVM setters
 * (setRole-kuIjeqM, setLiveRegion-hR3wRGc) Java cannot name, so they are reached by reflection.
 */
public final class PropertyWriter {
    /** Compose's own delegated semantics properties ($$delegatedProperties). */
    public static final KProperty[] properties = (KProperty[]) staticField("$$delegatedProperties");
    public static final KProperty[] keys = properties;
    public static final KProperty[] argumentKeys = properties;

    private PropertyWriter() {}

    /** contentDescription = value. */
    public static void writeValue(String value, SemanticsPropertyReceiver receiver) {
        SemanticsPropertiesKt.setContentDescription(receiver, value);
    }

    /** contentDescription = value. */
    public static void write(String value, SemanticsPropertyReceiver receiver) {
        SemanticsPropertiesKt.setContentDescription(receiver, value);
    }

    /** contentDescription = value. */
    public static void setContentDescription(String value, SemanticsPropertyReceiver receiver) {
        SemanticsPropertiesKt.setContentDescription(receiver, value);
    }

    /** paneTitle = value. */
    public static void writeKey(String value, SemanticsPropertyReceiver receiver) {
        SemanticsPropertiesKt.setPaneTitle(receiver, value);
    }

    /** role = Role(role) (5 is Role.Image). */
    public static void writeFooter(SemanticsPropertyReceiver receiver, int role) {
        callIntSetter("setRole-kuIjeqM", receiver, role);
    }

    /** role = Role(role) (0 is Role.Button). */
    public static void setRole(SemanticsPropertyReceiver receiver, int role) {
        callIntSetter("setRole-kuIjeqM", receiver, role);
    }

    /** role = Role(role) (0 is Role.Button, 6 Role.DropdownList). */
    public static void setFlag(SemanticsPropertyReceiver receiver, int role) {
        callIntSetter("setRole-kuIjeqM", receiver, role);
    }

    /** toggleableState = the same state. */
    public static void setCheckedState(SemanticsPropertyReceiver receiver, TriState state) {
        SemanticsPropertiesKt.setToggleableState(receiver, ToggleableState.valueOf(state.name()));
    }

    /** liveRegion = LiveRegionMode(mode) (1 is Assertive). */
    public static void writeHeader(SemanticsPropertyReceiver receiver, int mode) {
        callIntSetter("setLiveRegion-hR3wRGc", receiver, mode);
    }

    private static void callIntSetter(String name, SemanticsPropertyReceiver receiver, int value) {
        try {
            Method setter = SemanticsPropertiesKt.class.getMethod(name, SemanticsPropertyReceiver.class, int.class);
            setter.invoke(null, receiver, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(name, e);
        }
    }

    private static Object staticField(String name) {
        try {
            Field field = SemanticsPropertiesKt.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(name, e);
        }
    }
}
