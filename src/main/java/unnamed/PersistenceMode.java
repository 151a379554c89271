/*
 * Lists three persistence choices: persist, keep for the session only, or off.
 */
package unnamed;

public enum PersistenceMode {
    PERSIST,
    SESSION_ONLY,
    OFF
}
