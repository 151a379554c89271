/*
 * Coroutine body for one IMAP account, run on a CoroutineScope, whose job is chosen by variant: 0
 * lists the account's selectable folders as MailFolder values, and any other value removes the
 * account's store from ImapAccounts and closes it. invoke builds a fresh instance through create
 * and starts it with Unit, so each call runs on its own copy of store, accountId and variant.
 * Failures from the server calls are caught into Failure values and turned into fallbacks rather
 * than thrown, except for the store lookup, which sits outside any catch.
 */
package unnamed;

import com.sun.mail.imap.IMAPFolder;

import java.util.ArrayList;
import java.util.List;

import javax.mail.Folder;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.Result.Failure;

public final class ImapFolderListing extends ContinuationImpl3 implements Function2 {
    public Object result;
    /**
     * 0 selects folder listing; every other value selects closing, and create turns any such value
     * into 1.
     */
    public final byte variant;
    public final ImapAccounts store;
    public final String accountId;

   public ImapFolderListing(ImapAccounts store, String accountId, Continuation completion, byte variant) {
       super(2, completion);
      this.variant = variant;
      this.store = store;
      this.accountId = accountId;
   }

    @Override
    public final Continuation create(Object result, Continuation completion) {
       byte variant = this.variant;
       String accountId = this.accountId;
       ImapAccounts store = this.store;
       ImapFolderListing listing;
       switch (variant) {
           case 0:
               listing = new ImapFolderListing(store, accountId, completion, (byte) 0);
               listing.result = result;
              break;
          default:
             listing = new ImapFolderListing(store, accountId, completion, (byte)1);
             listing.result = result;
      }

       return listing;
   }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        byte variant = this.variant;
        UnitHolder unit = UnitHolder.INSTANCE;
        CoroutineScope scope = (CoroutineScope) arg1;
        Continuation completion = (Continuation) arg2;
        switch (variant) {
            case 0:
                // Both branches do the same work; the run result, or the suspension marker, goes
                // straight back to the caller.
                return ((ImapFolderListing) create(scope, completion)).invokeSuspend(unit);
            default:
                return ((ImapFolderListing) create(scope, completion)).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        byte variant = this.variant;
        FailureCheck closeResult = null;
        String accountId = this.accountId;
        ImapAccounts store = this.store;
        switch (variant) {
            case 0: {
                AppUtils2.throwIfError(obj);
                // getStore is outside the try below, so a failing lookup propagates instead of
                // yielding an empty list.
                MailStoreHolder holder = store.getStore(accountId);
                Object folderList;
                try {
                    // The pattern "*" asks the server for every folder at every depth under the
                    // default root.
                    Folder[] allFolders = holder.store.getDefaultFolder().list("*");
                    folderList = ByteArrays.toList(allFolders);
                } catch (Throwable e) {
                    folderList = new Failure(e);
                }

                EmptyList empty = EmptyList.INSTANCE;
                // A failed listing becomes an empty list, so the result then holds only the INBOX
                // entry added further down.
                Iterable folders = (List) (folderList instanceof Failure ? empty : folderList);
                ArrayList mailFolders = new ArrayList<>();

                for (Folder folder : (Iterable<Folder>) folders) {
                    Object attributeList;
                    try {
                        IMAPFolder imapFolder;
                        // Attributes come only from IMAPFolder; any other Folder type, a null
                        // attribute array or a failure all end up as an empty list, which leaves
                        // the folder selectable.
                        if (folder instanceof IMAPFolder) {
                            imapFolder = (IMAPFolder) folder;
                        } else {
                            imapFolder = null;
                        }

                        if (imapFolder != null) {
                            String[] attributes = imapFolder.getAttributes();
                            if (attributes != null) {
                                attributeList = ByteArrays.toList(attributes);
                            } else {
                                attributeList = null;
                            }
                        } else {
                            attributeList = null;
                        }
                    } catch (Throwable e) {
                        attributeList = new Failure(e);
                    }

                    if (attributeList instanceof Failure) {
                        attributeList = null;
                    }

                    List attributes = (List) attributeList;
                    if (attributes == null) {
                        attributes = empty;
                    }

                    // Folders flagged \Noselect cannot hold messages and are skipped
                    boolean selectable = true;
                    for (Object attribute : attributes) {
                        if (HexParser.equalsIgnoreCase((String) attribute, "\\Noselect")) {
                            selectable = false;
                            break;
                        }
                    }

                    MailFolder mailFolder;
                    if (selectable) {
                        String fullName = folder.getFullName();
                        String displayName = folder.getName();
                        // A blank short name falls back to the full path, so a folder whose name
                        // is blank is shown by its full name.
                        if (StringUtils.isNullOrBlank(displayName)) {
                            displayName = folder.getFullName();
                        }

                        // The role is derived from the short name and the server attributes
                        // together.
                        MailboxRole role = ImapFolderUtils.folderRole(folder.getName(), attributes);
                        mailFolder = new MailFolder(fullName, displayName, 0, null, null, role, 88);
                    } else {
                        mailFolder = null;
                    }

                    if (mailFolder != null) {
                        mailFolders.add(mailFolder);
                    }
                }

                boolean hasInbox = false;
                for (Object mailFolder : mailFolders) {
                    if (((MailFolder) mailFolder).isInbox()) {
                        hasInbox = true;
                        break;
                    }
                }

                // Guarantees an inbox in the result: when no listed folder reports isInbox, a
                // plain INBOX entry with the INBOX role is appended, and the sort below then
                // places it by role.
                if (!hasInbox) {
                    mailFolders = CollectionOps.plus(mailFolders, ListBuilders.listOf(new MailFolder("INBOX", "INBOX", 0, null, null, MailboxRole.INBOX, 88)));
                }

                // Sorted by role, then by listing order, over IndexedValue wrappers, which are
                // unwrapped below.
                Iterable sorted = CollectionOps.sortedWith(MailFolderOrder.indexed(mailFolders), MailFolderOrder.BY_ROLE_THEN_INDEX);
                // Capacity hint from the sorted iterable's size, or 10 when it reports none.
                ArrayList sortedFolders = new ArrayList<>(CollectionExtensions.sizeOrDefault(sorted, 10));

                for (IndexedValue indexed : (Iterable<IndexedValue>) sorted) {
                   sortedFolders.add((MailFolder) indexed.value);
                }
                return sortedFolders;
            }
            default: {
                AppUtils2.throwIfError(obj);
                // Removing before closing means the account is gone from the map even if close
                // then fails.
                MailStoreHolder holder = (MailStoreHolder) store.accounts.remove(accountId);
                if (holder != null) {
                    Object closeOutcome;
                    try {
                        holder.store.close();
                        closeOutcome = UnitHolder.INSTANCE;
                    } catch (Throwable e) {
                        closeOutcome = new Failure(e);
                    }
                    // Wraps Unit on success or the Failure from close; the method returns null
                    // when no store was registered for accountId.
                    closeResult = new FailureCheck(closeOutcome);
                }

                return closeResult;
            }
        }
    }
}
