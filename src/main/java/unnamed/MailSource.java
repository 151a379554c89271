package unnamed;

/** Where the mail screens' sessions come from (MailSessionManager). */
public interface MailSource {
}
