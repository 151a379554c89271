/*
 * Abstract base joining the SqliteDatabase and SessionCallbacks interfaces, with no members of its
 * own.
 */
package unnamed;

public abstract class AbstractSessionBase implements SqliteDatabase, SessionCallbacks {
}
