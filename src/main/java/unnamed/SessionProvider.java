/*
 * A source of sessions of one kind that can be closed by id. By default it reports no kind, an
 * empty list and a count of zero.
 */
package unnamed;

import java.util.List;

public interface SessionProvider {
    default String getKind() {
        return null;
    }

    void close(String sessionId);

    /**
     * Always throws: NullPointerException for a null id, otherwise IllegalStateException naming
     * the kind and the id; detail is not used.
     */
    default void checkSession(String sessionId, String detail) {
        sessionId.getClass();
        throw new IllegalStateException(StringJoin.concatFour("No ", getKind(), " session: ", sessionId));
    }

    ConnectionType getSession();

    default List listSessions() {
        return EmptyCollections.LIST;
    }

    default int sessionCount() {
        return 0;
    }
}
