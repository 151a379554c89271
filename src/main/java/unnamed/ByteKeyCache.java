package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

/**
 * The insert adapter of HavenDatabase's known_tls_certs DAO (IdentityRepository builds it with
 * kind 8): stores one pinned certificate; an id of 0 lets SQLite assign the next id.
 */
public final class ByteKeyCache extends EntityInsertAdapter<KnownCertRecord> {
    public final byte kind;

    public ByteKeyCache(byte kind) {
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        return "INSERT OR REPLACE INTO `known_tls_certs` (`id`,`hostname`,`port`,`sha256`,`firstSeen`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    @Override
    protected void bind(SQLiteStatement statement, KnownCertRecord entity) {
        statement.bindLong(1, entity.id);
        statement.bindText(2, entity.hostname);
        statement.bindLong(3, entity.port);
        statement.bindText(4, entity.sha256);
        statement.bindLong(5, entity.firstSeen);
    }
}
