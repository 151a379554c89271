package unnamed;

import java.util.LinkedHashMap;

public final class RegistryHolder {
    public final DeadKeyHandler store = new DeadKeyHandler();
    public final LinkedHashMap entries = new LinkedHashMap();
    static {
        DeadKeyResult deadKeyResult = DeadKeyHandler.unaccented;
    }
}
