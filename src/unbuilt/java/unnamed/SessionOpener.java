/*
 * Attaches a terminal to a session chosen by opKind. Each call takes a session id plus a second
 * argument, which is a tool id for kind 0 and a function that receives transport output for the
 * other kinds. Kinds 1 to 5 share one shape: read the entry from a manager's state flow, build a
 * transport session when the entry permits, publish the entry with it through a compareAndSet
 * retry loop, and return method references for the caller. When no session can be attached they
 * return null instead. Kind 0 launches a coroutine and returns Unit, kind 6 hands back a guest pty
 * session, and every other kind defers to localSessionManager.
 */
package unnamed;

import com.hoho.android.usbserial.driver.UsbSerialPort;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import sh.haven.mosh.network.UdpSocketProvider;
import kotlin.jvm.functions.Function2;

public final class SessionOpener implements Function2 {
    /**
     * Selects the branch. Values outside 0 to 6, negative bytes included, go to
     * localSessionManager.
     */
    public final byte opKind;
    /**
     * The source of every manager and flow used below; it is read again on each call.
     */
    public final TerminalViewModel services;

    public SessionOpener(TerminalViewModel viewModel, byte kind) {
        this.opKind = kind;
        this.services = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object result = null;
        switch (this.opKind) {
            case 0: {
                String sessionId = (String) obj;
                String toolId = (String) obj2;
                // These getClass calls force a NullPointerException on a null session id or tool
                // id.
                sessionId.getClass();
                toolId.getClass();
                // The pending snippet is read once. A null event, formatter, formatted line or
                // profile each end the call quietly with Unit.
                CommandEvent commandEvent = (CommandEvent) this.services.pendingSnippetFlow.getValue();
                if (commandEvent != null) {
                    Function2 snippetFormatter = commandEvent.sink.formatter;
                    if (snippetFormatter != null) {
                        AuthProfile.instance.getClass();
                        // Both ids pass through HelperHub.sanitizeFileName before the formatter
                        // combines them into line.
                        String line = (String) snippetFormatter.invoke(HelperHub.sanitizeFileName(sessionId), HelperHub.sanitizeFileName(toolId));
                        if (line != null) {
                            ConnectionProfile profile = this.services.sshManager.findProfile(commandEvent.profileId);
                            if (profile != null) {
                                TerminalViewModel terminalViewModel = this.services;
                                // TunnelSessionCoroutine receives the event, view model, both ids,
                                // the profile and the line. It is handed to
                                // ValueEditDispatcher.launch with the view model's scope, and
                                // invoke returns Unit right after, without its result.
                                ValueEditDispatcher.launch(CoroutineScopeProvider.scopeFor(terminalViewModel), null, null, new TunnelSessionCoroutine(commandEvent, terminalViewModel, sessionId, toolId, profile, line, null), 3);
                            }
                        }
                    }
                }
                return UnitHolder.INSTANCE;
            }
            case 1: {
                String sessionId = (String) obj;
                TriFunction transportIn = (TriFunction) obj2;
                sessionId.getClass();
                // Null checks only; a null session id or output function throws
                // NullPointerException here.
                transportIn.getClass();
                BtSerialSessionManager btSerialSessionManager = this.services.btSerialManager;
                btSerialSessionManager.getClass();
                ValueHolderMutableStateFlow sessionsState = btSerialSessionManager.sessionsState;
                // The entry is read once; a missing id gives a null result.
                SessionState10 state = (SessionState10) ((Map) sessionsState.getValue()).get(sessionId);
                BtSerialSession session;
                if (state != null) {
                    // An entry that already has a session is wrapped and returned as it is, with
                    // no new read thread and no flow update.
                    session = state.session;
                    if (session == null) {
                        Transport3 btSerialTransport = state.transport;
                        // An entry without a transport yields null.
                        if (btSerialTransport != null) {
                            ListenerWrapper btSerialSessionListener = new ListenerWrapper(btSerialSessionManager, (byte) 17);
                            session = new BtSerialSession(sessionId, btSerialTransport, transportIn, btSerialSessionListener);
                            // The read thread runs from this point, ahead of the flow update
                            // below.
                            session.readThread.start();
                            Object expected;
                            Map map;
                            // Each pass builds the new map from the value just read and tries to
                            // swap it in. A failed compareAndSet means another writer got there
                            // first, so the pass repeats on the newer map. For a map holding ids a
                            // and b, updating b gives a LinkedHashMap copy in the order a, b with
                            // only b's entry replaced.
                            do {
                                expected = sessionsState.getValue();
                                map = (Map) expected;
                                SessionState10 connection = (SessionState10) map.get(sessionId);
                                // If the entry was removed after the first read, the same map is
                                // written back and the session is not recorded.
                                if (connection != null) {
                                    SessionState10 updated = SessionState10.copy$default(connection, null, null, null, session, 255);
                                    if (map.isEmpty()) {
                                        map = Collections.singletonMap(sessionId, updated);
                                    } else {
                                        LinkedHashMap copy = new LinkedHashMap<>(map);
                                        copy.put(sessionId, updated);
                                        map = copy;
                                    }
                                }
                            } while (!sessionsState.compareAndSet(expected, map));
                        } else {
                            session = null;
                        }
                    }
                } else {
                    session = null;
                }
                if (session != null) {
                    UnaryMethodRef sendInput = new UnaryMethodRef(1, session, BtSerialSession.class, "sendInput", "sendInput([B)V", 0, (byte) 15);
                    NullaryMethodRef close = new NullaryMethodRef(0, session, BtSerialSession.class, "close", "close()V", 0, (byte) 8);
                    // Only input and close are exposed; this path has no resize, start or state
                    // flow.
                    result = new ReadWriteHandle(sendInput, close);
                }
                return result;
            }
            case 2: {
                String sessionId = (String) obj;
                TriFunction transportIn = (TriFunction) obj2;
                sessionId.getClass();
                transportIn.getClass();
                BleSessionManager bleSessionManager = this.services.bleSerialManager;
                bleSessionManager.getClass();
                // Same single lookup against the BLE manager's flow.
                BleConnection bleConnection = (BleConnection) ((Map) bleSessionManager.sessionsState.getValue()).get(sessionId);
                ClipboardSink2 clipboardSink;
                if (bleConnection != null) {
                    // An existing session is wrapped and returned without touching the gatt
                    // controller.
                    clipboardSink = bleConnection.session;
                    if (clipboardSink == null) {
                        GattController gattController = bleConnection.gatt;
                        // An entry without a gatt controller yields null.
                        if (gattController != null) {
                            ListenerWrapper listenerWrapper = new ListenerWrapper(bleSessionManager, (byte) 14);
                            clipboardSink = new ClipboardSink2(sessionId, gattController, transportIn, listenerWrapper);
                            ResourceCallback notificationCallback = new ResourceCallback(clipboardSink, (byte) 0);
                            ResourceCallback writeCallback = new ResourceCallback(clipboardSink, (byte) 1);
                            // Installing both callbacks, setting connected and draining the queue
                            // all happen while holding the queue's monitor, so other code that
                            // locks the same queue sees them as one step.
                            synchronized (gattController.pendingNotifications) {
                                gattController.onNotification = notificationCallback;
                                gattController.onWrite = writeCallback;
                                gattController.connected = true;
                                // Deliver notifications that arrived before the session was attached
                                while (!gattController.pendingNotifications.isEmpty()) {
                                    Object data = gattController.pendingNotifications.poll();
                                    // A null element throws here before it reaches the new
                                    // session.
                                    data.getClass();
                                    notificationCallback.invoke(data);
                                }
                            }
                            // Publishing happens only after the queued notifications have been
                            // handed to the new session.
                            ValueHolderMutableStateFlow sessionsState = bleSessionManager.sessionsState;
                            Object expected;
                            Map map;
                            do {
                                expected = sessionsState.getValue();
                                map = (Map) expected;
                                BleConnection connection = (BleConnection) map.get(sessionId);
                                if (connection != null) {
                                    // Rebuilt from the entry as of this attempt, with the new
                                    // clipboardSink stored in it.
                                    BleConnection updated = BleConnection.copy$default(connection, null, null, null, clipboardSink, 255);
                                    if (map.isEmpty()) {
                                        map = Collections.singletonMap(sessionId, updated);
                                    } else {
                                        LinkedHashMap copy = new LinkedHashMap<>(map);
                                        copy.put(sessionId, updated);
                                        map = copy;
                                    }
                                }
                            } while (!sessionsState.compareAndSet(expected, map));
                        } else {
                            clipboardSink = null;
                        }
                    }
                } else {
                    clipboardSink = null;
                }
                if (clipboardSink != null) {
                    UnaryMethodRef sendInput = new UnaryMethodRef(1, clipboardSink, ClipboardSink2.class, "sendInput", "sendInput([B)V", 0, (byte) 16);
                    NullaryMethodRef close = new NullaryMethodRef(0, clipboardSink, ClipboardSink2.class, "close", "close()V", 0, (byte) 9);
                    result = new ReadWriteHandle(sendInput, close);
                }
                return result;
            }
            case 3: {
                String sessionId = (String) obj;
                TriFunction transportIn = (TriFunction) obj2;
                sessionId.getClass();
                transportIn.getClass();
                TerminalRegistry terminalRegistry = this.services.usbSerialManager;
                terminalRegistry.getClass();
                // Same single lookup against the USB registry's sessions flow; a missing id yields
                // null.
                SessionState6 multiplexer = (SessionState6) ((Map) terminalRegistry.sessions.getValue()).get(sessionId);
                UsbSerialSession usbSerialSession;
                // A break out of this block keeps the newly built session. Falling out of the
                // branches leaves null or the session the entry already held.
                setup: {
                    if (multiplexer != null) {
                        // An entry that already holds a session is reused, with no new manager or
                        // threads.
                        usbSerialSession = multiplexer.session;
                        if (usbSerialSession == null) {
                            SerialLink sessionLink = multiplexer.link;
                            if (sessionLink != null) {
                                ActionLambda usbOnSessionClosed = new ActionLambda(terminalRegistry, (byte) 4);
                                usbSerialSession = new UsbSerialSession(sessionId, sessionLink, transportIn, usbOnSessionClosed);
                                // Two callbacks on the new session, told apart by their tag byte,
                                // become the manager's listener.
                                TerminalCallback onNewData = new TerminalCallback(usbSerialSession, (byte) 0);
                                TerminalCallback onRunError = new TerminalCallback(usbSerialSession, (byte) 1);
                                UsbSerialPort port = sessionLink.port;
                                SerialIoManager ioManager = new SerialIoManager(port);
                                // Goes through throwIllegalStateMessage when readTimeout is still
                                // 0 but the manager is no longer STOPPED.
                                if (ioManager.readTimeout == 0 && ioManager.state.get() != SerialIoState.STOPPED) {
                                    Preconditions.throwIllegalStateMessage("readTimeout only configurable before SerialInputOutputManager is started");
                                    return result;
                                }
                                // Configured while the manager is stopped and before either thread
                                // exists.
                                ioManager.readTimeout = 200;
                                DataHolder listener = new DataHolder(onNewData, onRunError);
                                // The listener is set before the threads are started, so it is
                                // visible to them from their start.
                                synchronized (ioManager) {
                                    ioManager.listener = listener;
                                }
                                sessionLink.ioManager = ioManager;
                                ioManager.port.setReadQueue(0, ioManager.buffer.capacity());
                                AtomicReference ioState = ioManager.state;
                                SerialIoState stopped = SerialIoState.STOPPED;
                                SerialIoState starting = SerialIoState.STARTING;
                                do {
                                    // Only the caller whose compareAndSet turns STOPPED into
                                    // STARTING creates the threads. The loop retries while the
                                    // state still reads STOPPED, and any other state leads to the
                                    // already started error.
                                    if (ioState.compareAndSet(stopped, starting)) {
                                        // Wait until both the read and the write thread are running
                                        ioManager.startLatch = new CountDownLatch(2);
                                        IoRunnable reader = new IoRunnable(ioManager, (byte) 0);
                                        String readThreadName = SerialIoManager.class.getSimpleName().concat("_read");
                                        new Thread(reader, readThreadName).start();
                                        IoRunnable writer = new IoRunnable(ioManager, (byte) 1);
                                        String writeThreadName = SerialIoManager.class.getSimpleName().concat("_write");
                                        new Thread(writer, writeThreadName).start();
                                        try {
                                            // The calling thread blocks until the latch reaches
                                            // zero, and only then is the state set to RUNNING.
                                            ioManager.startLatch.await();
                                            ioState.set(SerialIoState.RUNNING);
                                        } catch (InterruptedException e) {
                                            // On interrupt the flag is restored, and setup
                                            // continues to the flow update without marking the
                                            // manager RUNNING.
                                            Thread.currentThread().interrupt();
                                        }
                                        ValueHolderMutableStateFlow sessions = terminalRegistry.sessions;
                                        Object expected;
                                        Map map;
                                        // The same copy-and-swap retry publishes the entry with
                                        // usbSerialSession stored in it.
                                        do {
                                            expected = sessions.getValue();
                                            map = (Map) expected;
                                            SessionState6 connection = (SessionState6) map.get(sessionId);
                                            if (connection != null) {
                                                SessionState6 updated = SessionState6.copy$default(connection, null, null, null, usbSerialSession, 255);
                                                if (map.isEmpty()) {
                                                    map = Collections.singletonMap(sessionId, updated);
                                                } else {
                                                    LinkedHashMap copy = new LinkedHashMap<>(map);
                                                    copy.put(sessionId, updated);
                                                    map = copy;
                                                }
                                            }
                                        } while (!sessions.compareAndSet(expected, map));
                                        // Exits setup with usbSerialSession set to the new
                                        // session.
                                        break setup;
                                    }
                                } while (ioState.get() == stopped);
                                // Reached when another caller has already moved this manager off
                                // STOPPED.
                                Preconditions.throwIllegalStateMessage("already started");
                                return result;
                            }
                            // An entry with neither a session nor a link yields null.
                            usbSerialSession = null;
                        }
                    } else {
                        usbSerialSession = null;
                    }
                }
                if (usbSerialSession != null) {
                    UnaryMethodRef sendInput = new UnaryMethodRef(1, usbSerialSession, UsbSerialSession.class, "sendInput", "sendInput([B)V", 0, (byte) 17);
                    NullaryMethodRef close = new NullaryMethodRef(0, usbSerialSession, UsbSerialSession.class, "close", "close()V", 0, (byte) 10);
                    // Input and close only, matching the serial kinds above.
                    result = new ReadWriteHandle(sendInput, close);
                }
                return result;
            }
            case 4: {
                String sessionId = (String) obj;
                TriFunction transportIn = (TriFunction) obj2;
                sessionId.getClass();
                transportIn.getClass();
                SessionManager2 sessionManager2 = this.services.moshManager;
                sessionManager2.getClass();
                ValueHolderMutableStateFlow sessionsState = sessionManager2.sessionsState;
                // Single lookup against the mosh manager's flow.
                SessionState9 connection = (SessionState9) ((Map) sessionsState.getValue()).get(sessionId);
                MoshSession moshSession;
                if (connection != null) {
                    String serverIp = connection.serverIp;
                    // Requires CONNECTED, no moshSession yet and a non-empty serverIp. An entry
                    // that already has a session yields null here, unlike the serial kinds.
                    if (connection.status == ConnectionState7.CONNECTED && (connection.moshSession == null && serverIp.length() != 0)) {
                        // These values come from the entry as first read; later edits to the entry
                        // do not reach the new session.
                        String profileId = connection.profileId;
                        String label = connection.label;
                        int moshPort = connection.moshPort;
                        String moshKey = connection.moshKey;
                        // The state-change callback captures the id, this entry snapshot and the
                        // manager.
                        LambdaDispatcher onStateChange = new LambdaDispatcher(sessionId, connection, sessionManager2, (byte) 6);
                        ConcurrentLinkedQueue verboseBuffer = connection.verboseBuffer;
                        UdpSocketProvider socketProvider = connection.socketProvider;
                        // An entry without its own socket provider gets a new
                        // DefaultNetworkProvider.
                        UdpSocketProvider provider = socketProvider == null ? new DefaultNetworkProvider((byte) 1) : socketProvider;
                        // A bound reference to the manager's hasNetwork$mosh, which the session
                        // receives to query.
                        TaggedDispatcher hasNetwork = new TaggedDispatcher(0, sessionManager2, SessionManager2.class, "hasNetwork", "hasNetwork$mosh()Z", 0, (byte) 25);
                        moshSession = new MoshSession(sessionId, profileId, label, serverIp, moshPort, moshKey, transportIn, onStateChange, verboseBuffer, provider, hasNetwork);
                        Object expected;
                        Map map;
                        // The update is built from current, the entry as of this attempt, rather
                        // than from the first snapshot, then swapped in with the retry loop.
                        do {
                            expected = sessionsState.getValue();
                            map = (Map) expected;
                            SessionState9 current = (SessionState9) map.get(sessionId);
                            if (current != null) {
                                SessionState9 updated = SessionState9.copy$default(current, null, null, 0, null, moshSession, null, null, null, null, 3967);
                                if (map.isEmpty()) {
                                    map = Collections.singletonMap(sessionId, updated);
                                } else {
                                    LinkedHashMap copy = new LinkedHashMap<>(map);
                                    copy.put(sessionId, updated);
                                    map = copy;
                                }
                            }
                        } while (!sessionsState.compareAndSet(expected, map));
                    } else {
                        moshSession = null;
                    }
                } else {
                    moshSession = null;
                }
                // The caller receives input, resize, start and close together with the session's
                // sharedState.
                if (moshSession != null) {
                    UnaryMethodRef sendInput = new UnaryMethodRef(1, moshSession, MoshSession.class, "sendInput", "sendInput([B)V", 0, (byte) 18);
                    BinaryMethodRef resize = new BinaryMethodRef(2, moshSession, MoshSession.class, "resize", "resize(II)V", 0, (byte) 14);
                    NullaryMethodRef start = new NullaryMethodRef(0, moshSession, MoshSession.class, "start", "start()V", 0, (byte) 11);
                    NullaryMethodRef close = new NullaryMethodRef(0, moshSession, MoshSession.class, "close", "close()V", 0, (byte) 12);
                    ReadableState sharedState = moshSession.sharedState;
                    result = new SessionControls(sendInput, resize, start, close, sharedState);
                }
                return result;
            }
            case 5: {
                String sessionId = (String) obj;
                TriFunction transportIn = (TriFunction) obj2;
                sessionId.getClass();
                transportIn.getClass();
                ConnectionIdFactory connectionIdFactory = this.services.etManager;
                connectionIdFactory.getClass();
                ValueHolderMutableStateFlow sessions = connectionIdFactory.sessions;
                // Single lookup against the ET factory's sessions flow.
                SessionState3 connection = (SessionState3) ((Map) sessions.getValue()).get(sessionId);
                ChannelStream channelStream;
                if (connection != null) {
                    String serverHost = connection.serverHost;
                    // Requires CONNECTED, no etSession yet and a non-empty serverHost; any other
                    // entry yields null.
                    if (connection.status == ConnectionState3.CONNECTED && (connection.etSession == null && serverHost.length() != 0)) {
                        String profileId = connection.profileId;
                        String label = connection.label;
                        int port = connection.port;
                        String clientId = connection.clientId;
                        String passkey = connection.passkey;
                        // The state-change callback is bound to the id, the factory and this entry
                        // snapshot.
                        MultiLambda onStateChange = new MultiLambda(sessionId, connectionIdFactory, connection, (byte) 21);
                        ConcurrentLinkedQueue verboseBuffer = connection.verboseBuffer;
                        // The session receives the entry's host, port, clientId and passkey
                        // together with the output function.
                        channelStream = new ChannelStream(sessionId, profileId, label, serverHost, port, clientId, passkey, transportIn, onStateChange, verboseBuffer);
                        Object expected;
                        Map map;
                        // Retry swap that stores the new channelStream in the entry as of each
                        // attempt.
                        do {
                            expected = sessions.getValue();
                            map = (Map) expected;
                            SessionState3 current = (SessionState3) map.get(sessionId);
                            if (current != null) {
                                SessionState3 updated = SessionState3.copy$default(current, null, null, 0, null, null, channelStream, null, null, null, 3839);
                                if (map.isEmpty()) {
                                    map = Collections.singletonMap(sessionId, updated);
                                } else {
                                    LinkedHashMap copy = new LinkedHashMap<>(map);
                                    copy.put(sessionId, updated);
                                    map = copy;
                                }
                            }
                        } while (!sessions.compareAndSet(expected, map));
                    } else {
                        channelStream = null;
                    }
                } else {
                    channelStream = null;
                }
                if (channelStream != null) {
                    UnaryMethodRef sendInput = new UnaryMethodRef(1, channelStream, ChannelStream.class, "sendInput", "sendInput([B)V", 0, (byte) 19);
                    BinaryMethodRef resize = new BinaryMethodRef(2, channelStream, ChannelStream.class, "resize", "resize(II)V", 0, (byte) 15);
                    NullaryMethodRef start = new NullaryMethodRef(0, channelStream, ChannelStream.class, "start", "start()V", 0, (byte) 13);
                    NullaryMethodRef close = new NullaryMethodRef(0, channelStream, ChannelStream.class, "close", "close()V", 0, (byte) 14);
                    // These controls report the shared SessionDefaults.idleState rather than a
                    // state taken from the session.
                    ValueHolderMutableStateFlow idleState = SessionDefaults.idleState;
                    result = new SessionControls(sendInput, resize, start, close, idleState);
                }
                return result;
            }
            case 6: {
                String sessionId = (String) obj;
                TriFunction transportIn = (TriFunction) obj2;
                sessionId.getClass();
                transportIn.getClass();
                ProxyRegistry proxyRegistry = this.services.guestManager;
                proxyRegistry.getClass();
                // Guest entries live in proxyRegistry.proxies. A missing entry or one without a
                // ptySession yields null.
                ProxyEntry guestSession = (ProxyEntry) ((Map) proxyRegistry.proxies.getValue()).get(sessionId);
                if (guestSession != null) {
                    PtySession ptySession = guestSession.ptySession;
                    if (ptySession != null) {
                        StreamBufferCache streamBufferCache = proxyRegistry.bufferCache;
                        streamBufferCache.getClass();
                        // Each call replaces the handler with a ComposeLambda7 bound to the buffer
                        // cache, this id and this output function, dropping any earlier handler.
                        ptySession.handler = new ComposeLambda7(streamBufferCache, sessionId, transportIn, (byte) 0);
                        // The pty session itself is the result rather than a set of method
                        // references, and no flow is updated on this path.
                        result = ptySession;
                    }
                }
                return result;
            }
            default: {
                String sessionId = (String) obj;
                TriFunction transportIn = (TriFunction) obj2;
                sessionId.getClass();
                transportIn.getClass();
                // Any other kind reattaches through localSessionManager and returns whatever that
                // call returns.
                return this.services.localSessionManager.reattachTerminalSession(sessionId, transportIn);
            }
        }
    }
}
