/*
 * Exposes lowercase mail header names as string constants, so "Content-Type" becomes
 * "content-type" and "Cc" becomes "cc". All of them are computed once, when the class initializes.
 */
package unnamed;

import java.util.Locale;

public abstract class MailHeaders {

        public static final String contentType;
        public static final String date;
        public static final String subject;
        public static final String from;
        public static final String to;
        public static final String cc;

        static {
                Locale locale = Locale.US;
                contentType = "Content-Type".toLowerCase(locale);
                "Content-Transfer-Encoding".toLowerCase(locale);
                "Content-Disposition".toLowerCase(locale);
                "MIME-Version".toLowerCase(locale);
                date = "Date".toLowerCase(locale);
                "Message-ID".toLowerCase(locale);
                subject = "Subject".toLowerCase(locale);
                from = "From".toLowerCase(locale);
                "Sender".toLowerCase(locale);
                to = "To".toLowerCase(locale);
                cc = "Cc".toLowerCase(locale);
                "Bcc".toLowerCase(locale);
                "Reply-To".toLowerCase(locale);
        }
}
