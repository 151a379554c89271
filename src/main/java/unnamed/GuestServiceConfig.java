package unnamed;

/** The name a recipe's install step uses for the service it hands to GuestServiceManager.upsert. */
public final class GuestServiceConfig extends GuestServiceSpec {
    public GuestServiceConfig(String id, String name, String command, int port, boolean autoStart) {
        super(id, name, command, port, autoStart);
    }
}
