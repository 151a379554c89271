/*
 * Holds one shared INSTANCE, and the private constructor prevents any other instances.
 */
package sh.haven.rdp;

public final class UniffiWithHandle {
    public static final UniffiWithHandle INSTANCE = new UniffiWithHandle();

    private UniffiWithHandle() {
    }
}
