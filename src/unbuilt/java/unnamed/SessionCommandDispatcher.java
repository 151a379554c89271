/*
 * Packs many zero-argument actions into one function-reference class. kind picks which action
 * produce runs against the stored receiver, and the receiver is cast to the type that kind
 * expects. Some kinds return a value. Others close a session, start a transport or request a
 * close, and then return UnitHolder.INSTANCE. The receiver's type must match its kind, or produce
 * fails with a ClassCastException.
 */
package unnamed;

import android.util.Log;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;

import sh.haven.et.transport.EtTransport;
import sh.haven.mosh.transport.MoshTransport;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SessionCommandDispatcher extends FunctionReferenceImpl implements ValueProducer {
    /**
     * Fixed at construction; values 17 and above all take the default branch.
     */
    public final byte kind;

    public SessionCommandDispatcher(TerminalViewModel2 terminalViewModel2, byte b) {
        // Only the name and signature given to the superclass depend on b: toggleAlt for 7,
        // toggleCtrl for any other value.
        super(0, terminalViewModel2, TerminalViewModel2.class, b == 7 ? "toggleAlt" : "toggleCtrl", b == 7 ? "toggleAlt()V" : "toggleCtrl()V", 0);
        this.kind = b;
    }

    @Override
    public final Object produce() {
        switch (this.kind) {
            case 0:
                // Kinds 0 to 4 all return the result of the receiver's get.
                return ((CoroutineOwner) this.receiver).get();
            case 1:
                return ((CoroutineOwner) this.receiver).get();
            case 2:
                return ((CoroutineOwner) this.receiver).get();
            case 3:
                return ((CoroutineOwner) this.receiver).get();
            case 4:
                return ((CoroutineOwner) this.receiver).get();
            case 5:
                return ((StateHolder) this.receiver).value;
            case 6:
                ((TerminalViewModel2) this.receiver).toggleCtrl();
                return UnitHolder.INSTANCE;
            case 7:
                ((TerminalViewModel2) this.receiver).toggleAlt();
                return UnitHolder.INSTANCE;
            case 8:
                ((BtSerialSession) this.receiver).close();
                return UnitHolder.INSTANCE;
            case 9:
                ((ClipboardSink2) this.receiver).close();
                return UnitHolder.INSTANCE;
            case 10:
                ((UsbSerialSession) this.receiver).close();
                return UnitHolder.INSTANCE;
            case 11:
                MoshSession moshSession = (MoshSession) this.receiver;
                // A closed session does nothing. Otherwise 5 bytes of DECCKM_ON go to the emulator
                // before the transport is created, with closed checked again just before that
                // write.
                if (!moshSession.closed) {
                    String str = moshSession.sessionId;
                    String str2 = moshSession.host;
                    int i = moshSession.port;
                    Log.d("MoshSession", "Starting mosh transport for " + str + ": " + str2 + ":" + i);
                    if (!moshSession.closed) {
                        moshSession.emulator.write(MoshSession.DECCKM_ON, 0, 5);
                        Log.d("MoshSession", "Pushed DECCKM_ON (5 bytes) to emulator for ".concat(moshSession.sessionId));
                    }
                    // 80 and 24 are passed as fixed arguments. The transport is stored on the
                    // session and started in its scope, and then a BridgeCoroutine holding both is
                    // launched in that same scope.
                    MoshTransport moshTransport = new MoshTransport(moshSession.host, moshSession.port, moshSession.key, new DispatchLambda3(moshSession, (byte) 10), new MultiCaseFunction(moshSession, (byte) 13), moshSession.logSink, 80, 24, moshSession.terminalOptions, moshSession.extraArgs);
                    moshSession.transport = moshTransport;
                    moshTransport.start(moshSession.scope);
                    CoroutineLaunch.launch(moshSession.scope, null, null, new BridgeCoroutine(moshTransport, moshSession, null, (byte) 18), 3);
                }
                return UnitHolder.INSTANCE;
            case 12:
                ((MoshSession) this.receiver).close();
                return UnitHolder.INSTANCE;
            case 13:
                ChannelStream channelStream = (ChannelStream) this.receiver;
                if (!channelStream.closed) {
                    String str3 = channelStream.sessionId;
                    String str4 = channelStream.host;
                    int i2 = channelStream.port;
                    Log.d("EtSession", "Starting ET session for " + str3 + ": " + str4 + ":" + i2);
                    // Same pattern as kind 11 but without the emulator write or the extra
                    // coroutine: build the transport, store it, then start it in the session's
                    // scope.
                    EtTransport etTransport = new EtTransport(channelStream.host, channelStream.port, channelStream.key, channelStream.clientId, new DispatchLambda3(channelStream, (byte) 7), new DispatchFunction3(channelStream, (byte) 13), channelStream.logSink);
                    channelStream.transport = etTransport;
                    etTransport.start(channelStream.scope);
                }
                return UnitHolder.INSTANCE;
            case 14:
                ((ChannelStream) this.receiver).close();
                return UnitHolder.INSTANCE;
            case 15:
                UmlDesktop umlDesktop = (UmlDesktop) this.receiver;
                ArrayList arrayList = new ArrayList();
                // ports already reserved are kept; others only if they can be bound on loopback
                for (int i3 = 5961; arrayList.size() < 8 && i3 <= 5999; i3++) {
                    if (umlDesktop.reservedPorts.contains(i3)) {
                        arrayList.add(Integer.valueOf(i3));
                    } else {
                        try {
                            // The socket is closed at once, so the port is only probed, not held;
                            // any exception skips that port.
                            new ServerSocket(i3, 0, InetAddress.getLoopbackAddress()).close();
                            arrayList.add(Integer.valueOf(i3));
                        } catch (Exception ignored) {
                        }
                    }
                }
                return arrayList;
            case 16:
                ((PathOwner) this.receiver).state.closeRequested = true;
                return UnitHolder.INSTANCE;
            default:
                // Moves the state to CancelledState unless it is already a CompletedState, so a
                // finished result is not overwritten.
                ValueStateFlow flow = ((PathOwner) this.receiver).state.stateFlow;
                if (!(flow.getValue() instanceof CompletedState)) {
                    flow.updateState(null, CancelledState.INSTANCE);
                }
                return UnitHolder.INSTANCE;
        }
    }

    /**
     * Passes all reference metadata to the superclass unchanged and sets kind from b.
     */
    public SessionCommandDispatcher(int i, Object obj, Class cls, String str, String str2, int i2, byte b) {
        super(i, obj, cls, str, str2, i2);
        this.kind = b;
    }
}
