/*
 * Deferred action whose kind byte chooses what invoke() does, with target and argument cast to the
 * types that kind expects. Kind 0 applies a ForwardEntryCallback to each port forward of a
 * connection profile. Kinds 1 and 2 type a string one character at a time through KeyboardLayouts.
 * Kind 3 resets an HTTP/2 stream.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import java.io.IOException;
import java.util.List;

import network.reticulum.channel.RawChannelReader;
import kotlin.Unit;

public final class TaskRunnable2 implements ValueProducer {

    // Selects which action invoke() performs.
    public final byte kind;
    public final Object target;
    public final int index;
    public final Object argument;

    /**
     * Builds a kind 0 action: target is the view model, argument the profile, and index goes to
     * each ForwardEntryCallback.
     */
    public TaskRunnable2(ConnectionsViewModel viewModel, ConnectionProfile profile, int index) {
        this.kind = 0;
        this.target = viewModel;
        this.argument = profile;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object argument = this.argument;
        int index = this.index;
        Object target = this.target;
        switch (kind) {
            case 0: {
                ConnectionsViewModel connectionsViewModel = (ConnectionsViewModel) target;
                ConnectionProfile profile = (ConnectionProfile) argument;
                PortForwardManager portForwardManager = connectionsViewModel.portForwardManager;
                String profileId = profile.id;
                portForwardManager.getClass();
                profileId.getClass();
                // Forwards are looked up by profile id; a profile with no entry makes this a
                // no-op.
                List list = (List) portForwardManager.forwards.get(profileId);
                if (list != null) {
                    ListOps.applyAll(new ForwardEntryCallback(index, portForwardManager), list);
                }
                return unit;
            }
            case 1: {
                String text = (String) target;
                KeySender keySender = (KeySender) argument;
                int length = text.length();
                // Each character gets fresh KeySender callbacks, and index is passed to
                // typeCharacter unchanged; an empty string types nothing.
                for (int i = 0; i < length; i++) {
                    KeyboardLayouts.typeCharacter(text.charAt(i), new KeySenderCallback(keySender, (byte) 0),
                            new KeySenderCharCallback(keySender, (byte) 0), index);
                }
                return unit;
            }
            case 2: {
                String text = (String) target;
                KeyTarget keyTarget = (KeyTarget) argument;
                int length = text.length();
                for (int i = 0; i < length; i++) {
                    // Same loop as kind 1, but keys are delivered to a KeyTarget.
                    KeyboardLayouts.typeCharacter(text.charAt(i), new BooleanIntCallbackAdapter(keyTarget, (byte) 0),
                            new OpcodeDispatch((byte) 0), index);
                }
                return unit;
            }
            case 3: {
                Http2Connection http2Connection = (Http2Connection) target;
                ErrorCode errorCode = (ErrorCode) argument;
                try {
                    // index is the stream id for the reset. If the write throws IOException,
                    // http2Connection.a is called with PROTOCOL_ERROR for both codes and the
                    // exception.
                    http2Connection.writer.rstStream(index, errorCode);
                } catch (IOException e) {
                    ErrorCode protocolError = ErrorCode.PROTOCOL_ERROR;
                    http2Connection.a(protocolError, protocolError, e);
                }
                return unit;
            }
        }
    }

    /**
     * target and argument must match the types the chosen kind casts to, or invoke throws
     * ClassCastException.
     */
    public TaskRunnable2(byte kind, int index, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.index = index;
        this.argument = argument;
    }
}
