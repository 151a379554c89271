/*
 * Packs many small jobs into one Runnable: the kind byte picks a branch of run, and target and
 * argument carry that job's two inputs, cast per branch. Several branches are loops meant for
 * their own thread: kind 0 receives UDP datagrams and kind 1 accepts TCP connections while a
 * ServerContext's running flag holds, both limited by the context's semaphore. Kind 1 hands each
 * socket on as kind 2, which releases the permit when handling ends. Any throwable escaping a
 * branch is rethrown unchecked through sneakyThrow, and a kind without its own case runs the
 * default branch.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Credentials;
import android.net.LocalServerSocket;
import android.net.LocalSocket;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.talrelix.terminal.OscParser;
import org.talrelix.terminal.TerminalEmulatorImpl;

import sh.haven.core.local.IShizukuPtyService;
import kotlin.coroutines.CoroutineContext;
import kotlin.text.Charsets;

public final class MultiTask implements Runnable {
    /**
     * Chooses the branch of run; it is final, so each instance performs one kind of job.
     */
    public final byte kind;
    public final Object target;
    public final Object argument;

    /**
     * Always builds a kind 9 task; only the descriptor and the stream are kept.
     */
    public MultiTask(ParcelFileDescriptor parcelFileDescriptor, ShizukuBridge shizukuBridge, InputStream inputStream) {
        this.kind = (byte) 9;
        this.target = parcelFileDescriptor;
        this.argument = inputStream;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Every branch runs inside this try, so a checked exception thrown anywhere reaches
        // sneakyThrow and leaves run as is instead of being wrapped.
        try {
            switch (this.kind) {
                case 0:
                    ServerContext serverContext = (ServerContext) this.target;
                    AtomicBoolean atomicBoolean = serverContext.running;
                    DatagramSocket datagramSocket = (DatagramSocket) this.argument;
                    // Checked once before the buffer is allocated, so a stopped context or a
                    // closed socket returns at once.
                    if (atomicBoolean.get() && !datagramSocket.isClosed()) {
                        // One 65535-byte buffer is reused for every receive, which is large enough
                        // for any UDP datagram.
                        byte[] bArr = new byte[65535];
                        while (atomicBoolean.get() && !datagramSocket.isClosed()) {
                            try {
                                // A fresh packet on each pass restores the full buffer length,
                                // since receive shrinks a packet's length to the datagram it got.
                                DatagramPacket datagramPacket = new DatagramPacket(bArr, 65535);
                                datagramSocket.receive(datagramPacket);
                                byte[] data = datagramPacket.getData();
                                data.getClass();
                                // bArr is overwritten by the next receive, and the handler gets
                                // the result of xu.X over the received range; e.g. offset 0 and
                                // length 120 pass 0 and 120.
                                byte[] bArrCopyOfRange = xu.X(data, datagramPacket.getOffset(), datagramPacket.getLength() + datagramPacket.getOffset());
                                InetAddress address = datagramPacket.getAddress();
                                int port = datagramPacket.getPort();
                                // tryAcquire does not block: when every permit is taken the
                                // datagram is dropped, keeping the handlers in flight within the
                                // semaphore's count.
                                if (serverContext.permits.tryAcquire()) {
                                    serverContext.executor.execute(new DatagramHandler(serverContext, datagramSocket, bArrCopyOfRange, address, port));
                                }
                            } catch (IOException unused11) {
                                // A receive error does not stop the loop by itself; it keeps
                                // receiving while running is true and the socket is open.
                                if (!atomicBoolean.get()) {
                                    if (datagramSocket.isClosed()) {
                                        return;
                                    }
                                }
                            }
                        }
                        return;
                    }
                    return;
                case 1:
                    ServerContext serverContext2 = (ServerContext) this.target;
                    AtomicBoolean atomicBoolean2 = serverContext2.running;
                    ServerSocket serverSocket = (ServerSocket) this.argument;
                    if (atomicBoolean2.get() && !serverSocket.isClosed()) {
                        while (atomicBoolean2.get() && !serverSocket.isClosed()) {
                            try {
                                Socket socketAccept = serverSocket.accept();
                                // Over capacity, the new connection is closed immediately rather
                                // than queued.
                                if (serverContext2.permits.tryAcquire()) {
                                    // The permit taken here is released by the kind 2 task when it
                                    // finishes.
                                    serverContext2.executor.execute(new MultiTask(serverContext2, socketAccept, (byte) 2));
                                } else {
                                    try {
                                        socketAccept.close();
                                    } catch (Throwable unused12) {
                                    }
                                }
                            } catch (IOException unused13) {
                                // An accept error returns once the context has stopped or the
                                // socket has been closed; otherwise the loop tries again.
                                if (atomicBoolean2.get()) {
                                    if (serverSocket.isClosed()) {
                                        return;
                                    }
                                } else {
                                    return;
                                }
                            }
                        }
                        return;
                    }
                    return;
                case 2:
                    ServerContext serverContext3 = (ServerContext) this.target;
                    Semaphore semaphore = serverContext3.permits;
                    Socket socket = (Socket) this.argument;
                    try {
                        socket.getClass();
                        serverContext3.handleSocket(socket);
                        return;
                    } finally {
                        // Released in finally so a throwing handleSocket still frees the permit
                        // taken by kind 1; without it each failed connection would lower the
                        // capacity for good.
                        semaphore.release();
                    }
                case 3:
                    Process process = (Process) this.target;
                    StringBuilder sb = (StringBuilder) this.argument;
                    // Any exception is swallowed, so the builder may hold only the lines read
                    // before a failure.
                    try {
                        // Collects the process's standard output line by line into the shared
                        // builder with '\n' after every line; output "a\nb" becomes "a\nb\n".
                        InputStream inputStream = process.getInputStream();
                        inputStream.getClass();
                        Charset charset = Charsets.UTF_8;
                        // Decoded as UTF-8 through an 8192-char buffer.
                        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, charset), 8192);
                        try {
                            Iterator it = ((ObjectCollection) HavenShellUtils.lineSequence(bufferedReader)).iterator();
                            while (it.hasNext()) {
                                String str3 = (String) it.next();
                                str3.getClass();
                                sb.append(str3);
                                sb.append('\n');
                            }
                        } catch (Throwable th12) {
                            try {
                                throw th12;
                            } catch (Throwable th13) {
                                CloseUtils.closeSuppressed(bufferedReader, th12);
                                throw th13;
                            }
                        }
                        bufferedReader.close();
                        return;
                    } catch (Exception unused14) {
                        return;
                    }
                case 5:
                    ((TextCursor) this.target).setTypeface((Typeface) this.argument);
                    return;
                case 6:
                    // Forwards each non-empty chunk read from the client socket to the server's
                    // listener until end of stream, an IOException or the closed flag, which is
                    // checked only between reads.
                    LoopbackServer loopbackServer = (LoopbackServer) this.target;
                    CopyOnWriteArrayList copyOnWriteArrayList = loopbackServer.clients;
                    Socket socket2 = (Socket) this.argument;
                    socket2.getClass();
                    byte[] bArr2 = new byte[4096];
                    try {
                        InputStream inputStream2 = socket2.getInputStream();
                        while (!loopbackServer.closed.get()) {
                            int i = inputStream2.read(bArr2);
                            if (i >= 0) {
                                if (i > 0) {
                                    loopbackServer.listener.onBytes(xu.X(bArr2, 0, i));
                                }
                            } else {
                                break;
                            }
                        }
                        return;
                    } catch (IOException unused15) {
                        return;
                    } finally {
                        // Runs on every exit, so a finished client is always removed from the list
                        // and its socket closed, with close errors ignored.
                        copyOnWriteArrayList.remove(socket2);
                        try {
                            socket2.close();
                        } catch (Throwable unused16) {
                        }
                    }
                case 8:
                    ShizukuBridge shizukuBridge2 = (ShizukuBridge) this.target;
                    LocalSocket localSocket = (LocalSocket) this.argument;
                    // These getClass calls throw NullPointerException early when the socket or the
                    // bridge is missing.
                    localSocket.getClass();
                    shizukuBridge2.getClass();
                    try {
                        session:
                        {
                            // Only connections from this app's own uid are served.
                            try {
                                Credentials peerCredentials = localSocket.getPeerCredentials();
                                int iMyUid = android.os.Process.myUid();
                                if (peerCredentials.getUid() != iMyUid) {
                                    Log.w("ShizukuBridgeServer", "Rejected Shizuku bridge connection from foreign uid=" + peerCredentials.getUid() + " (expected " + iMyUid + ")");
                                    break session;
                                }
                            } catch (Throwable th19) {
                                // If the credentials cannot be read the connection is rejected as
                                // well, so only a same-uid peer reaches the handshake.
                                Log.w("ShizukuBridgeServer", "SO_PEERCRED check failed: " + th19.getMessage());
                                break session;
                            }
                            InputStream inputStream3 = localSocket.getInputStream();
                            inputStream3.getClass();
                            OutputStream outputStream = localSocket.getOutputStream();
                            outputStream.getClass();
                            try {
                                // The handshake is read before the service is fetched; its usePty
                                // flag later picks a PTY or a pipe session.
                                Handshake handshake = ColorScheme.readHandshake(inputStream3);
                                IShizukuPtyService shizukuService;
                                try {
                                    CoroutineContext coroutineContext2 = Dispatchers2.defaultDispatcher;
                                    // runBlockingSafe blocks this pool thread until the service
                                    // fetch on the IO dispatcher finishes or fails.
                                    shizukuService = (IShizukuPtyService) AndroidHelpers.runBlockingSafe(CoroutineDefaults.IO, new ShizukuServiceFetch(shizukuBridge2, null, (byte) 12));
                                } catch (Throwable th16) {
                                    String message = th16.getMessage();
                                    // On failure the client gets the error text, or the fallback
                                    // text when the error has none, followed by status 1, and the
                                    // socket is then closed below.
                                    ColorScheme.writeMessage(outputStream, message != null ? message : "Shizuku is unavailable.");
                                    ColorScheme.writeStatus(outputStream, 1);
                                    break session;
                                }
                                if (handshake.usePty) {
                                    shizukuBridge2.runPtySession(shizukuService, handshake, inputStream3, outputStream);
                                } else {
                                    shizukuBridge2.runPipeSession(shizukuService, handshake, inputStream3, outputStream);
                                }
                            } catch (Throwable th15) {
                                // Errors from the handshake or the session are only logged, and
                                // control still reaches the close below.
                                Log.d("ShizukuBridgeServer", "Shizuku bridge session ended: " + th15.getMessage());
                            }
                        }
                    } catch (Throwable th18) {
                        // Anything thrown outside those handlers goes with the socket to
                        // CloseUtils.closeSuppressed and is rethrown.
                        CloseUtils.closeSuppressed(localSocket, th18);
                        throw th18;
                    }
                    // Reached after a normal session end and after every break out of the session
                    // block, so each served connection is closed here.
                    localSocket.close();
                    return;
                case 9:
                    ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) this.target;
                    InputStream inputStream4 = (InputStream) this.argument;
                    try {
                        ParcelFileDescriptor.AutoCloseOutputStream autoCloseOutputStream = new ParcelFileDescriptor.AutoCloseOutputStream(parcelFileDescriptor);
                        try {
                            // Each frame is a type byte, an int length and the payload; type 1 carries data, type 2 ends the stream.
                            while (true) {
                                // DataInputStream keeps no buffer of its own, so wrapping the
                                // stream anew on each pass loses no bytes between frames.
                                DataInputStream dataInputStream = new DataInputStream(inputStream4);
                                Frame payloadFromFd = null;
                                readFrame:
                                {
                                    int type;
                                    try {
                                        type = dataInputStream.readUnsignedByte();
                                    } catch (EOFException unused17) {
                                        // End of stream before a type byte leaves payloadFromFd
                                        // null, which ends the loop normally.
                                        break readFrame;
                                    }
                                    // A big-endian length outside 0..65536 is rejected before any
                                    // allocation; e.g. -1 or 70000 throws IOException and leads to
                                    // the descriptor close below.
                                    int i2 = dataInputStream.readInt();
                                    if (i2 < 0 || i2 > 65536) {
                                        throw new IOException("Invalid frame length: " + i2);
                                    }
                                    // A zero length gives an empty array, and readFully of it
                                    // reads nothing, so five header bytes make a complete frame.
                                    byte[] bArr3 = i2 > 0 ? new byte[i2] : new byte[0];
                                    dataInputStream.readFully(bArr3);
                                    payloadFromFd = new Frame(type, bArr3);
                                }
                                if (payloadFromFd == null) {
                                    break;
                                }
                                int i3 = payloadFromFd.type;
                                // Types other than 1 and 2 are consumed and ignored; empty type 1
                                // frames write nothing.
                                if (i3 != 1) {
                                    if (i3 == 2) {
                                        break;
                                    }
                                } else {
                                    byte[] bArr4 = payloadFromFd.payload;
                                    if (bArr4.length != 0) {
                                        autoCloseOutputStream.write(bArr4);
                                        autoCloseOutputStream.flush();
                                    }
                                }
                            }
                        } catch (Throwable th23) {
                            try {
                                throw th23;
                            } catch (Throwable th24) {
                                CloseUtils.closeSuppressed(autoCloseOutputStream, th23);
                                throw th24;
                            }
                        }
                        // On a normal end the stream is closed, which also closes the descriptor.
                        autoCloseOutputStream.close();
                        return;
                    } catch (Throwable th25) {
                        try {
                            parcelFileDescriptor.close();
                        } catch (Throwable th26) {
                        }
                    }
                    return;
                case 10:
                    // Registers each profile of the list in iteration order; kind 11 does the same
                    // for a single profile.
                    Iterable iterable = (List) this.target;
                    LiveClientRegistry liveClientRegistry = (LiveClientRegistry) this.argument;
                    Iterator it2 = iterable.iterator();
                    while (it2.hasNext()) {
                        liveClientRegistry.register((ConnectionProfile) it2.next());
                    }
                    return;
                case 11:
                    ((LiveClientRegistry) this.target).register((ConnectionProfile) this.argument);
                    return;
                case 12:
                    // Kinds 12 to 14 pass target and argument straight to static methods of
                    // TerminalEmulatorImpl.
                    TerminalEmulatorImpl.K((TerminalEmulatorImpl) this.target, (String) this.argument);
                    return;
                case 13:
                    TerminalEmulatorImpl.E((TerminalEmulatorImpl) this.target, (OscParser.Action.ClipboardCopy) this.argument);
                    return;
                case 14:
                    TerminalEmulatorImpl.y((TerminalEmulatorImpl) this.target, (OscParser.Action.SetProgress) this.argument);
                    return;
                case 16:
                    TerminalSession terminalSession = (TerminalSession) this.target;
                    byte[] bArr5 = (byte[]) this.argument;
                    // Nothing is written once the session is closed or its connection is down, so
                    // such bytes are dropped without error.
                    if (!terminalSession.closed && terminalSession.connection.isConnected()) {
                        try {
                            OutputStream outputStream2 = terminalSession.sshOutput;
                            outputStream2.write(bArr5);
                            // Flushed on each call so the bytes go out at once; write failures are
                            // logged and not passed to the caller.
                            outputStream2.flush();
                        } catch (Exception e) {
                            Log.e("TerminalSession", "sendToSsh: write failed", e);
                        }
                    }
                    return;
                case 17:
                    Dispatcher dispatcher = (Dispatcher) this.target;
                    ValueWrapper valueWrapper = (ValueWrapper) this.argument;
                    LockedSpanList lockedSpanList = (LockedSpanList) dispatcher.target;
                    lockedSpanList.insertAt(valueWrapper, 3);
                    return;
                case 18:
                    Runnable runnable = (Runnable) this.target;
                    Releaser releaser = (Releaser) this.argument;
                    try {
                        // The finally releases even when the runnable throws; that throwable then
                        // leaves run through the outer handler.
                        runnable.run();
                    } finally {
                        releaser.release();
                    }
                    return;
                case 20:
                    ((DesktopShell) this.target).launch((String) this.argument);
                    return;
                case 21:
                    FutureHolder futureHolder = (FutureHolder) this.target;
                    IsoPacket isoPacket = (IsoPacket) this.argument;
                    try {
                        // Any error from delivering the status and value is dropped.
                        futureHolder.setResult(isoPacket.status, isoPacket.value);
                        return;
                    } catch (Throwable unused19) {
                        return;
                    }
                case 22:
                    ModeController modeController = (ModeController) this.target;
                    FrameConnection frameConnection = (FrameConnection) this.argument;
                    try {
                        // jCurrentTimeMillis marks the last reply seen while the connection's
                        // closed flag was set, z whether such a reply has happened,
                        // jCurrentTimeMillis2 the loop start and z2 whether the colour switch has
                        // been made.
                        long jCurrentTimeMillis = System.currentTimeMillis();
                        Meter meter = new Meter((byte) 0);
                        long jCurrentTimeMillis2 = System.currentTimeMillis();
                        boolean z = false;
                        boolean z2 = false;
                        while (modeController.running) {
                            if (modeController.paused) {
                                // While paused the loop only sleeps in 200 ms steps and checks the
                                // flags again.
                                Thread.sleep(200L);
                            } else {
                                long jCurrentTimeMillis3 = System.currentTimeMillis();
                                // The status flag is true only when a marked reply was seen within
                                // the last 2000 ms; e.g. with the last one at 10000, it is true at
                                // 11500 and false at 12500.
                                frameConnection.sendStatus((z && ((jCurrentTimeMillis3 - jCurrentTimeMillis) > 2000L ? 1 : ((jCurrentTimeMillis3 - jCurrentTimeMillis) == 2000 ? 0 : -1)) <= 0));
                                boolean zAwaitReply = frameConnection.awaitReply();
                                if (zAwaitReply && frameConnection.closed) {
                                    // A reply while closed is set restarts that 2-second window.
                                    jCurrentTimeMillis = System.currentTimeMillis();
                                    z = true;
                                }
                                CountingInputStream countingInputStream = frameConnection.sessionHandler;
                                if (countingInputStream != null) {
                                    // The meter is sampled with this pass's time and the running
                                    // byte count of the session's input.
                                    meter.sample(jCurrentTimeMillis3, ((AtomicLong) countingInputStream.counter).get());
                                    // Drop to 8-bit colour once a 24-bit session has measured a low transfer rate.
                                    if (!z2 && (jCurrentTimeMillis3 - jCurrentTimeMillis2) > 10000 && meter.windowMillis() >= 10000 && ((PixelFormat) modeController.config.pixelFormat) == PixelFormat.BPP_24_TRUE) {
                                        // The switch needs more than 10 s since the loop began, a
                                        // meter window of at least 10 s and a 24-bit format, and
                                        // z2 limits it to one request.
                                        Double dAverageRate = meter.averageRate();
                                        double dDoubleValue = dAverageRate != null ? dAverageRate.doubleValue() : 0.0d;
                                        // An average from 1 to 125000 inclusive triggers it, e.g.
                                        // 90000; a missing average counts as 0 and does not, nor
                                        // does any value above 125000.
                                        if (1.0d <= dDoubleValue && dDoubleValue <= 125000.0d) {
                                            ConnectedClient connectedClient = modeController.config;
                                            ApiRequestFactory apiRequestFactory = (ApiRequestFactory) connectedClient.requestFactory;
                                            // With no request factory nothing is sent, yet z2 is
                                            // still set, so the switch is not tried again.
                                            if (apiRequestFactory != null) {
                                                apiRequestFactory.invoke(PixelFormat.BPP_8_INDEXED);
                                            }
                                            z2 = true;
                                        }
                                    }
                                }
                                // Waits for write readiness only after a pass that got a reply.
                                if (zAwaitReply) {
                                    frameConnection.awaitWriteReady();
                                }
                            }
                        }
                    } catch (InterruptedException unused20) {
                    } catch (Exception e3) {
                        // An interrupt ends the loop quietly; other exceptions reach onError only
                        // while running is still true, so errors after a stop are not reported.
                        if (modeController.running) {
                            modeController.onError(e3);
                        }
                    } finally {
                        // Cleared on every exit so the controller sees the loop as stopped.
                        modeController.running = false;
                    }
                    return;
                case 24:
                    PendingResult pendingResult = (PendingResult) this.target;
                    bt6 settableFuture = (bt6) this.argument;
                    // A request in StopState cancels the future with interruption allowed;
                    // otherwise the current value is passed to its k method.
                    if (pendingResult.request.state instanceof StopState) {
                        settableFuture.cancel(true);
                        return;
                    } else {
                        settableFuture.k(pendingResult.value.get());
                        return;
                    }
                case 25:
                    CancelTask cancelTask = (CancelTask) this.target;
                    f1 listenableFuture = (bt6) this.argument;
                    // Only cancels; a request in any other state leaves the future untouched.
                    if (cancelTask.pending.state instanceof StopState) {
                        listenableFuture.cancel(true);
                        return;
                    }
                    return;
                default:
                    Subscriber subscriber = (Subscriber) this.target;
                    Subscription subscription = (Subscription) this.argument;
                    // A cancelled subscriber neither keeps the subscription nor requests from it.
                    if (!subscriber.cancelled) {
                        subscriber.subscription = subscription;
                        subscription.request(subscriber);
                    }
                    return;
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; writing throw here only tells the compiler the branch
            // ends.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Parameter order is target, argument, then kind.
     */
    public MultiTask(Object obj, Object obj2, byte b) {
        this.kind = b;
        this.target = obj;
        this.argument = obj2;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, this cast is not checked at run time and the original throwable is
        // thrown as it is, checked or not.
        throw (T) thrown;
    }
}
