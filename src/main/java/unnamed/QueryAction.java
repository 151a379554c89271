package unnamed;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

/**
 * The mail rule repository's read step on the mail_rules table: every rule in rule order, read on
 * the connection the step is handed. Kind 4 is the one-shot read, kind 6 the query behind the
 * rules flow; both read the same rows.
 */
public final class QueryAction implements Function1 {
    public final byte kind;

    public QueryAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        return MailAccountDao.allRules((SQLiteConnection) connection);
    }
}
