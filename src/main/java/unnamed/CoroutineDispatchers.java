package unnamed;

/**
 * HavenDatabase's mail_rule_pending_actions DAO as the mail rule repository takes it: the database its steps run on.
 */
public class CoroutineDispatchers {
    public final Database io;

    public final Database database;

    public CoroutineDispatchers(Database io) {
        this.io = io;
        this.database = io;
    }
}
