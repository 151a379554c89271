/*
 * Enum of two modes, GLOB and REGEX, with ordinals 0 and 1 in that order.
 */
package unnamed;

public enum GlobMode {
   GLOB,
   REGEX
}
