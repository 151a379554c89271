package unnamed;

import java.util.HashMap;

public final class ServiceRegistry implements NamedService {
    public final HashMap entries = new HashMap<>();

    // Registers the service under every name it reports; a registry cannot be added to another one.
    public final void map(NamedService service) {
        if (!(service instanceof ServiceRegistry)) {
            for (String name : service.names()) {
                // A later service reporting the same name replaces the earlier entry, since
                // HashMap.put overwrites.
                this.entries.put(name, service);
            }
            return;
        }
        SignatureKeyDispatcher.throwIllegalArgument();
    }

    @Override
    public final String[] names() {
        // A registry reports no names of its own.
        return new String[0];
    }
}
