/*
 * Four-valued enum of ways to settle a conflict: resume, overwrite, skip or rename.
 */
package unnamed;

public enum ConflictPolicy {
    RESUME,
    OVERWRITE,
    SKIP,
    RENAME
}
