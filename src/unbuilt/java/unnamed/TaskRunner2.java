/*
 * A single Runnable that carries up to five untyped arguments and, by its variant byte, does one
 * of six unrelated background jobs. The jobs are: handing a window and two dark-mode results to a
 * styler, replacing ranges of editor text, pumping framed input into a PTY, handing a pipe process
 * to ShizukuPtyUserService, answering one USB URB submission, and applying an update to a named
 * periodic work request. Each constructor fixes the variant and the meaning of the fields, and run
 * casts them back. Results leave through posted UI tasks, a locked reply stream or an operation
 * state.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.res.Resources;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.View;
import android.view.Window;

import androidx.work.impl.WorkDatabase;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;

import sh.haven.core.local.IShizukuPtyService;
import sh.haven.core.local.ShizukuPtyUserService;
import kotlin.jvm.functions.Function1;
import kotlin.Result.Failure;

public final class TaskRunner2 implements Runnable {
    public final byte variant;
    /**
     * The five slots are untyped; their meaning depends on variant, as the casts at the top of
     * each case in run show.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * Fixes variant 4, one URB submission. Its slots hold the URB, a handler that gives access to
     * the connection and device key, the set of unlinked sequence numbers, the lock around the
     * reply stream, and that stream.
     */
    public TaskRunner2(UsbUrbBase urb, TypedWrapper handler, ConcurrentHashMap.KeySetView unlinked, Object lock, UsbIpServer server, DataOutputStream dataOutputStream) {
        this.variant = (byte) 4;
        this.first = urb;
        this.second = handler;
        this.third = unlinked;
        this.fourth = lock;
        this.fifth = dataOutputStream;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0: {
                WindowStyler styler = (WindowStyler) this.first;
                LayoutSlot firstStyle = (LayoutSlot) this.second;
                LayoutSlot secondStyle = (LayoutSlot) this.third;
                Activity activity = (HostActivity) this.fourth;
                View view = (View) this.fifth;
                Window window = activity.getWindow();
                // Each style's darkCheck is applied to the view's resources, the first before the
                // second. Both results go to the styler with the window and the view.
                Function1 firstCheck = firstStyle.darkCheck;
                Resources resources = view.getResources();
                boolean firstDark = (Boolean) firstCheck.invoke(resources);
                Function1 secondCheck = secondStyle.darkCheck;
                Resources resources1 = view.getResources();
                styler.apply(firstStyle, secondStyle, window, view, firstDark, (Boolean) secondCheck.invoke(resources1));
                return;
            }
            case 1: {
                // shift tracks how far earlier replacements have moved later offsets. The offsets
                // stay correct only when the ranges come in ascending order without overlap.
                int shift = 0;
                EditorBinding binding = (EditorBinding) this.first;
                LzmaState state = (LzmaState) this.second;
                RangeList ranges = (RangeList) this.third;
                String string = (String) this.fourth;
                ProgressDialog progressDialog = (ProgressDialog) this.fifth;
                EditorView editorView = binding.editorView;
                try {
                    StringBuilder text = editorView.getText().toBuilder();
                    int position = state.position;
                    int replacementLength = string.length();
                    for (int index = 0; index < ranges.size; index++) {
                        // Each range packs start in the high 32 bits and end in the low 32; for
                        // example, 0x0000000500000008 is start 5, end 8.
                        long range = ranges.get(index);
                        int start = (int) (range >> 32);
                        int end = (int) (range & 0xffffffffL);
                        text.replace(start + shift, end + shift, string);
                        // Example: replacing ranges 2..4 and 7..8 with "abc" (length 3) first
                        // gives shift 3 - 2 = 1, so the second range is applied at 8..9. shift
                        // then becomes 1 + 3 - 1 = 3.
                        shift = replacementLength - (end - start) + shift;
                    }
                    // Success posts the rebuilt text with the dialog as a variant 2 task. An
                    // exception anywhere in the loop posts the exception with the dialog as
                    // variant 3 instead.
                    editorView.postToUi(new DispatchTask2(binding, text, progressDialog, (byte) 2));
                    return;
                } catch (Exception e) {
                    editorView.postToUi(new DispatchTask2(binding, e, progressDialog, (byte) 3));
                }
                return;
            }
            case 2: {
                InputStream inputStream = (InputStream) this.first;
                FileOutputStream fileOutputStream = (FileOutputStream) this.second;
                IShizukuPtyService service = (IShizukuPtyService) this.third;
                String sessionId = (String) this.fourth;
                ParcelFileDescriptor descriptor = (ParcelFileDescriptor) this.fifth;
                // Frames: one type byte, a length int, then the payload; 1 = data, 3 = resize.
                while (true) {
                    PtyFrame frame = null;
                    readFrame:
                    {
                        try {
                            // A fresh DataInputStream wraps the same input on every pass. This
                            // loses no bytes between frames because DataInputStream does no
                            // buffering of its own.
                            DataInputStream stream = new DataInputStream(inputStream);
                            int type;
                            try {
                                type = stream.readUnsignedByte();
                            } catch (EOFException eof) {
                                // End of stream before a type byte leaves frame null, which ends
                                // the loop below. End of stream inside a frame throws, and that
                                // also ends the loop.
                                break readFrame;
                            }
                            int length = stream.readInt();
                            // Lengths outside 0..65536 end the loop like any read failure, because
                            // the IOException is caught just below.
                            if (length < 0 || length > 65536) {
                                throw new IOException("Invalid frame length: " + length);
                            }
                            byte[] payload;
                            if (length > 0) {
                                payload = new byte[length];
                                stream.readFully(payload);
                            } else {
                                payload = new byte[0];
                            }
                            frame = new PtyFrame(type, payload);
                        } catch (Throwable t) {
                            break;
                        }
                    }
                    if (frame == null) {
                        break;
                    }
                    int columns;
                    int rows;
                    try {
                        int type = frame.type;
                        // Data frames go straight to the PTY and are flushed one frame at a time.
                        // An empty data frame is skipped, and a failed write ends the loop through
                        // the catch below.
                        if (type == 1) {
                            byte[] payload = frame.payload;
                            if (payload.length == 0) {
                                continue;
                            }
                            fileOutputStream.write(payload);
                            fileOutputStream.flush();
                            continue;
                        }
                        // Every type other than 1 and 3 is ignored, 2 included.
                        if (type == 2 || type != 3) {
                            continue;
                        }
                        byte[] payload = frame.payload;
                        Pair2 size;
                        if (payload.length != 4) {
                            size = null;
                        } else {
                            // Columns and rows are big-endian 16-bit values, so payload 00 50 00
                            // 18 gives 80 columns by 24 rows. A zero in either drops the frame,
                            // and each value is capped at 500, so 0x0400 (1024) columns becomes
                            // 500.
                            int first = (payload[0] & 0xff) << 8 | payload[1] & 0xff;
                            int high = (payload[2] & 0xff) << 8;
                            int second = payload[3] & 0xff | high;
                            if (first > 0 && second > 0) {
                                if (first > 500) {
                                    first = 500;
                                }
                                Integer firstValue = first;
                                if (second > 500) {
                                    second = 500;
                                }
                                Integer secondValue = second;
                                size = new Pair2(firstValue, secondValue);
                            } else {
                                size = null;
                            }
                        }
                        if (size == null) {
                            continue;
                        }
                        columns = ((Number) size.first).intValue();
                        rows = ((Number) size.second).intValue();
                    } catch (Throwable t) {
                        break;
                    }
                    try {
                        // A failed resize call is ignored, and the loop goes on reading frames.
                        service.resizeSession(sessionId, columns, rows);
                    } catch (Throwable ignored) {
                    }
                }
                try {
                    // The loop can end on end of stream, a bad frame or a failed write; in each
                    // case the descriptor is closed here, and a failure to close is ignored.
                    descriptor.close();
                } catch (Throwable ignored) {
                }
                return;
            }
            case 3:
                // The process, service, session and two futures are handed unchanged to
                // ShizukuPtyUserService.waitForPipeProcess.
                ShizukuPtyUserService.waitForPipeProcess((Process) this.first, (ShizukuPtyUserService) this.second, (ProcessSession) this.third, (CompletableFuture) this.fourth, (CompletableFuture) this.fifth);
                return;
            case 4: {
                UsbUrbBase usbUrbBase = (UsbUrbBase) this.first;
                TypedWrapper typedWrapper = (TypedWrapper) this.second;
                ConcurrentHashMap.KeySetView keySetView = (ConcurrentHashMap.KeySetView) this.third;
                Object lock = this.fourth;
                DataOutputStream dataOutputStream = (DataOutputStream) this.fifth;
                // The URB is cast to a submit request, so only submit URBs can be queued with this
                // variant.
                UsbSubmitUrb usbSubmitUrb = (UsbSubmitUrb) usbUrbBase;
                int direction = usbSubmitUrb.direction;
                byte[] reply;
                // Inbound transfers on any endpoint except 0 take the polling path. Control
                // transfers and outbound transfers are sent once.
                if (direction == 1 && usbSubmitUrb.endpoint != 0) {
                    int seqNum = usbSubmitUrb.seqNum;
                    // Setting bit 0x80 marks the address as inbound; for example, endpoint 1
                    // becomes 0x81.
                    int endpointAddress = usbSubmitUrb.endpoint | 0x80;
                    // Inbound non-control transfers poll until data arrives or the URB is unlinked.
                    while (true) {
                        // Polling continues only while three things hold: the sequence number is
                        // not in the unlinked set, the thread is not interrupted and the device
                        // key is still among the connection's devices. When any of these fails,
                        // the reply is null and nothing is written.
                        if (!keySetView.contains(seqNum) && !Thread.currentThread().isInterrupted()) {
                            UsbConnection connection = (UsbConnection) typedWrapper.connection;
                            String deviceKey = (String) typedWrapper.deviceKey;
                            if (connection.devices.containsKey(deviceKey)) {
                                byte[] data;
                                try {
                                    byte[] buffer = usbSubmitUrb.buffer;
                                    int transferLength = usbSubmitUrb.transferLength;
                                    UsbConnection usbConnection = (UsbConnection) typedWrapper.connection;
                                    String key = (String) typedWrapper.deviceKey;
                                    // A thrown exception counts the same as no data, and each miss
                                    // sleeps 20 ms before the next attempt.
                                    data = usbConnection.transfer(buffer, key, endpointAddress, transferLength, 250).data;
                                } catch (Exception e) {
                                    data = null;
                                }
                                if (data != null) {
                                    // Received data is answered with status 0 and the data's
                                    // actual length.
                                    reply = FilledIconCache.buildReply(seqNum, 0, data.length, data);
                                    break;
                                }
                                try {
                                    Thread.sleep(20L);
                                    continue;
                                } catch (InterruptedException e) {
                                    // An interrupt during the sleep is restored on the thread, and
                                    // polling then ends with a null reply.
                                    Thread.currentThread().interrupt();
                                }
                            }
                        }
                        reply = null;
                        break;
                    }
                } else {
                    int transferLength = usbSubmitUrb.transferLength;
                    int endpoint = usbSubmitUrb.endpoint;
                    int seqNum = usbSubmitUrb.seqNum;
                    boolean isIn = direction == 1;
                    try {
                        byte[] data;
                        if (endpoint == 0) {
                            byte[] setup = usbSubmitUrb.setup;
                            // The 8-byte setup packet is decoded with value, index and length read
                            // as little-endian 16-bit fields; for example, bytes 6 and 7 of 0x40,
                            // 0x00 give length 64.
                            int requestType = setup[0] & 0xff;
                            int request = setup[1] & 0xff;
                            int value = (setup[3] & 0xff) << 8 | setup[2] & 0xff;
                            int index = setup[4] & 0xff | (setup[5] & 0xff) << 8;
                            int length = setup[6] & 0xff | (setup[7] & 0xff) << 8;
                            // Type 128, request 6 with a value whose high byte is 2 fetches at
                            // least 255 bytes, passes them through transformBytes, then trims the
                            // result to the requested length. For example, length 9 fetches 255
                            // bytes and returns only the first 9.
                            if (requestType == 128 && request == 6 && value >> 8 == 2) {
                                byte[] descriptorBytes = NetworkUtils.transformBytes(typedWrapper.controlTransfer(new byte[0], 128, 6, value, index, Math.max(length, 255)));
                                data = Arrays.copyOf(descriptorBytes, Math.min(descriptorBytes.length, length));
                            } else if (requestType == 1 && request == 11) {
                                // Type 1, request 11 is carried out through setInterface with the
                                // low bytes of index and value, and the reply has no data.
                                typedWrapper.setInterface(index & 0xff, value & 0xff);
                                data = new byte[0];
                            } else if (requestType == 0 && request == 9 || requestType == 2 && request == 1 && value == 0) {
                                Object result;
                                try {
                                    result = typedWrapper.controlTransfer(usbSubmitUrb.buffer, requestType, request, value, index, length);
                                } catch (Throwable t) {
                                    result = new Failure(t);
                                }
                                byte[] empty = new byte[0];
                                data = (byte[]) (result instanceof Failure ? empty : result);
                            } else {
                                // Any other control request goes through as given, and a failure
                                // reaches the catch below.
                                data = typedWrapper.controlTransfer(usbSubmitUrb.buffer, requestType, request, value, index, length);
                            }
                        } else {
                            // Only outbound transfers reach this branch, since inbound non-control
                            // transfers took the polling path, so the address here is the bare
                            // endpoint number.
                            int endpointAddress = endpoint | (isIn ? 128 : 0);
                            byte[] buffer = usbSubmitUrb.buffer;
                            data = ((UsbConnection) typedWrapper.connection).transfer(buffer, (String) typedWrapper.deviceKey, endpointAddress, transferLength, 5000).data;
                        }
                        // Inbound replies carry the data and its length. Outbound replies carry no
                        // data but report the requested transfer length.
                        reply = FilledIconCache.buildReply(seqNum, 0, isIn ? data.length : transferLength, !isIn ? new byte[0] : data);
                    } catch (Exception e) {
                        String message = e.getMessage();
                        Log.w("UsbIpServer", StringConcat.messageBuilder("URB seq=", seqNum, " ep=", " failed: ", endpoint).append(message).toString());
                        // Any exception is logged as a warning and becomes a reply with status
                        // -32, length zero and no data.
                        reply = FilledIconCache.buildReply(seqNum, -32, 0, new byte[0]);
                    }
                }
                // Under the lock, removing the sequence number shows whether the URB was unlinked
                // in the meantime. If the number was still in the set, no reply is sent. Write
                // failures are ignored.
                synchronized (lock) {
                    boolean removed = keySetView.remove(((UsbSubmitUrb) usbUrbBase).seqNum);
                    if (reply != null && !removed) {
                        try {
                            dataOutputStream.write(reply);
                            dataOutputStream.flush();
                        } catch (Throwable ignored) {
                        }
                    }
                }
                return;
            }
            default: {
                // The default variant applies an update to the work named by name. More than one
                // match fails the operation, no match enqueues the request through enqueueAction,
                // and a single match is updated in place.
                WorkContext workContext = (WorkContext) this.first;
                String name = (String) this.second;
                TypedWrapper operation = (TypedWrapper) this.third;
                ProfileSyncAction enqueueAction = (ProfileSyncAction) this.fourth;
                WorkRequestSpec workRequest = (PeriodicRequest) this.fifth;
                WorkDatabase workDatabase = workContext.workDatabase;
                WorkSpecStore workSpecStore = workDatabase.workSpecDao();
                ArrayList matches = workSpecStore.findByName(name);
                if (matches.size() > 1) {
                    operation.setState(new WrappedEvent(new UnsupportedOperationException("Can't apply UPDATE policy to the chains of work.")));
                } else {
                    WorkSpecRef workSpecRef = (WorkSpecRef) CollectionUtils.firstOrNull(matches);
                    if (workSpecRef == null) {
                        enqueueAction.run();
                    } else {
                        String id = workSpecRef.id;
                        WorkSpecRecord workSpec = workSpecStore.findById(id);
                        // A missing spec and a non-periodic spec each fail the operation with an
                        // exception and change nothing.
                        if (workSpec == null) {
                            operation.setState(new WrappedEvent(new IllegalStateException(StringConcat.concat("WorkSpec with ", id, ", that matches a name \"", name, "\", wasn't found"))));
                        } else if (!workSpec.isPeriodic()) {
                            operation.setState(new WrappedEvent(new UnsupportedOperationException("Can't update OneTimeWorker to Periodic Worker. Update operation must preserve worker's type.")));
                        } else if (workSpecRef.state == 6) {
                            workSpecStore.delete(id);
                            enqueueAction.run();
                        } else {
                            // The request's spec is copied with the matched id, so the update
                            // targets the existing work entry.
                            WorkSpecRecord updatedSpec = WorkSpecRecord.copyWithId(workRequest.workSpec, workSpecRef.id, 0, 0, 0L, 0, 0, 0L, 0, 8388606);
                            try {
                                WorkManagerHolder processor = workContext.processor;
                                WorkConfig configuration = workContext.configuration;
                                List schedulers = workContext.schedulers;
                                // Both success and any error thrown by the update are reported
                                // through the operation's state.
                                DividerCompose.applyUpdate(processor, workDatabase, configuration, schedulers, updatedSpec, workRequest.tags);
                                operation.setState(TypedWrapper.SUCCESS);
                            } catch (Throwable th) {
                                operation.setState(new WrappedEvent(th));
                            }
                        }
                    }
                }
                return;
            }
        }
    }

    /**
     * The argument order differs from the field order: the fifth argument goes to third, the sixth
     * to fifth and the seventh, a String, to fourth.
     */
    public TaskRunner2(byte variant, Object first, Object second, Object extra, Object third, Object fifth, String fourth) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * Takes the five slots in field order, with the variant last.
     */
    public TaskRunner2(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, byte b) {
        this.variant = b;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
    }
}
