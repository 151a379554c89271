/*
 * Builds a message from an OutgoingMail request for one IMAP account and appends it to that
 * account's drafts folder, returning the folder's full name. invokeSuspend opens the account's
 * store through ImapAccounts and looks up reply references only when the request replies to
 * another message. It then builds the message from the session, settings and references. Next it
 * lists the folders under the store's default folder and picks the first whose IMAP attributes
 * match \Drafts, else one named drafts or draft. invoke makes a fresh instance bound to the given
 * scope and runs its body at once.
 */
package unnamed;

import com.sun.mail.imap.IMAPFolder;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.mail.Flags;
import javax.mail.Folder;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Store;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Result.Failure;

public final class AppendDraftMessage extends ContinuationImpl3 implements Function2 {
   public final ImapAccounts provider;
   public final String accountName;
   public final OutgoingMail request;
   /**
    * Set by create to the value passed to invoke; invokeSuspend only casts it to CoroutineScope.
    */
   public Object scope;

   public AppendDraftMessage(ImapAccounts provider, String accountName, OutgoingMail request, Continuation completion) {
      super(2, completion);
      this.provider = provider;
      this.accountName = accountName;
      this.request = request;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      AppendDraftMessage lambda = new AppendDraftMessage(this.provider, this.accountName, this.request, completion);
      lambda.scope = value;
      return lambda;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // Each call runs on a new instance, so the constructor fields are shared but scope belongs
      // to this call; passing Unit starts the body from its first step.
      return ((AppendDraftMessage)this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(UnitHolder.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         CoroutineScope coroutineScope = (CoroutineScope)this.scope;
         // Rethrows if the resumed value carries a failure, before any network work starts.
         AppUtils2.throwIfError(result);
         MailStoreHolder wh = this.provider.openStore(this.accountName);
         MailSettings settings = wh.settings;
         // A new Session on every call, built from the account's settings turned into Properties.
         Session session = Session.getInstance(ImapAccounts.toProperties(settings));
         OutgoingMail request = this.request;
         String replyTo = request.inReplyToMessageId;
         Folder draftsFolder = null;
         Pair2 references;
         // Only replies look up references; for a new draft the reference id stays null and the
         // list becomes empty.
         if (replyTo != null) {
            references = ImapAccounts.findReplyReferences(wh, replyTo);
         } else {
            references = null;
         }

         String referenceId = references != null ? (String)references.first : null;
         EmptyList emptyList = EmptyList.INSTANCE;
         Object fallback = emptyList;
         List referenceList;
         // The list falls back to empty both when there are no references and when the pair
         // carries a null list, so buildMessage never gets null for it.
         if (references == null || (referenceList = (List)references.second) == null) {
            referenceList = emptyList;
         }

         Message msg = ImapAccounts.buildMessage(session, settings, request, referenceId, referenceList);
         Store store = wh.store;
         Object listed;
         try {
            // The "*" pattern lists folders at every depth of the hierarchy, not just the top
            // level.
            Folder[] allFolders = store.getDefaultFolder().list("*");
            listed = ArrayUtils.toList(allFolders);
         } catch (Throwable e) {
            // A listing error is kept instead of thrown and is then treated as an empty folder
            // list, which ends in the "No Drafts folder" error below.
            listed = new Failure(e);
         }

         Iterable folders = (List)(!(listed instanceof Failure) ? listed : fallback);
         Iterator iterator = folders.iterator();
         Object candidate;
         Object isDrafts;
         // first look for a folder flagged with the \Drafts attribute
         do {
            if (!iterator.hasNext()) {
               candidate = null;
               break;
            }

            candidate = iterator.next();
            Folder folder = (Folder)candidate;
            // Any error while reading one folder's attributes counts as not-drafts, so one bad
            // folder does not stop the search.
            try {
               IMAPFolder imapFolder;
               // Folders that are not IMAPFolder have no attributes to check and never match in
               // this first pass.
               if (folder instanceof IMAPFolder) {
                  imapFolder = (IMAPFolder)folder;
               } else {
                  imapFolder = null;
               }

               boolean hasDraftsAttribute;
               check: {
                  if (imapFolder != null) {
                     String[] attributes = imapFolder.getAttributes();
                     if (attributes != null) {
                        for (String attr : attributes) {
                           if (HexParser.matches(attr, "\\Drafts")) {
                              hasDraftsAttribute = true;
                              break check;
                           }
                        }
                     }
                  }

                  hasDraftsAttribute = false;
               }

               isDrafts = hasDraftsAttribute;
            } catch (Throwable e) {
               isDrafts = new Failure(e);
            }

            if (isDrafts instanceof Failure) {
               isDrafts = Boolean.FALSE;
            }
         } while (!(Boolean)isDrafts);

         // candidate is null when the loop ran out of folders without finding the attribute.
         Folder found = (Folder)candidate;
         if (found == null) {
            // fall back to matching the folder name
            Set names = ArrayUtils.toSet(new String[]{"drafts", "draft"});
            Iterator nameIterator = folders.iterator();
            while (true) {
               Object next;
               if (nameIterator.hasNext()) {
                  next = nameIterator.next();
                  Folder folder = (Folder)next;
                  // Locale.ROOT keeps lowercasing the same whatever the device locale is.
                  Locale locale = Locale.ROOT;
                  String name = folder.getName().toLowerCase(locale);
                  if (!names.contains(name)) {
                     // The full name is also tried, so a nested "INBOX/Drafts" still matches
                     // through its short name "drafts", and a top-level "Drafts" matches by
                     // either.
                     String fullName = folder.getFullName().toLowerCase(locale);
                     if (!names.contains(fullName)) {
                        continue;
                     }
                  }
               } else {
                  next = null;
               }

               found = (Folder)next;
               break;
            }
         }

         if (found != null) {
            // A listed folder that no longer exists leaves draftsFolder null and falls through to
            // the "No Drafts folder" error.
            if (found.exists()) {
               draftsFolder = found;
            }

            if (draftsFolder != null) {
               // 2 is Folder.READ_WRITE, which appending needs.
               draftsFolder.open(2);
               try {
                  // The flags are set before the append so the server stores the copy as a draft
                  // that is already read.
                  msg.setFlag(Flags.Flag.DRAFT, true);
                  msg.setFlag(Flags.Flag.SEEN, true);
                  draftsFolder.appendMessages(new Message[]{msg});
                  return draftsFolder.getFullName();
               } catch (MessagingException e) {
                  String message = e.getMessage();
                  // Append errors become OutgoingMailException carrying the server's message, or a
                  // fixed text when that message is null.
                  throw new OutgoingMailException(message == null ? "IMAP draft append failed" : message);
               } finally {
                  try {
                     // Closes without expunging; an error on close is swallowed so it cannot
                     // replace the returned name or the append error.
                     draftsFolder.close(false);
                  } catch (Throwable ignored) {
                  }
               }
            }
         }

         throw new OutgoingMailException("No Drafts folder on this account");
      } catch (Throwable undeclared) {
         // Passes any throwable on as it is, checked ones included, without wrapping, since
         // invokeSuspend declares none.
         throw rethrow(undeclared);
      }
   }

   /**
    * The cast to T is unchecked and erased, so the original throwable propagates unchanged; the
    * RuntimeException return type only lets callers write "throw rethrow(...)".
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
