package unnamed;

/**
 * HavenDatabase's mail_rules DAO as the mail rule repository takes it: the database its steps run on.
 */
public class MailDatabase {
    public final Database context;

    public MailDatabase(Database context) {
        this.context = context;
    }
}
