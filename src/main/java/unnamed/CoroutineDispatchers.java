package unnamed;

import kotlinx.coroutines.Dispatchers;

/**
 * HavenDatabase's mail_rule_pending_actions DAO as the mail rule repository takes it: the database its steps run on.
 */
public class CoroutineDispatchers {
    /** kotlinx's Dispatchers.Default under the code's name (the connections screen's actions read it). */
    public static final DispatcherBase DEFAULT = new DispatcherBase(Dispatchers.getDefault());

    public final Database io;

    public final Database database;

    public CoroutineDispatchers(Database io) {
        this.io = io;
        this.database = io;
    }
}
