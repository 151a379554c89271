/*
 * Implementers must supply k0, while M defaults to doing nothing.
 */
package unnamed;

public interface n82 extends br1 {
    default void M() {}

    void k0(t34 scope);
}
