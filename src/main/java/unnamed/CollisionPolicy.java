/*
 * Defines two constants, OVERWRITE and RESUME, with no fields or behavior of their own.
 */
package unnamed;

public enum CollisionPolicy {

    OVERWRITE,
    RESUME;
}
