/*
 * Four outcome constants for a keystore load, named for whether a store was loaded, created,
 * replaced or left unsaved.
 */
package unnamed;

public enum KeystoreLoadResult {
    LOADED,
    CREATED,
    REPLACED_UNREADABLE,
    CREATED_UNSAVED;

    private KeystoreLoadResult() {
    }
}
