package unnamed;

import java.util.LinkedHashMap;

public final class RegistryHolder {
    public final DeadKeyHandler store = new DeadKeyHandler();
    public final LinkedHashMap entries = new LinkedHashMap();
    /** The desktop key handler's dead-key state, composing through store. */
    public final DeadKeyState deadKeyHandler = new DeadKeyState(store);
    static {
        DeadKeyResult deadKeyResult = DeadKeyHandler.unaccented;
    }
}
