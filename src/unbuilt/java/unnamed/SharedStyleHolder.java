/*
 * Holds one static CompositionKey, built once at class load from a KeyBuilder.
 */
package unnamed;

public abstract class SharedStyleHolder {
    public static final CompositionKey style;

    static {
        KeyBuilder keyBuilder = new KeyBuilder((byte) 26);
        style = new CompositionKey(keyBuilder, (byte) 1);
    }

}
