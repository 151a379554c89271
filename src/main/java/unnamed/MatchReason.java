/*
 * Enum of two match reasons, ATTACH_DIFF and UNCLAIMED_VOLUME, with ordinals 0 and 1.
 */
package unnamed;

public enum MatchReason {
   ATTACH_DIFF,
   UNCLAIMED_VOLUME
}
