package unnamed;

import androidx.sqlite.SQLiteConnection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The mail rule repository's write step (kind 27): stores one rule in mail_rules on the connection
 * the step is handed, replacing a row with the same id. Kind 23 is the TLS pin store's write: one
 * known_tls_certs row through the DAO's insert adapter.
 */
public final class ApiRequestFactory implements ResultCallback3 {
    public final MailDatabase database;
    public final AccountConfig rule;
    public final byte kind;
    public final IdentityRepository certs;
    public final KnownCertRecord cert;

    public ApiRequestFactory(MailDatabase database, AccountConfig rule, byte kind) {
        this.database = database;
        this.rule = rule;
        this.kind = kind;
        this.certs = null;
        this.cert = null;
    }

    public ApiRequestFactory(IdentityRepository certs, KnownCertRecord cert, byte kind) {
        this.database = null;
        this.rule = null;
        this.kind = kind;
        this.certs = certs;
        this.cert = cert;
    }

    @Override
    public Object invoke(Object connection) {
        if (kind == 23) {
            certs.cache.insert((SQLiteConnection) connection, cert);
        } else {
            MailAccountDao.writeRule((SQLiteConnection) connection, rule);
        }
        return Unit.INSTANCE;
    }
}
