/*
 * Pairs a javax.mail Store with a MailSettings value, both fixed when the holder is built.
 */
package unnamed;

import javax.mail.Session;
import javax.mail.Store;

public final class MailStoreHolder {
    public final Store store;
    public final MailSettings settings;

    public MailStoreHolder(Store store, Session session, MailSettings mailSettings) {
        this.store = store;
        this.settings = mailSettings;
    }
}
