package unnamed;

/** The underlay network a stored name stands for; blank, DEFAULT or an unknown name is the system default route. */
public final class NetworkTypeNames {
    private NetworkTypeNames() {
    }

    public static NetworkType fromKey(String key) {
        if (key == null) return NetworkType.DEFAULT;
        String name = key.trim();
        for (NetworkType type : NetworkType.values()) {
            if (type.id.equalsIgnoreCase(name) || type.name().equalsIgnoreCase(name)) return type;
        }
        return NetworkType.DEFAULT;
    }
}
