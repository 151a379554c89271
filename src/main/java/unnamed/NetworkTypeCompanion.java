package unnamed;

/** NetworkType's lookup by its stored id, under the name the tunnel list's rows call it by. */
public final class NetworkTypeCompanion {
    private NetworkTypeCompanion() {
    }

    /** The network whose id is [id]; DEFAULT for a blank or unknown one. */
    public static NetworkType fromString(String id) {
        return NetworkTypeNames.fromKey(id == null ? "" : id);
    }
}
