/*
 * Two-valued enum marking either a start or an end.
 */
package unnamed;

public enum Boundary {
    START,
    END
}
