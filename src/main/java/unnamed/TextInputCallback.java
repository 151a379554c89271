/*
 * Turns typed input into keystrokes for a remote desktop session, with the tag choosing how. Tags
 * 0 and 1 type one character through KeyboardLayouts with the session's keyboard layout, tag 2
 * sends one character straight to the session, and any other tag takes a whole string. The state
 * object must be the session type the tag expects, or its cast fails.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class TextInputCallback implements Function1, Callback1 {
    public final byte tag;
    public final DesktopViewModel view;
    public final ProtocolType2 state;

    public TextInputCallback(ProtocolType2 state, DesktopViewModel view, byte tag) {
        this.tag = tag;
        this.state = state;
        this.view = view;
    }

    @Override
    public final Object invoke(Object input) {
        byte tag = this.tag;
        Unit unit = Unit.INSTANCE;
        ProtocolType2 state = this.state;
        DesktopViewModel view = this.view;
        switch (tag) {
            case 0:
                // RdpConnectionState supplies keyboardLayout here, while Spice at tag 1 supplies
                // keyboardLayoutKlid and passes a ToolDescriptionProvider in place of the
                // KeyAction.
                KeyboardLayouts.typeCharacter((Character)input, new ProotActionLambda(view, (byte) 8), new KeyAction(view, (byte) 20), ((RdpConnectionState)state).keyboardLayout);
                return unit;
            case 1:
                KeyboardLayouts.typeCharacter((Character)input, new ProotActionLambda(view, (byte) 9), new ToolDescriptionProvider((byte) 23), ((Spice)state).keyboardLayoutKlid);
                return unit;
            case 2: {
                char charValue = ((Character)input).charValue();
                view.sendCharacter(((RemoteSession)state).session.sessionTag, charValue);
                return unit;
            }
            default: {
                String text = (String)input;
                text.getClass();
                String sessionTag = ((RemoteSession)state).session.sessionTag;
                // An empty string sends nothing, and a single character goes the same way as tag
                // 2: "a" becomes sendCharacter(sessionTag, 'a').
                if (text.length() != 0) {
                    if (text.length() == 1) {
                        view.sendCharacter(sessionTag, text.charAt(0));
                    } else {
                        // Longer text is sent only when the selected tab is a RemoteSession, and
                        // then it goes to that tab's session and profile rather than to state's.
                        Object value = view.getSelectedTab().getValue();
                        RemoteSession remoteSession;
                        if (value instanceof RemoteSession) {
                            remoteSession = (RemoteSession)value;
                        } else {
                            remoteSession = null;
                        }
                        if (remoteSession != null) {
                            GlkvmDesktopSession session = remoteSession.session;
                            // The text is logged to telemetry first, then queued as a
                            // TextSendAction on the action queue.
                            EventTracker.addEvent(view.telemetry, remoteSession.profileId, "text", null, null, text, 44);
                            Helper actionQueue = view.actionQueue;
                            TextSendAction sendAction = new TextSendAction(session, text, (byte) 11);
                            actionQueue.getClass();
                            ((ChannelFactory)actionQueue.target).enqueue(sendAction);
                        }
                    }
                }
                return unit;
            }
        }
    }

    /**
     * Sets the same fields as the other constructor, with the first two arguments in the opposite
     * order.
     */
    public TextInputCallback(DesktopViewModel view, ProtocolType2 state, byte tag) {
        this.tag = tag;
        this.view = view;
        this.state = state;
    }
}
