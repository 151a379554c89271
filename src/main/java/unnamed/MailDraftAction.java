/*
 * Holds one mail action to run later: produce sends kinds 0 and 1 to the view model's
 * prepareReply, without and with reply-all, and treats every other kind as a forward built here.
 * The forward path reads the message and account id from the view model's UI state flow, builds a
 * quoted body and a forward subject, and stores a new draft in that flow through a compare-and-set
 * retry loop. Every branch returns Unit.
 */
package unnamed;

import java.util.Collection;
import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;

// Reply, reply-all and forward actions for the mail detail screen.
public final class MailDraftAction implements ValueProducer {

    /** 0 = reply, 1 = reply-all, any other value = forward */
    public final byte kind;
    public final MailViewModel viewModel;
    public final String text;

    public MailDraftAction(MailViewModel viewModel, String text, byte kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.text = text;
    }

    @Override
    public final Object produce() {
        switch (this.kind) {
            case 0:
                this.viewModel.prepareReply(text, false);
                return Unit.INSTANCE;
            case 1:
                this.viewModel.prepareReply(text, true);
                return Unit.INSTANCE;
            default:
                // Forward: quote the current message below the given text and
                // store the resulting draft in the UI state.
                MailViewModel vm = this.viewModel;
                MutableStateFlow h = vm.uiStateFlow;
                MailMessage msg = ((UiState) h.getValue()).message;
                // Without a current message or account id the forward does nothing; both are read
                // once before the loop, so a retry reuses them while the rest of the state is
                // re-read.
                if (msg != null) {
                    Collection recipients = msg.recipients;
                    String accountId = ((UiState) h.getValue()).accountId;
                    if (accountId != null) {
                        while (true) {
                            Object cur = h.getValue();
                            UiState state = (UiState) cur;
                            String subject = msg.subject;
                            // The body is a newline, the caller's text, then From, an optional To
                            // and Subject lines, a blank line and the original body.
                            StringBuilder sb = Strings.newBuilder("\n", this.text, "\nFrom: ");
                            sb.append(msg.sender);
                            sb.append('\n');
                            if (!recipients.isEmpty()) {
                                sb.append("To: ");
                                sb.append(CollectionUtils.joinToString(recipients,
                                        ", ", null, null, null, 62));
                                sb.append('\n');
                            }
                            String quotedBody = sb.append("Subject: ").append(subject)
                                    .append("\n\n").append(msg.body).toString();
                            String trimmed = StringUtils.trim(subject).toString();
                            String fwdSubject = subject;
                            // The prefix test uses the trimmed subject but keeps the untrimmed
                            // one: Report becomes Fwd: Report, while a subject already starting
                            // with fwd: or fw: is kept as is.
                            if (!HexParser.startsWith(trimmed, "fwd:", true)
                                    && !HexParser.startsWith(trimmed, "fw:", true)) {
                                fwdSubject = "Fwd: ".concat(subject);
                            }
                            ComposeDraft draft = ComposeDraft.copy(
                                    new ComposeDraft(999, null, null, fwdSubject, quotedBody, null, false),
                                    null, null, null, null, null, false, false, null, accountId, null, 767);
                            UiState next = UiState.copy(state,
                                    null, null, false, null, null, null, null,
                                    false, false, draft, 0, null, null, null,
                                    false, 32255);
                            // If another writer changed the state since cur was read,
                            // compareAndSet fails and the loop rebuilds the draft against the
                            // fresh state, so that update is not overwritten.
                            if (h.compareAndSet(cur, next)) break;
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
