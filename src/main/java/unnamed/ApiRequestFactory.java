package unnamed;

import androidx.sqlite.SQLiteConnection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The mail rule repository's write step (kind 27): stores one rule in mail_rules on the connection
 * the step is handed, replacing a row with the same id.
 */
public final class ApiRequestFactory implements ResultCallback3 {
    public final MailDatabase database;
    public final AccountConfig rule;
    public final byte kind;

    public ApiRequestFactory(MailDatabase database, AccountConfig rule, byte kind) {
        this.database = database;
        this.rule = rule;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        MailAccountDao.writeRule((SQLiteConnection) connection, rule);
        return Unit.INSTANCE;
    }
}
