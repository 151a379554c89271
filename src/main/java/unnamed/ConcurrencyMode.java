/*
 * Defines two constants, EXCLUSIVE and PARALLEL, with an empty implicitly private constructor.
 */
package unnamed;

public enum ConcurrencyMode {
    EXCLUSIVE,
    PARALLEL;

    ConcurrencyMode() {
    }
}
