package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.sqlite.SQLiteConnection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionBase;

/**
 * The mail rule repository's write step (kind 27): stores one rule in mail_rules on the connection
 * the step is handed, replacing a row with the same id. Kind 23 is the TLS pin store's write: one
 * known_tls_certs row through the DAO's insert adapter. Kind 10 takes one output line of a guest
 * service and keeps it in the manager's buffer for that service (the last 50 lines). Kind 14 is the
 * Files page's swipe direction check (PageContentLambda case 4, over the collected open folder): a
 * swipe to the right inside a folder other than "/" opens its parent and takes the swipe (true);
 * any other swipe is left to the pager (false).
 */
public final class ApiRequestFactory implements ResultCallback3, ValueProducer, FunctionBase {
    public final MailDatabase database;
    public final AccountConfig rule;
    public final byte kind;
    public final IdentityRepository certs;
    public final KnownCertRecord cert;
    public final GuestServiceManager manager;
    public final String serviceId;
    public final SftpViewModel sftp;
    public final MutableState folder;

    public ApiRequestFactory(MailDatabase database, AccountConfig rule, byte kind) {
        this.database = database;
        this.rule = rule;
        this.kind = kind;
        this.certs = null;
        this.cert = null;
        this.manager = null;
        this.serviceId = null;
        this.sftp = null;
        this.folder = null;
    }

    public ApiRequestFactory(IdentityRepository certs, KnownCertRecord cert, byte kind) {
        this.database = null;
        this.rule = null;
        this.kind = kind;
        this.certs = certs;
        this.cert = cert;
        this.manager = null;
        this.serviceId = null;
        this.sftp = null;
        this.folder = null;
    }

    public ApiRequestFactory(GuestServiceManager manager, String serviceId, byte kind) {
        this.database = null;
        this.rule = null;
        this.kind = kind;
        this.certs = null;
        this.cert = null;
        this.manager = manager;
        this.serviceId = serviceId;
        this.sftp = null;
        this.folder = null;
    }

    public ApiRequestFactory(SftpViewModel sftp, MutableState folder, byte kind) {
        this.database = null;
        this.rule = null;
        this.kind = kind;
        this.certs = null;
        this.cert = null;
        this.manager = null;
        this.serviceId = null;
        this.sftp = sftp;
        this.folder = folder;
    }

    @Override
    public Object invoke(Object connection) {
        if (kind == 14) {
            String path = (String) folder.getValue();
            if (!Boolean.TRUE.equals(connection) || path == null || path.equals("/")) {
                return Boolean.FALSE;
            }
            String trimmed = path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
            int slash = trimmed.lastIndexOf('/');
            sftp.navigateTo(slash <= 0 ? "/" : trimmed.substring(0, slash));
            return Boolean.TRUE;
        }
        if (kind == 10) {
            synchronized (manager.outputBuffers) {
                LineQueue buffer = manager.outputBuffers.get(serviceId);
                if (buffer == null) {
                    buffer = new LineQueue();
                    manager.outputBuffers.put(serviceId, buffer);
                }
                buffer.addLast((String) connection);
                if (buffer.size() > 50) {
                    buffer.removeFirst();
                }
            }
        } else if (kind == 23) {
            certs.cache.insert((SQLiteConnection) connection, cert);
        } else {
            MailAccountDao.writeRule((SQLiteConnection) connection, rule);
        }
        return Unit.INSTANCE;
    }

    /** Each kind takes one argument (Kotlin's arity check would read a Function0 first). */
    @Override
    public int getArity() {
        return 1;
    }

    /** Without an argument (kind 14: no direction), the swipe is not taken. */
    @Override
    public Object produce() {
        return invoke(null);
    }

    @Override
    public Object invoke() {
        return produce();
    }
}
