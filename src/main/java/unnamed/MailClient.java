package unnamed;

/**
 * HavenDatabase's mail_watermarks DAO as the mail rule repository takes it: the database its steps run on.
 */
public class MailClient {
    public final Database context;

    public MailClient(Database context) {
        this.context = context;
    }
}
