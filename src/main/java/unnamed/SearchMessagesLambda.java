/*
 * Coroutine body that runs a JavaMail search on one IMAP folder of an account and returns message
 * summaries. create binds a copy of the captured query, client, account, folder and limit to a
 * scope, and invoke runs create and then invokeSuspend. invokeSuspend turns the query into one
 * SearchTerm, opens the folder read-only, searches, keeps at most maxMessages hits from the end of
 * the results, prefetches their headers, maps each to a summary and sorts them. The body has no
 * suspension point and finishes in one call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.mail.FetchProfile;
import javax.mail.Flags;
import javax.mail.Folder;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.UIDFolder;
import javax.mail.search.AndTerm;
import javax.mail.search.BodyTerm;
import javax.mail.search.FlagTerm;
import javax.mail.search.FromStringTerm;
import javax.mail.search.ReceivedDateTerm;
import javax.mail.search.RecipientStringTerm;
import javax.mail.search.SearchTerm;
import javax.mail.search.SubjectTerm;
import kotlin.collections.ArraysKt;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class SearchMessagesLambda extends ContinuationImpl3 implements Function2 {
    /**
     * Set only by create; holds the CoroutineScope the block runs in.
     */
    public Object scope;
    public final String accountId;
    public final ImapAccounts client;
    public final String folderName;
    public final int maxMessages;
    public final MailSearchQuery query;

    public SearchMessagesLambda(MailSearchQuery searchQuery, ImapAccounts imapAccounts, String accountId, String folderName, int maxMessages, Continuation continuation) {
        super(2, continuation);
        this.query = searchQuery;
        this.client = imapAccounts;
        this.accountId = accountId;
        this.folderName = folderName;
        this.maxMessages = maxMessages;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SearchMessagesLambda lambda = new SearchMessagesLambda(this.query, this.client, this.accountId, this.folderName, this.maxMessages, continuation);
        lambda.scope = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SearchMessagesLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            SearchTerm andTerm;
            final String errorMessage;
            Flags.Flag flag;
            CoroutineScope coroutineScope = (CoroutineScope) this.scope;
            ResultKt.throwOnFailure(obj);
            MailSearchQuery searchQuery = this.query;
            // An empty query yields no term, so the method returns an empty list without
            // contacting the server.
            if (searchQuery.isEmpty()) {
                andTerm = null;
            } else {
                // Each criterion that is set adds one term, and all of them must match.
                ArrayList arrayList = new ArrayList();
                String from = searchQuery.from;
                if (from != null) {
                    arrayList.add(new FromStringTerm(from));
                }
                final String recipient = searchQuery.to;
                if (recipient != null) {
                    // Matches the TO recipients only, not CC or BCC.
                    arrayList.add(new RecipientStringTerm(Message.RecipientType.TO, recipient));
                }
                final String subject = searchQuery.subject;
                if (subject != null) {
                    arrayList.add(new SubjectTerm(subject));
                }
                final String bodyText = searchQuery.body;
                if (bodyText != null) {
                    arrayList.add(new BodyTerm(bodyText));
                }
                boolean unreadOnly = searchQuery.unreadOnly;
                if (unreadOnly) {
                    flag = Flags.Flag.SEEN;
                    // FlagTerm with false matches messages that lack the Seen flag, that is,
                    // unread ones.
                    arrayList.add(new FlagTerm(new Flags(flag), false));
                }
                // seconds since epoch; 6 = on or after, 1 = on or before
                Number since = searchQuery.since;
                if (since != null) {
                    // Date takes milliseconds, so seconds are scaled by 1000; since =
                    // 1,700,000,000 becomes 1,700,000,000,000 ms.
                    arrayList.add(new ReceivedDateTerm(6, new Date(since.longValue() * 1000)));
                }
                Number before = searchQuery.before;
                if (before != null) {
                    arrayList.add(new ReceivedDateTerm(1, new Date(before.longValue() * 1000)));
                }
                // A lone term is used directly instead of being wrapped in an AndTerm.
                if (arrayList.size() == 1) {
                    andTerm = (SearchTerm) arrayList.get(0);
                } else {
                    final Object[] array = arrayList.toArray(new SearchTerm[0]);
                    andTerm = new AndTerm((SearchTerm[]) array);
                }
            }
            if (andTerm == null) {
                return EmptyList.INSTANCE;
            }
            MailStoreHolder mailStore = this.client.storeFor(this.accountId);
            String folderName = this.folderName;
            // The folder name "0" is treated as an alias for INBOX.
            if (folderName.equals("0")) {
                folderName = "INBOX";
            }
            Folder folder = mailStore.store.getFolder(folderName);
            // Mode 1 is Folder.READ_ONLY, so the search does not change flags on the server.
            folder.open(1);
            try {
                Message[] messages = folder.search(andTerm);
                messages.getClass();

                if (messages.length == 0) {
                    return EmptyList.INSTANCE;
                } else {
                    int length = messages.length;
                    int limit = this.maxMessages;
                    // Only the last limit hits are kept. With 250 hits and a limit of 100, the
                    // copied range is 150 to 250, exclusive at the top.
                    if (length > limit) {
                        messages = (Message[]) ArraysKt.copyOfRange(messages, messages.length - limit, messages.length);
                    }
                    FetchProfile fetchProfile = new FetchProfile();

                    // Envelope, flags and UID are prefetched in one batch, so toSummary does not
                    // need a server round trip per message.
                    fetchProfile.add(FetchProfile.Item.ENVELOPE);
                    fetchProfile.add(FetchProfile.Item.FLAGS);
                    fetchProfile.add(UIDFolder.FetchProfileItem.UID);
                    folder.fetch(messages, fetchProfile);
                    // The cast requires the open folder to implement UIDFolder; otherwise it
                    // throws ClassCastException.
                    UIDFolder uidFolder = (UIDFolder) folder;
                    List summaries = new ArrayList(messages.length);

                    int length2 = messages.length;
                    for (int i = 0; i < length2; i++) {
                        Message message = messages[i];
                        message.getClass();
                        summaries.add(ImapAccounts.toSummary(message, uidFolder, folderName));
                    }
                    return CollectionsKt.sortedWith(summaries, new NodeComparator((byte) 25));
                }
            } catch (MessagingException ex) {
                errorMessage = ex.getMessage();

                // A MessagingException is rethrown as MailOperationException, with a fixed text
                // when it has no message.
                throw new MailOperationException(errorMessage != null ? errorMessage : "IMAP search failed");
            } finally {
                try {
                    // Passing false closes without expunging. Errors from close are swallowed so
                    // they cannot replace the result or the exception already in flight.
                    folder.close(false);
                } catch (Throwable unused) {
                }
            }
        } catch (Throwable thrown) {
            // Every throwable, checked or not, is rethrown as is; sneakyThrow never returns.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
