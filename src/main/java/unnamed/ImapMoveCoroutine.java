/*
 * Moves one IMAP message to another folder of an account's mail store, as the body of a coroutine.
 * invokeSuspend gets the store for accountId and splits messageRef into a source folder name and a
 * UID. It checks that the destination exists, opens the source read-write and asks the server to
 * move the message by UID. If that answer is anything but Boolean true, it copies the message and
 * flags the original deleted instead. The source folder is always closed with expunge. Mail errors
 * come out as MailOperationException.
 */
package unnamed;

import com.sun.mail.imap.IMAPFolder;

import javax.mail.Flags;
import javax.mail.Folder;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Store;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ImapMoveCoroutine extends ContinuationImpl3 implements Function2 {
    public final ImapAccounts storeProvider;
    public final String accountId;
    public final String messageRef;
    public final String destinationFolder;

    public Object result;

    public ImapMoveCoroutine(ImapAccounts storeProvider, String accountId, String messageRef, String destinationFolder, Continuation continuation) {
        super(2, continuation);
        this.storeProvider = storeProvider;
        this.accountId = accountId;
        this.messageRef = messageRef;
        this.destinationFolder = destinationFolder;
    }

    /**
     * Builds a fresh instance with the same account, reference and folder. It keeps the passed
     * scope in result, which invokeSuspend reads back.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Object obj2 = this.messageRef;
        Object obj3 = this.destinationFolder;
        ImapMoveCoroutine imapMoveCoroutine = new ImapMoveCoroutine(this.storeProvider, this.accountId, (String) obj2, (String) obj3, continuation);
        imapMoveCoroutine.result = obj;
        return imapMoveCoroutine;
    }

    /**
     * Runs the body at once on a new instance and returns the Unit holder, not invokeSuspend's own
     * return value.
     */
    @Override
    public final Object invoke(Object o, Object o2) {
        ImapMoveCoroutine imapMoveCoroutine = (ImapMoveCoroutine) create((CoroutineScope) o, (Continuation) o2);

        UnitHolder unit = UnitHolder.INSTANCE;
        imapMoveCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        try {
            boolean z;
            Boolean booleanValue;
            Object obj = this.result;
            CoroutineScope coroutineScope4 = (CoroutineScope) obj;
            AppUtils2.throwIfError(object);
            MailStoreHolder mailStoreHolder = this.storeProvider.storeFor(this.accountId);
            // The pair's first part is the source folder name and its second part is the numeric
            // UID.
            Pair2 token = ImapFolderUtils.parseMessageId(this.messageRef);
            String str = (String) token.first;
            long longValue = ((Number) token.second).longValue();
            String folderName = this.destinationFolder;
            // getClass throws NullPointerException on a null destination before any store access.
            folderName.getClass();
            // A destination of "0" is mapped to the IMAP name INBOX.
            if (folderName.equals("0")) {
                folderName = "INBOX";
            }
            Store store = mailStoreHolder.store;
            Folder destFolder = store.getFolder(folderName);
            if (!destFolder.exists()) {
                throw new MailOperationException("Destination folder not found: " + folderName);
            }
            Folder sourceFolder = store.getFolder(str);
            // Mode 2 is Folder.READ_WRITE. Setting the DELETED flag and expunging on close both
            // need it.
            sourceFolder.open(2);
            try {
                IMAPFolder imapFolder = (IMAPFolder) sourceFolder;
                Object uidMove = imapFolder.doCommand(new UidMoveCommand(longValue, folderName));
                if (uidMove instanceof Boolean) {
                    booleanValue = (Boolean) uidMove;
                } else {
                    booleanValue = null;
                }
                // z is true when doCommand returned null, a non-Boolean or false. For example,
                // Boolean.TRUE gives z = false, so no fallback copy happens.
                z = booleanValue == null ? true : !booleanValue.booleanValue();
                if (z) {
                    // server could not move by UID: copy and flag the original as deleted
                    Message message = imapFolder.getMessageByUID(longValue);
                    if (message == null) {
                        throw new MailOperationException("Message " + longValue + " not found in " + str);
                    }
                    imapFolder.copyMessages(new Message[]{message}, destFolder);
                    message.setFlag(Flags.Flag.DELETED, true);
                }
            } catch (MessagingException e) {

                // A MessagingException may carry no message, so a fixed text takes its place.
                throw new MailOperationException(e.getMessage() != null ? e.getMessage() : "IMAP move failed");
            } finally {

                    try {
                        // close(true) expunges, which removes an original flagged DELETED by the
                        // fallback. Errors from closing are swallowed, so they cannot replace the
                        // result or an exception already thrown.
                        sourceFolder.close(true);
                    } catch (Throwable ignored) {

                    }

            }
            return UnitHolder.INSTANCE;
        } catch (Throwable undeclared) {
            // Passes any throwable on unchanged, checked ones included, without wrapping it.
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Because T is erased, the cast does nothing at run time, so a checked throwable leaves a
     * method that declares none. The RuntimeException return type lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
