/*
 * Network types, each pairing an id string with the label shown for it, plus one shared Companion
 * instance.
 */
package unnamed;

public enum NetworkType {
    DEFAULT("", "Default"),
    WIFI("WIFI", "Wi-Fi"),
    CELLULAR("CELLULAR", "Cellular"),
    ETHERNET("ETHERNET", "Ethernet");

    public static final q28 Companion = new q28((byte) 17);
    public final String id;
    public final String label;

    NetworkType(String name, String str) {
        this.id = name;
        this.label = str;
    }
}
