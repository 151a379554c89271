/*
 * Runs as a callback that IMAPFolder hands its protocol. It sends one UID MOVE for a single
 * message to a named mailbox and returns a Boolean result.
 */
package unnamed;

import com.sun.mail.iap.Argument;
import com.sun.mail.iap.BadCommandException;
import com.sun.mail.iap.CommandFailedException;
import com.sun.mail.iap.ConnectionException;
import com.sun.mail.iap.ProtocolException;
import com.sun.mail.iap.Response;
import com.sun.mail.imap.IMAPFolder;
import com.sun.mail.imap.protocol.BASE64MailboxEncoder;
import com.sun.mail.imap.protocol.IMAPProtocol;

/**
 * Moves a message by UID with the IMAP MOVE extension; yields false when the server lacks MOVE.
 */
public final class UidMoveCommand implements IMAPFolder.ProtocolCommand {

    public final long uid;

    public final String mailboxName;

    public UidMoveCommand(long uid, String mailboxName) {
        this.uid = uid;
        this.mailboxName = mailboxName;
    }

    @Override
    public Object doCommand(IMAPProtocol protocol) throws BadCommandException, CommandFailedException, ConnectionException, ProtocolException {
        // When the server lacks MOVE, FALSE is returned and nothing is sent.
        if (!protocol.hasCapability("MOVE")) {
            return Boolean.FALSE;
        }
        Argument arg = new Argument();
        arg.writeAtom(String.valueOf(uid));
        // The mailbox name goes through IMAP's modified UTF-7 mailbox encoding before it is
        // written as a string argument.
        arg.writeString(BASE64MailboxEncoder.encode(mailboxName));
        Response[] r = protocol.command("UID MOVE", arg);
        // The tagged status response is the last element, so it is taken before the handlers run.
        Response statusResponse = r[r.length - 1];
        protocol.notifyResponseHandlers(r);
        // handleResult throws on a NO or BAD status, so TRUE is reached only after an OK.
        protocol.handleResult(statusResponse);
        return Boolean.TRUE;
    }
}
