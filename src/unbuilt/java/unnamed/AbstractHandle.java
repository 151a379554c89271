/*
 * An abstract base that joins the SqliteDatabase and HandleListener interfaces, declaring no
 * members of its own.
 */
package unnamed;

public abstract class AbstractHandle
        implements SqliteDatabase, HandleListener {
}
