/*
 * A value-producing task whose kind byte picks which action produce runs on arg1 and arg2. The
 * actions are copying text to the clipboard, gating a bell notification, firing a classification
 * intent, launching coroutines, computing a drag point in text, handling link clicks, returning
 * tunnel credentials, setting compose state, serving a usbredir client and pumping a process's
 * output. Most kinds return UnitHolder.INSTANCE, while kinds 4, 6 and 8 return a computed value.
 * Any Throwable leaving a case is rethrown unchanged through sneakyThrow, so checked exceptions
 * pass through produce, which declares none.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.textclassifier.TextClassification;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.DatagramSocket;
import java.net.Socket;

import network.reticulum.transport.Transport;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Result.Failure;
import androidx.compose.runtime.State;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.ui.text.LinkInteractionListener;

public final class TaskDispatch implements ValueProducer {
    public final byte kind;
    public final Object arg1;
    public final Object arg2;

    public TaskDispatch(Object obj, Object obj2, byte b) {
        this.kind = b;
        this.arg1 = obj;
        this.arg2 = obj2;
    }

    /**
     * The first argument is not stored; arg1 and arg2 come from the second and third.
     */
    public TaskDispatch(Object obj, Object obj2, Object obj3, byte b) {
        this.kind = b;
        this.arg1 = obj2;
        this.arg2 = obj3;
    }

    @Override
    public final Object produce() {
        try {
            Object obj = null;
            switch (this.kind) {
                // Copies the clip item's location text under the clip label shown, then shows a
                // short toast with the location_copied string.
                case 0:
                    Context context = (Context) this.arg1;
                    ClipItem clipItem = (ClipItem) this.arg2;
                    Object systemService = context.getSystemService("clipboard");
                    ((ClipboardManager) systemService).setPrimaryClip(ClipData.newPlainText("haven-whereabouts", clipItem.locationText));
                    Toast.makeText(context, context.getString(R.string.location_copied), 0).show();
                    return UnitHolder.INSTANCE;
                // The notification is shown only while the State behind bellFlow holds true.
                case 1:
                    TerminalViewModel viewModel = (TerminalViewModel) this.arg1;
                    String notification = (String) this.arg2;
                    if (((Boolean) ((State) viewModel.bellFlow.source).getValue()).booleanValue()) {
                        TerminalUtils2.showBellNotification(viewModel.context, notification);
                    }
                    return UnitHolder.INSTANCE;
                // Wraps the classification's intent in an activity PendingIntent whose request
                // code is the text's hash, or 0 when there is no text, so different texts usually
                // get separate request codes. From API 34 it is sent through
                // PendingIntentSender.sendAllowingBackgroundStart, and on older versions with
                // send().
                case 2:
                    Context context2 = (Context) this.arg1;
                    TextClassification classification = (TextClassification) this.arg2;
                    String text = classification.getText();
                    PendingIntent activity = PendingIntent.getActivity(context2, text != null ? text.hashCode() : 0, classification.getIntent(), 201326592);
                    if (Build.VERSION.SDK_INT >= 34) {
                        PendingIntentSender.sendAllowingBackgroundStart(activity);
                    } else {
                        activity.send();
                    }
                    return UnitHolder.INSTANCE;
                // Launches a Continuation3 kind 11 that wraps the callback, in the given scope and
                // with LaunchMode.UNDISPATCHED.
                case 3:
                    CoroutineScope coroutineScope2 = (CoroutineScope) this.arg1;
                    ResultCallback3 resultCallback3 = (ResultCallback3) this.arg2;
                    CoroutineLauncher.launch(coroutineScope2, null, LaunchMode.UNDISPATCHED, new Continuation3(resultCallback3, null, (byte) 11), 1);
                    return UnitHolder.INSTANCE;
                // Computes a point for the current drag. j is the packed value in the
                // MutableState; its high 32 bits, read as an int and halved, serve as a tolerance.
                // The result stays at the no-position value unless there is a drag position,
                // non-empty text, a selection handle, a layout and a layout source text.
                case 4:
                    TextFieldSelectionManager mapState = (TextFieldSelectionManager) this.arg1;
                    long j = ((ColorState) ((MutableState) this.arg2).getValue()).packedValue;
                    ActiveResource dragPosition = mapState.dragPosition();
                    // packed (NaN, NaN) pair: no position
                    long result = 9205357640488583168L;
                    if (dragPosition != null) {
                        long j2 = dragPosition.packedXY;
                        AnnotatedText currentText = mapState.currentText();
                        if (currentText != null && currentText.text.length() != 0) {
                            SelectionAnchor handle = (SelectionAnchor) mapState.handleState.getValue();
                            int offset = -1;
                            if (handle != null) {
                                offset = SwitchMapHolder.$SwitchMap$unnamed$SelectionAnchor[handle.ordinal()];
                            }
                            // Switch-map values 1 and 2 take the high 32 bits of the packed
                            // selection range and 3 takes the low 32 bits; any other value goes to
                            // Unreachable.throwNoWhenBranch.
                            if (offset != -1) {
                                long packedOffset;
                                if (offset != 1 && offset != 2) {
                                    if (offset != 3) {
                                        Unreachable.throwNoWhenBranch();
                                        return obj;
                                    }
                                    long selectionRange = mapState.selectionValue().packedRange;
                                    int defaultStart = SelectionEquality.defaultStart;
                                    packedOffset = selectionRange & 4294967295L;
                                } else {
                                    long selectionRange = mapState.selectionValue().packedRange;
                                    int defaultStart = SelectionEquality.defaultStart;
                                    packedOffset = selectionRange >> 32;
                                }
                                int index = (int) packedOffset;
                                TextLayoutHolder holder = mapState.layoutHolder;
                                if (holder != null) {
                                    BoundsMapper bounds = holder.layoutResult();
                                    if (bounds != null) {
                                        TextLayoutHolder holder2 = mapState.layoutHolder;
                                        if (holder2 != null) {
                                            AnnotatedText linkAnalyzer = (AnnotatedText) holder2.source.value;
                                            if (linkAnalyzer != null) {
                                                // The offset is mapped into transformed text and
                                                // clamped to 0..length, so an offset past the end
                                                // still finds a line.
                                                int clampedOffset = MathUtils.clampInt(mapState.offsetMapping.originalToTransformed(index), 0, linkAnalyzer.text.length());
                                                float dragX = Float.intBitsToFloat((int) (bounds.toRange(j2) >> 32));
                                                TextLayoutResult layout = bounds.range;
                                                MultiParagraphLayout multiParagraph = layout.paragraph;
                                                int line = multiParagraph.lineForOffset(clampedOffset);
                                                float lineStart = layout.boundStart(line);
                                                float lineEnd = layout.boundEnd(line);
                                                // The drag x is clamped between the line's bounds in
                                                // whichever order they come; for bounds 10 and 40
                                                // and drag x 50, clampedX is 40.
                                                float clampedX = MathUtils.clampFloat(dragX, Math.min(lineStart, lineEnd), Math.max(lineStart, lineEnd));
                                                // A zero packed value, or a drag no farther from the
                                                // line than half the high int of j, places the point
                                                // at clampedX and the line's vertical centre. With a
                                                // high int of 21, integer division gives 10, so a
                                                // distance of 10 passes and 10.5 does not.
                                                if (ColorState.valuesEqual(j, 0L) || !(Math.abs(dragX - clampedX) > (((int) (j >> 32)) / 2))) {
                                                    float top = multiParagraph.lineTop(line);
                                                    float centerY = ((multiParagraph.lineBottom(line) - top) / 2.0f) + top;
                                                    // Packs the raw bits of the two floats with x in the
                                                    // high 32 bits and y in the low 32, masking y so its
                                                    // sign bit cannot fill the high half.
                                                    result = (((long) Float.floatToRawIntBits(clampedX)) << 32) | (Float.floatToRawIntBits(centerY) & 4294967295L);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    return new ActiveResource(result);
                // Dispatches a click on the current link. An ErrorResult3 with a listener calls
                // onClick; otherwise its target is opened through callback2, and an
                // IllegalArgumentException from that is dropped. A LinkClickable calls only its
                // own listener, and any other value does nothing.
                case 5:
                    RequestHolder requestHolder = (RequestHolder) this.arg1;
                    Callback2 callback2 = (Callback2) this.arg2;
                    SourcePair sourcePair = (SourcePair) requestHolder.value;
                    if (sourcePair instanceof ErrorResult3) {
                        LinkInteractionListener listener = ((ErrorResult3) sourcePair).listener;
                        if (listener != null) {
                            listener.onClick(sourcePair);
                        } else {
                            try {
                                callback2.open(((ErrorResult3) sourcePair).target);
                            } catch (IllegalArgumentException ignored) {
                            }
                        }
                    } else if (sourcePair instanceof LinkClickable) {
                        LinkInteractionListener listener2 = ((LinkClickable) sourcePair).linkListener;
                        if (listener2 != null) {
                            listener2.onClick(sourcePair);
                        }
                    }
                    return UnitHolder.INSTANCE;
                // Unlike most kinds, this one returns the value Transport.q gives for arg1 and
                // arg2.
                case 6:
                    byte[] bArr = (byte[]) this.arg1;
                    ResultCallback3 resultCallback32 = (ResultCallback3) this.arg2;
                    return Transport.q(bArr, resultCallback32);
                // Returns the transport's UDP credentials; a null result goes to
                // Unreachable.throwIllegalState with a message naming the profile's
                // tunnelConfigId.
                case 8:
                    ConnectionTransport connectionTransport = (ConnectionTransport) this.arg1;
                    ConnectionProfile connectionProfile = (ConnectionProfile) this.arg2;
                    UdpBridgeConn credentials = connectionTransport.getCredentials();
                    if (credentials == null) {
                        Unreachable.throwIllegalState("Tunnel " + connectionProfile.tunnelConfigId + " does not support UDP");
                    }
                    return credentials;
                // Stores the ForwardType from arg1 into the MutableState in arg2.
                case 10:
                    ForwardType forwardProtocol = (ForwardType) this.arg1;
                    ((MutableState) this.arg2).setValue(forwardProtocol);
                    return UnitHolder.INSTANCE;
                // Serves one usbredir client on socket2 while it is counted and listed in the
                // server's connections, and the finally block removes and uncounts it on every
                // exit. A session runs only when an exported device id is set, the broker still
                // lists it, and its descriptors load without throwing and are long enough;
                // otherwise the socket is just closed.
                case 12:
                    UsbRedirServer usbRedirServer = (UsbRedirServer) this.arg1;
                    Socket socket2 = (Socket) this.arg2;
                    usbRedirServer.connectionCount.incrementAndGet();
                    usbRedirServer.connections.add(socket2);
                    try {
                        try {
                            socket2.setTcpNoDelay(true);
                            String str = usbRedirServer.exportedDeviceId;
                            if (str != null) {
                                UsbConnection usbConnection = usbRedirServer.broker;
                                usbConnection.getClass();
                                if (usbConnection.devices.containsKey(str)) {
                                    Object descriptors;
                                    try {
                                        descriptors = usbRedirServer.broker.descriptorsFor(str);
                                    } catch (Throwable descriptorFailure) {
                                        descriptors = new Failure(descriptorFailure);
                                    }
                                    // A throwing descriptorsFor is kept as a Failure, so this line
                                    // turns it into null, and the session is skipped just as it is
                                    // for a too-short descriptor set.
                                    byte[] stdDescriptors = (byte[]) (!(descriptors instanceof Failure) ? descriptors : null);
                                    // a device descriptor is at least 18 bytes long
                                    if (stdDescriptors != null && stdDescriptors.length >= 18) {
                                        InputStream inputStream = socket2.getInputStream();
                                        BufferedInputStream bufferedInputStream = inputStream instanceof BufferedInputStream ? (BufferedInputStream) inputStream : new BufferedInputStream(inputStream, 8192);
                                        OutputStream outputStream = socket2.getOutputStream();
                                        ByteBufferPool.runSession(bufferedInputStream, outputStream, stdDescriptors, new TypedWrapper(usbRedirServer.broker, str));
                                    }
                                }
                            }
                        } catch (Throwable sessionFailure) {
                            // closes the socket while keeping the original failure
                            Broadcast.closeFinally(socket2, sessionFailure);
                            throw sessionFailure;
                        }
                        // This close is reached on every non-throwing path, including those where
                        // no session started. Exceptions from the session or the close are only
                        // logged, while an Error passes through the finally block and reaches the
                        // outer sneakyThrow.
                        socket2.close();
                    } catch (Exception e) {
                        Log.w("UsbRedirServer", "usbredir client session ended: " + e.getMessage());
                    } finally {
                        usbRedirServer.connections.remove(socket2);
                        usbRedirServer.connectionCount.decrementAndGet();
                    }
                    return UnitHolder.INSTANCE;
                // Pumps the process's standard output, decoded with CharsetHolder.defaultCharset,
                // into processReader.output in chunks of up to 1024 characters until end of
                // stream, then closes the reader. Every failure, whether from getInputStream,
                // reading or closing, ends the case with UnitHolder.INSTANCE instead of throwing.
                case 13:
                    ProcessReader processReader = (ProcessReader) this.arg1;
                    Process process = (Process) this.arg2;
                    try {
                        InputStream inputStream2 = process.getInputStream();
                        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream2, CharsetHolder.defaultCharset), 8192);
                        try {
                            char[] buffer = new char[1024];
                            while (true) {
                                int read = bufferedReader.read(buffer);
                                if (read >= 0) {
                                    // Appending and trimming form one step for any code that
                                    // synchronizes on the same lock; if the buffer holds 262200
                                    // characters after an append, the first 56 are deleted.
                                    synchronized (processReader.lock) {
                                        processReader.output.append(buffer, 0, read);
                                        // keep only the newest 262144 characters
                                        if (processReader.output.length() > 262144) {
                                            processReader.output.delete(0, processReader.output.length() - 262144);
                                        }
                                    }
                                } else {
                                    try {
                                        bufferedReader.close();
                                        return UnitHolder.INSTANCE;
                                    } catch (Throwable ignored) {
                                        return UnitHolder.INSTANCE;
                                    }
                                }
                            }
                        } catch (Throwable readFailure) {
                            try {
                                throw readFailure;
                            } catch (Throwable rethrown) {
                                try {
                                    Broadcast.closeFinally(bufferedReader, readFailure);
                                    throw rethrown;
                                } catch (Throwable ignored) {
                                    return UnitHolder.INSTANCE;
                                }
                            }
                        }
                    } catch (Throwable ignored) {
                        return UnitHolder.INSTANCE;
                    }
                // projectId.getClass() throws NullPointerException for a null id before anything
                // is launched; PathCheckTask kind 1 then runs in the scope CoroutineScopeProvider
                // gives for the path owner.
                case 14:
                    PathOwner pathOwner = (PathOwner) this.arg1;
                    String projectId = ((WorkspaceProfile) this.arg2).id;
                    projectId.getClass();
                    CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(pathOwner), null, null, new PathCheckTask(pathOwner, projectId, null, (byte) 1), 3);
                    return UnitHolder.INSTANCE;
                // Any kind without its own case above lands here and stores arg1, cast to
                // WorkspaceProfile, into the MutableState in arg2.
                default:
                    WorkspaceProfile workspaceProfile = (WorkspaceProfile) this.arg1;
                    ((MutableState) this.arg2).setValue(workspaceProfile);
                    return UnitHolder.INSTANCE;
            }
        } catch (Throwable thrown) {
            // sneakyThrow itself throws, so this throw is never reached, and callers receive the
            // original Throwable rather than a wrapper.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
