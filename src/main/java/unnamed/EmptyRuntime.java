/*
 * Holds one shared ResultBase2 instance in INSTANCE; the class declares no fields.
 */
package unnamed;

public final class EmptyRuntime extends ResultBase2 {

    public static final EmptyRuntime INSTANCE = new EmptyRuntime();
}
