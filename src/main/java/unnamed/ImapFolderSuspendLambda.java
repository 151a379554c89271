/*
 * Runs one of three blocking IMAP operations as a coroutine body, chosen by kind: deleting a
 * folder (0), reading a folder's UID state (1), or fetching one message's raw bytes (2). For kind
 * 2, folderName carries a combined message id. invoke builds a fresh copy through create, which
 * carries over the account, the folder text and the kind and stores the coroutine scope, then runs
 * invokeSuspend on that copy. Each operation gets its store from storeProvider by accountId, works
 * on a JavaMail Folder, and turns MessagingException into ImapException. Anything thrown leaves
 * through sneakyThrow without wrapping.
 */
package unnamed;

import com.sun.mail.imap.IMAPFolder;

import java.io.ByteArrayOutputStream;
import java.util.List;

import javax.mail.Folder;
import javax.mail.MessagingException;
import javax.mail.Part;
import javax.mail.UIDFolder;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.Result.Failure;

/**
 * Acts as both the suspend lambda and its own continuation; the arity of 2 passed to
 * ContinuationImpl3 matches the scope and continuation that invoke receives.
 */
public final class ImapFolderSuspendLambda extends ContinuationImpl3 implements Function2 {
    public final ImapAccounts storeProvider;
    public final String accountId;
    public final String folderName;
    /**
     * Selects the operation: 0 deletes, 1 reads UID state, and any other value fetches a message;
     * create carries it into each copy.
     */
    public final byte kind;


    @Override
    public Object invoke(Object obj, Object obj2) {
        final byte b = kind;
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        CoroutineScope coroutineScope2 = (CoroutineScope)obj;
        Continuation continuation = (Continuation)obj2;
        switch (b) {
            // Kind 0 discards whatever invokeSuspend yields and returns Unit; the other kinds
            // return its result, an ImapUidState or a byte array.
            case 0:
                ((ImapFolderSuspendLambda)create(coroutineScope2, continuation)).invokeSuspend(unitHolder);
                return unitHolder;
            case 1:
                return ((ImapFolderSuspendLambda)create(coroutineScope2, continuation)).invokeSuspend(unitHolder);
            default:
                return ((ImapFolderSuspendLambda)create(coroutineScope2, continuation)).invokeSuspend(unitHolder);
        }
    }

    /**
     * Set only by create on the new copy; invokeSuspend casts it back to CoroutineScope.
     */
    public Object scope;


    public ImapFolderSuspendLambda(ImapAccounts storeProvider, String accountId, String folderName, Continuation continuation, byte kind) {
        super(2, continuation);

        this.kind = kind;
        this.storeProvider = storeProvider;
        this.accountId = accountId;
        this.folderName = folderName;
    }


    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ImapFolderSuspendLambda imapFolderSuspendLambda0;
        byte b = this.kind;
        ImapAccounts storeProvider = this.storeProvider;
        String s = this.folderName;
        // Every branch builds the same copy except for the kind byte, so kinds above 2 collapse to
        // 2 here; for example, kind 7 becomes 2, which invokeSuspend handles through the same
        // default branch.
        switch(b) {
            case 0: {
                imapFolderSuspendLambda0 = new ImapFolderSuspendLambda(storeProvider, this.accountId, s, continuation, (byte)0);
                imapFolderSuspendLambda0.scope = obj;
                return imapFolderSuspendLambda0;
            }
            case 1: {
                imapFolderSuspendLambda0 = new ImapFolderSuspendLambda(storeProvider, this.accountId, s, continuation, (byte)1);
                imapFolderSuspendLambda0.scope = obj;
                return imapFolderSuspendLambda0;
            }
            default: {
                imapFolderSuspendLambda0 = new ImapFolderSuspendLambda(storeProvider, this.accountId, s, continuation, (byte)2);
                imapFolderSuspendLambda0.scope = obj;
                return imapFolderSuspendLambda0;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            byte b = this.kind;
            ImapAccounts storeProvider = this.storeProvider;
            String folderName = this.folderName;
            Object obj1 = null;
            CoroutineScope coroutineScope2 = (CoroutineScope)this.scope;
            switch(b) {
                case 0: {
                    // The resume value goes through AppUtils2.throwIfError before any server work
                    // starts.
                    AppUtils2.throwIfError(obj);
                    MailStoreHolder mailStoreHolder = storeProvider.storeFor(this.accountId);
                    // A folder id of "0" is treated as the inbox, so both "0" and any casing of
                    // "INBOX" are refused by the next check.
                    if(folderName.equals("0")) {
                        folderName = "INBOX";
                    }
                    if(folderName.equalsIgnoreCase("INBOX")) {
                        throw new ImapException("Refusing to delete INBOX");
                    }
                    Folder folder0 = mailStoreHolder.store.getFolder(folderName);
                    try {
                        if(!folder0.exists()) {
                            throw new ImapException("Folder not found: " + folderName);
                        }
                        Object obj2 = null;
                        // Reading the attributes is best-effort: a Throwable becomes a Failure,
                        // and a Failure, a non-IMAP folder or null attributes all end as an empty
                        // list, so the role check still runs on the name alone.
                        try {
                            IMAPFolder iMAPFolder = folder0 instanceof IMAPFolder ? ((IMAPFolder)folder0) : null;
                            if(iMAPFolder != null) {
                                String[] attributes = iMAPFolder.getAttributes();
                                if(attributes != null) {
                                    obj2 = ByteArrays.asList(attributes);
                                }
                                obj1 = obj2;
                            }
                        }
                        catch(Throwable throwable0) {
                            obj1 = new Failure(throwable0);
                        }
                        List list0 = (List)(obj1 instanceof Failure ? null : obj1);
                        if(list0 == null) {
                            list0 = EmptyList.INSTANCE;
                        }
                        String folderName2 = folder0.getName();
                        folderName2.getClass();
                        // Any role other than MailboxRole.NONE, derived from the folder's own name
                        // and its attributes, blocks the deletion.
                        if(ImapFolderUtils.folderRole(folderName2, list0) != MailboxRole.NONE) {
                            throw new ImapException("Refusing to delete the system folder: " + folderName);
                        }
                        // An open folder is first closed without expunging; a failure to close is
                        // ignored, so deletion is still attempted.
                        if(folder0.isOpen()) {
                            try {
                                folder0.close(false);
                            }
                            catch(Throwable ignored) {
                            }
                        }
                        // delete(true) also removes subfolders, and a false return from the server
                        // becomes an ImapException that names the folder.
                        if(!folder0.delete(true)) {
                            throw new ImapException("Server refused to delete folder: " + folderName);
                        }
                        return UnitHolder.INSTANCE;
                    }
                    catch(MessagingException messagingException0) {
                        // JavaMail failures keep their own message, or fall back to a fixed text
                        // when that message is null.
                        throw new ImapException((messagingException0.getMessage() == null ? "IMAP delete-folder failed" : messagingException0.getMessage()));
                    }
                }
                case 1: {
                    AppUtils2.throwIfError(obj);
                    Folder folder = storeProvider.storeFor(this.accountId).store.getFolder(folderName);
                    // Mode 1 is JavaMail's Folder.READ_ONLY. The folder is opened before the try,
                    // so the finally only runs for a folder that did open.
                    folder.open(1);
                    try {
                        // The last UID is the UID of the message with the highest sequence number;
                        // for example, a folder of 12 messages reports the UID of message 12, and
                        // an empty folder leaves it at 0.
                        long v = 0L;
                        int v1 = folder.getMessageCount();
                        if(v1 > 0) {
                            v = ((UIDFolder)folder).getUID(folder.getMessage(v1));
                        }
                        IMAPFolder iMAPFolder1 = folder instanceof IMAPFolder ? ((IMAPFolder)folder) : null;
                        // A non-positive UIDNEXT is reported as unknown.
                        Long uidNext = null;
                        if(iMAPFolder1 != null) {
                            uidNext = Long.valueOf(iMAPFolder1.getUIDNext());
                            if(uidNext.longValue() <= 0L) {
                                uidNext = null;
                            }
                        }
                        // Passes UIDVALIDITY, then UIDNEXT (or null), then the last UID, in that
                        // order.
                        return new ImapUidState(((UIDFolder)folder).getUIDValidity(), uidNext, v);
                    }
                    catch(MessagingException messagingException) {
                        throw new ImapException((messagingException.getMessage() == null ? "IMAP UID-state read failed" : messagingException.getMessage()));
                    }
                    finally {
                        // Closes without expunging; close errors are swallowed so they cannot
                        // replace the result or the exception already in flight.
                        try {
                            folder.close(false);
                        }
                        catch(Throwable ignored) {
                        }
                    }
                }
                default: {
                    AppUtils2.throwIfError(obj);
                    MailStoreHolder mailStoreHolder1 = storeProvider.storeFor(this.accountId);
                    // parseMessageId splits the combined id into the folder name (first) and the
                    // message UID (second).
                    Pair2 pair = ImapFolderUtils.parseMessageId(folderName);
                    String folder1 = (String)pair.first;
                    long v2 = ((Number)pair.second).longValue();
                    Folder folder2 = mailStoreHolder1.store.getFolder(folder1);
                    folder2.open(1);
                    try {
                        // The lookup is by UID, not by sequence number; null means the folder
                        // holds no message with that UID.
                        Part message = ((UIDFolder)folder2).getMessageByUID(v2);
                        if(message == null) {
                            throw new ImapException("Message " + v2 + " not found in " + folder1);
                        }
                        ByteArrayOutputStream byteArrayOutputStream0 = new ByteArrayOutputStream();
                        // writeTo streams the whole message, headers and body, into memory, and
                        // the collected bytes are returned.
                        message.writeTo(byteArrayOutputStream0);
                        return byteArrayOutputStream0.toByteArray();
                    }
                    catch(MessagingException messagingException1) {
                        throw new ImapException((messagingException1.getMessage() == null ? "IMAP fetch failed" : messagingException1.getMessage()));
                    }
                    finally {
                        try {
                            folder2.close(false);
                        }
                        catch(Throwable ignored) {
                        }
                    }
                }
            }
        } catch (Throwable thrown) {
            // Any failure, including ImapException and checked mail or I/O errors, is rethrown as
            // it is.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked mail and I/O exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
