/*
 * Runs one of many jobs on a single held object, chosen by a byte kind, so one Runnable type can
 * be posted to handlers, executors, listeners or threads. run switches on kind and casts target to
 * the type that case expects, so each dispatcher must be built with a matching target or the cast
 * throws ClassCastException. The longer jobs live in private helpers that do their own casts. Some
 * kinds hand work to each other, as when kind 16 registers a kind 17 dispatcher as a completion
 * listener. Kinds without their own case fall to the default, which treats target as a
 * LocalSocketProbe. All mutable state lives on the targets; the dispatcher itself keeps only its
 * two final fields.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.net.LocalSocket;
import android.net.LocalSocketAddress;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.os.Trace;
import android.util.Log;
import android.view.ActionMode;
import android.view.Choreographer;
import android.widget.ProgressBar;

import androidx.compose.ui.platform.AndroidComposeView;
import androidx.work.CoroutineWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.hoho.android.usbserial.driver.CdcAcmSerialDriver;
import com.jcraft.jsch.ChannelDirectTCPIP;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.MappedByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import org.talrelix.terminal.TerminalEmulator;

public final class TaskDispatcher implements Runnable {
    /**
     * Selects the case in run; it is fixed at construction, so each instance always runs the same
     * job.
     */
    public final byte kind;
    /**
     * Kept as Object and cast inside run or a helper to the type the kind requires; the dispatcher
     * never checks the type in advance.
     */
    public final Object target;

    /**
     * The target comes first and the kind second, so a call such as new TaskDispatcher(job, (byte)
     * 17) pairs the job with case 17.
     */
    public TaskDispatcher(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    public TaskDispatcher(Object owner, Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Blocking read loop for a Bluetooth serial session. Each read fills up to 4096 bytes and
     * passes the same shared buffer to handler and then to pending. The next read overwrites that
     * buffer, so listeners must use or copy the bytes before onRead returns. The loop ends on end
     * of stream, on any exception, or once closed is set.
     */
    private final void pumpSerialSession() {
        BtSerialSession session = (BtSerialSession) this.target;
        byte[] buffer = new byte[4096];
        try {
            // closed is checked again after every read returns, so a close made elsewhere takes
            // effect only after the current blocking read finishes or fails.
            while (!session.closed.get()) {
                int read = session.input.read(buffer);
                // A negative count means end of stream, which ends the loop and leads into the
                // finally block.
                if (read < 0) {
                    break;
                }
                // A zero-byte read notifies no listener and simply loops.
                if (read > 0) {
                    // Each listener field is read once into a local, so a concurrent reassignment
                    // between the null check and the call cannot cause a NullPointerException.
                    ReadListener handler = session.handler;
                    if (handler != null) {
                        handler.onRead(buffer, 0, read);
                    }
                    ReadListener pending = session.pending;
                    if (pending != null) {
                        pending.onRead(buffer, 0, read);
                    }
                }
            }
        } catch (Exception e) {
            // An exception thrown after closed was set, such as from a socket closed by another
            // thread, is not logged; only failures while the session was still open produce a
            // debug line.
            if (!session.closed.get()) {
                Log.d("BtSerialSession", "read loop ended for " + session.name + ": " + e.getMessage());
            }
        } finally {
            // The socket close and the listener call happen here only if this thread switches
            // closed from false to true. If closed was already set elsewhere, neither runs here,
            // so they cannot run twice for one session.
            if (session.closed.compareAndSet(false, true)) {
                try {
                    session.socket.socket.close();
                } catch (Throwable ignored) {
                }
                // The listener receives only the session name, after the socket has been closed.
                session.listener.invoke(session.name);
            }
        }
    }

    /**
     * Work step of a ConstraintTrackingWorker. It reads the delegate class name from the input
     * data, creates the delegate, loads its work spec and checks the constraints. It then either
     * starts the delegate or completes h with a SuccessResult or a RetryResult. Each path ends in
     * a return once h has been completed or the delegate has been started.
     */
    private final void startDelegateWorker() {
        ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) this.target;
        // If h already holds a StopState, nothing is created or started.
        if (constraintTrackingWorker.h.value instanceof StopState) {
            return;
        }
        // A value under this key that is not a String counts as missing, just like a null.
        Object obj = constraintTrackingWorker.b.b.a.get("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
        String str;
        if (obj instanceof String) {
            str = (String) obj;
        } else {
            str = null;
        }
        WorkLogger logger = WorkLogger.getInstance();
        // A null or empty name skips to the warning and SuccessResult at the end of the method.
        if (str != null && str.length() != 0) {
            // The assignment inside the condition stores the created delegate in i before the null
            // test; the catch path below reads it back from i.
            if ((constraintTrackingWorker.i = constraintTrackingWorker.b.f.b(constraintTrackingWorker.a, str, constraintTrackingWorker.e)) == null) {
                logger.info(LogTags.TAG, "No worker to delegate to.");
                constraintTrackingWorker.h.complete(new SuccessResult());
                return;
            }
            WorkManagerHelper workManagerHelper = WorkManagerHelper.getInstance(constraintTrackingWorker.a);
            WorkSpecStore workSpecStore = workManagerHelper.workDatabase.workSpecDao();
            String uuid = constraintTrackingWorker.b.a.toString();
            WorkSpecEntry workSpec = workSpecStore.getWorkSpec(uuid);
            // Without a stored work spec the work completes as a success without checking
            // constraints.
            if (workSpec == null) {
                String tag = LogTags.TAG;
                constraintTrackingWorker.h.complete(new SuccessResult());
                return;
            }
            ConstraintsChecker constraintsChecker = new ConstraintsChecker(Objects.requireNonNull(workManagerHelper.trackers));
            WorkDispatcher dispatcher = workManagerHelper.taskExecutor.dispatcher;
            // Starts listening for constraint changes on this spec; the returned job is finished
            // by the kind 17 dispatcher added to h on the next line.
            CancellableFuture constraintsJob = ConstraintListeners.listen(constraintsChecker, workSpec, dispatcher, constraintTrackingWorker);
            // Whatever result h ends with, the listener finishes the constraints job through case
            // 17 with a null value, using the executor built by new TaskWrapper((byte) 1).
            constraintTrackingWorker.h.addListener(new TaskDispatcher(constraintsJob, (byte) 17), new TaskWrapper((byte) 1));
            // Constraints are tested once, right now; if they are unmet the method falls through
            // to RetryResult below.
            if (constraintsChecker.meetsConstraints(workSpec)) {
                logger.info(LogTags.TAG, "Constraints met for delegate ".concat(str));
                try {
                    WorkerBase delegate = constraintTrackingWorker.i;
                    WorkFuture startWork = delegate.startWork();
                    // Completion of the delegate's future is handled by a DelegateCompletion of
                    // kind 7, run on the executor taken from b.d.
                    startWork.addListener(new DelegateCompletion(constraintTrackingWorker, startWork, (byte) 7), constraintTrackingWorker.b.d);
                    return;
                } catch (Throwable th) {
                    String tag = LogTags.TAG;
                    String message = StringConcat.join("Delegated worker ", str, " threw exception in startWork.");
                    // Level 3 is Log.DEBUG in android.util.Log, so the stack trace is logged only
                    // when the logger level is debug or finer.
                    if (logger.level <= 3) {
                        Log.d(tag, message, th);
                    }
                    // g is read while holding the lock f. A true value yields RetryResult and
                    // false yields SuccessResult, so a throw from startWork never completes h with
                    // a failure result.
                    synchronized (constraintTrackingWorker.f) {
                        if (constraintTrackingWorker.g) {
                            logger.info(tag, "Constraints were unmet, Retrying.");
                            constraintTrackingWorker.h.complete(new RetryResult());
                        } else {
                            constraintTrackingWorker.h.complete(new SuccessResult());
                        }
                    }
                    return;
                }
            }
            logger.info(LogTags.TAG, "Constraints not met for delegate " + str + ". Requesting retry.");
            constraintTrackingWorker.h.complete(new RetryResult());
            return;
        }
        logger.warning(LogTags.TAG, "No worker to delegate to.");
        constraintTrackingWorker.h.complete(new SuccessResult());
    }

    /**
     * Sets or clears the paired-character highlight around the cursor of an editor held by weak
     * reference. It does nothing when there is no highlighter, the view has been collected, the
     * cursor spans a selection, or the view lacks focus. Otherwise it looks for a match at the
     * character before the cursor and then at the cursor, stores the result and redraws.
     */
    private final void updateSelectionHighlight() {
        TerminalSelection terminalSelection = (TerminalSelection) this.target;
        MatchHighlighter matchHighlighter = (MatchHighlighter) terminalSelection.highlighter;
        // If the WeakReference has been cleared, get returns null and the early return below skips
        // the update.
        EditorView editorView = (EditorView) ((WeakReference) terminalSelection.viewRef).get();
        if (matchHighlighter == null || editorView == null || editorView.getCursor().isCollapsed() || !editorView.focused) {
            return;
        }
        EditorText text = editorView.getText();
        int offset = editorView.getCursor().anchor.offset;
        PairMatcher pairMatcher = (PairMatcher) matchHighlighter;
        MatchHighlight matchHighlight;
        // Example: with the cursor at offset 5 right after a closing bracket at index 4,
        // findMatch(text, 4) is tried first. At offset 0 there is no preceding character, so only
        // offset 0 is tried.
        if (offset > 0) {
            matchHighlight = pairMatcher.findMatch(text, offset - 1);
        } else {
            matchHighlight = null;
        }
        // When both lookups return null the stored highlight becomes null, which removes any
        // earlier highlight at the next draw.
        terminalSelection.highlight = matchHighlight == null ? pairMatcher.findMatch(text, offset) : matchHighlight;
        editorView.invalidate();
    }

    /**
     * Flushes batched terminal input. Under inputBatcher.lock it copies the pending bytes, zeroes
     * the count and clears flushScheduled, so a new write schedules its own flush. Recording and
     * delivery then happen outside that lock, so producers are not held up by file I/O. Each batch
     * is written to an optional recorder as an 8-byte header plus payload and then passed to the
     * emulator.
     */
    private final void flushInputToEmulator() {
        try {
            InputBatcher inputBatcher = (InputBatcher) this.target;
            int count;
            byte[] copyOf;
            synchronized (inputBatcher.lock) {
                count = inputBatcher.pendingCount;
                // The copy is needed because the shared buffer can be refilled as soon as the lock
                // is released; a count of 0 gives an empty array.
                copyOf = Arrays.copyOf((byte[]) inputBatcher.buffer, count);
                inputBatcher.pendingCount = 0;
                inputBatcher.flushScheduled = false;
            }
            // An empty batch records nothing and sends nothing to the emulator.
            if (count > 0) {
                RollingFileWriter rollingFileWriter = (RollingFileWriter) inputBatcher.recorder;
                if (rollingFileWriter != null) {
                    synchronized (rollingFileWriter) {
                        // A closed recorder is skipped, but the batch still goes on to the
                        // emulator.
                        if (!rollingFileWriter.closed) {
                            // Record header: elapsed millis, then payload length, both little-endian
                            int elapsed = (int) (System.currentTimeMillis() - rollingFileWriter.startTime);
                            byte[] header = rollingFileWriter.header;
                            // Example: 300 ms elapsed and a 5-byte batch give header bytes 2C 01
                            // 00 00 05 00 00 00, since 300 is 0x012C.
                            header[0] = (byte) (elapsed & 255);
                            header[1] = (byte) ((elapsed >>> 8) & 255);
                            header[2] = (byte) ((elapsed >>> 16) & 255);
                            header[3] = (byte) ((elapsed >>> 24) & 255);
                            header[4] = (byte) (count & 255);
                            header[5] = (byte) ((count >>> 8) & 255);
                            header[6] = (byte) ((count >>> 16) & 255);
                            header[7] = (byte) ((count >>> 24) & 255);
                            rollingFileWriter.stream.write(header);
                            rollingFileWriter.stream.write(copyOf, 0, count);
                            // The running size includes the 8 header bytes. Once it reaches
                            // 8388608 (8 × 1024 × 1024) the writer rotates; for example, 8388600
                            // plus a 5-byte batch (13 bytes) reaches 8388613 and triggers rotate.
                            if ((rollingFileWriter.bytesWritten += (long) (count + 8)) >= 8388608L) {
                                rollingFileWriter.rotate();
                            }
                        }
                    }
                }
                // The emulator is fetched anew on every flush. If produce returns null, the batch
                // has been recorded but is not delivered to any emulator.
                TerminalEmulator terminalEmulator = (TerminalEmulator) ((ValueProducer) inputBatcher.emulatorRef).produce();
                if (terminalEmulator != null) {
                    terminalEmulator.writeInput(copyOf, 0, count);
                }
            }
        } catch (Throwable th) {
            // Rethrows checked exceptions such as IOException from the recorder stream unchanged,
            // since run cannot declare them.
            throw sneakyThrow(th);
        }
    }

    /**
     * Closes the SSH client and then the ET session. Each close sits in its own try, so a failure
     * closing the first still lets the second close, and both errors are discarded.
     */
    private final void closeSessions() {
        TerminalBridge terminalBridge = (TerminalBridge) this.target;
        try {
            Closeable sshClient = terminalBridge.sshClient;
            if (sshClient != null) {
                sshClient.close();
            }
        } catch (Throwable ignored) {
        }
        try {
            SessionChannel etSession = terminalBridge.etSession;
            if (etSession != null) {
                etSession.close();
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Reads the process's standard output as text in the default charset until the stream ends,
     * then appends it to output. The call blocks for as long as the process keeps the stream open.
     * If reading throws IOException, nothing from this read is appended.
     */
    private final void drainProcessOutput() {
        StreamReader streamReader = (StreamReader) this.target;
        try {
            StringBuilder output = streamReader.output;
            InputStream inputStream = streamReader.process.getInputStream();
            Charset charset = TextCharsets.DEFAULT;
            InputStreamReader reader = new InputStreamReader(inputStream, charset);
            output.append(TextIo.readText(new BufferedReader(reader, 8192)));
        } catch (IOException ignored) {
        }
    }

    /**
     * Loads the emoji font for an EmojiCompat font request. It fetches the font, builds a
     * Typeface, memory-maps the font file and parses its metadata into a MetadataRepoLoader. The
     * result goes to the callback's onSuccess; any Throwable along the way goes to onFailure.
     * finish is called on both paths.
     */
    private final void loadEmojiFont() {
        FontLoader fontLoader = (FontLoader) this.target;
        // With no callback registered there is nobody to report to, so no fetch is made.
        synchronized (fontLoader.lock) {
            if (fontLoader.callback == null) {
                return;
            }
        }
        try {
            FontFetchResult fetchResult = fontLoader.fetchFontResult();
            int resultCode = fetchResult.resultCode;
            if (resultCode == 2) {
                synchronized (fontLoader.lock) {
                }
            }
            // Only result code 0 continues; any other code throws and goes to the onFailure path
            // with the code in the message.
            if (resultCode != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
            }
            MetadataRepoLoader metadataRepo;
            int traceTag = EmojiTraceConstants.TRACE_TAG;
            // android.os.Trace sections must end on the same thread in reverse order of their
            // start, so every beginSection here is matched by an endSection in a finally block.
            Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
            try {
                Context context = fontLoader.context;
                FontFetchResult[] fontFetchResults = {fetchResult};
                TypefaceFactory typefaceFactory = TypefaceHelper.instance;
                AppUtils.beginTraceSection("TypefaceCompat.createFromFontInfo");
                Typeface typeface;
                try {
                    typeface = typefaceFactory.createFromFontInfo(context, fontFetchResults, 0);
                } finally {
                    Trace.endSection();
                }
                MappedByteBuffer byteBuffer = FileMapping.map(fontLoader.context, fetchResult.uri);
                // Both the mapped file and the Typeface are required; either one being null is
                // reported as a failure.
                if (byteBuffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    metadataRepo = new MetadataRepoLoader(typeface, MetadataParser.parse(byteBuffer));
                } finally {
                    Trace.endSection();
                }
            } finally {
                Trace.endSection();
            }
            // The callback is read again under the lock because it may have been cleared during
            // the fetch. In that case the result is dropped, but finish still runs.
            synchronized (fontLoader.lock) {
                FontRequestMetadataLoader callback = fontLoader.callback;
                if (callback != null) {
                    callback.onSuccess(metadataRepo);
                }
            }
            fontLoader.finish();
        } catch (Throwable th) {
            synchronized (fontLoader.lock) {
                FontRequestMetadataLoader callback = fontLoader.callback;
                if (callback != null) {
                    callback.onFailure(th);
                }
            }
            fontLoader.finish();
        }
    }

    @Override
    public final void run() {
        // Each case casts target to its own type, so a dispatcher must be built with the target
        // that matches its kind.
        switch (this.kind) {
            case 0:
                ((PromptRequest) this.target).onPromptResponse();
                return;
            // Recreates an Activity unless it is already finishing. From API 28 it calls recreate
            // directly. Below that it tries a reflection path through ActivityRecreateHelper,
            // which needs its relaunch or stop methods and the activity's token and main-thread
            // fields. Any missing piece or thrown error leads to plain recreate at the end.
            case 1: {
                Activity activity = (Activity) this.target;
                if (!activity.isFinishing()) {
                    Handler handler = ActivityRecreateHelper.handler;
                    Method method = ActivityRecreateHelper.recreateMethod;
                    int sdkInt = Build.VERSION.SDK_INT;
                    if (sdkInt >= 28) {
                        activity.recreate();
                    } else {
                        // Example: SDK 27 makes legacyRelaunch true, so the reflected relaunch
                        // method must be non-null; on SDK 25 only one of the stop methods is
                        // needed.
                        boolean legacyRelaunch = sdkInt == 26 || sdkInt == 27;
                        if ((!legacyRelaunch || method != null)
                                && (ActivityRecreateHelper.stopActivityMethod != null || ActivityRecreateHelper.stopActivityLegacyMethod != null)) {
                            try {
                                Object token = ActivityRecreateHelper.tokenField.get(activity);
                                if (token != null) {
                                    Object mainThread = ActivityRecreateHelper.mainThreadField.get(activity);
                                    if (mainThread != null) {
                                        Application application = activity.getApplication();
                                        LifecycleCallbacks lifecycleCallbacks = new LifecycleCallbacks(activity);
                                        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
                                        // A RecreateTask of kind 1 carrying the token is posted
                                        // before the relaunch, and one of kind 2 carrying the
                                        // application and callbacks is posted in finally. Both go
                                        // to the same handler, so the second is queued even if the
                                        // relaunch throws.
                                        handler.post(new RecreateTask(lifecycleCallbacks, false, token, (byte) 1));
                                        try {
                                            if (legacyRelaunch) {
                                                // The nine arguments are passed by position and must
                                                // match the reflected method's parameters. Otherwise
                                                // invoke throws; the finally still posts its task,
                                                // the catch below swallows the error, and the code
                                                // falls back to recreate.
                                                method.invoke(mainThread, token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                            } else {
                                                activity.recreate();
                                            }
                                        } finally {
                                            handler.post(new RecreateTask(application, false, lifecycleCallbacks, (byte) 2));
                                        }
                                        // Returning here keeps the fallback recreate below from
                                        // running a second time.
                                        return;
                                    }
                                }
                            } catch (Throwable ignored) {
                            }
                        }
                        // Reached when the reflection preconditions fail, the token or main thread
                        // is null, or any step above throws.
                        activity.recreate();
                    }
                }
                return;
            }
            // Runs the Compose semantics check. Measure and layout run first so the change check
            // sees the current layout. semanticsPending is reset only after both steps return; if
            // either throws, it stays true.
            case 3: {
                SemanticsOwnerHost semanticsOwnerHost = (SemanticsOwnerHost) this.target;
                Trace.beginSection("Compose:semantics:measureAndLayout");
                try {
                    semanticsOwnerHost.composeView.measureAndLayout(true);
                } finally {
                    Trace.endSection();
                }
                Trace.beginSection("Compose:semantics:checkForSemanticsChanges");
                try {
                    semanticsOwnerHost.checkForSemanticsChanges();
                } finally {
                    Trace.endSection();
                }
                semanticsOwnerHost.semanticsPending = false;
                return;
            }
            // Sends content-capture events when shouldSend allows it. After layout it scans the
            // changed-id set and queues a disappear event for every id that is no longer visible.
            // It then walks the unmerged semantics tree and sends appear events. Finally it clears
            // pending data and resets scheduled.
            case 4: {
                ContentCaptureTracker contentCaptureTracker = (ContentCaptureTracker) this.target;
                boolean shouldSend = contentCaptureTracker.shouldSend();
                AndroidComposeView androidComposeView = contentCaptureTracker.view;
                if (shouldSend) {
                    Trace.beginSection("ContentCapture:changeChecker");
                    try {
                        androidComposeView.measureAndLayout(true);
                        IntIdSet changed = contentCaptureTracker.changed;
                        int[] ids = changed.ids;
                        long[] groups = changed.groups;
                        // groups holds one 64-bit metadata word per eight slots of ids. The scan
                        // covers indices 0 through length - 2, and an array shorter than two words
                        // is not scanned at all.
                        int lastGroup = groups.length - 2;
                        if (lastGroup >= 0) {
                            int group = 0;
                            while (true) {
                                long word = groups[group];
                                // Each metadata byte describes one slot; bytes below 0x80 mark occupied slots
                                if ((~word << 7 & word & 0x8080808080808080L) != 0x8080808080808080L) {
                                    // For any group before lastGroup the shifted term is 0, giving
                                    // 8 slots; at group == lastGroup it is 1, giving 7. For
                                    // example, with lastGroup 3, group 3 gives ~0 >>> 31 = 1, so 7
                                    // slots.
                                    int slots = 8 - (~(group - lastGroup) >>> 31);
                                    for (int slot = 0; slot < slots; slot++) {
                                        // The low byte of word describes the current slot; when it
                                        // is below 128, the id sits at index group × 8 + slot.
                                        if ((0xffL & word) < 128L) {
                                            int id = ids[(group << 3) + slot];
                                            // Every id that is no longer visible queues its own
                                            // disappear event and sends one Signal to eventSink.
                                            if (!contentCaptureTracker.getVisibleIds().contains(id)) {
                                                contentCaptureTracker.pendingEvents.add(new ContentCaptureEvent(id, contentCaptureTracker.timestamp, AppearanceEventType.VIEW_DISAPPEAR, null));
                                                contentCaptureTracker.eventSink.send(Signal.INSTANCE);
                                            }
                                        }
                                        // Shifting moves the next slot's byte into the low
                                        // position; only that low byte is tested, so the sign bits
                                        // brought in by >> do not matter.
                                        word >>= 8;
                                    }
                                    // Only the final group scans fewer than 8 slots, so this break
                                    // ends the scan after it.
                                    if (slots != 8) {
                                        break;
                                    }
                                }
                                if (group == lastGroup) {
                                    break;
                                }
                                group++;
                            }
                        }
                        Trace.beginSection("ContentCapture:sendAppearEvents");
                        try {
                            contentCaptureTracker.traverse(androidComposeView.getSemanticsOwner().getUnmergedRootSemanticsNode(), contentCaptureTracker.rootKey);
                        } finally {
                            Trace.endSection();
                        }
                        // Appear events are sent after the disappear events have been queued, and
                        // pending data is cleared before scheduled is reset.
                        contentCaptureTracker.sendAppearEvents(contentCaptureTracker.getVisibleIds());
                        contentCaptureTracker.clearPending();
                        contentCaptureTracker.scheduled = false;
                    } finally {
                        Trace.endSection();
                    }
                }
                return;
            }
            case 5: {
                ActionMode actionMode = ((ActionModeHolder) this.target).actionMode;
                if (actionMode != null) {
                    actionMode.finish();
                }
                return;
            }
            // Runs one animation frame for every registered SpringAnimator. It honors per-animator
            // start delays, steps the spring physics by the elapsed time, and snaps to the end
            // once the motion settles. Finished animators are ended and their slots set to null.
            // The list is then compacted, and another Choreographer frame is posted while
            // callbacks remain.
            case 6: {
                // The scheduler is taken from the target's frameCallback.owner rather than from
                // the target itself.
                AnimationFrameScheduler animationFrameScheduler = (AnimationFrameScheduler) ((AnimationFrameScheduler) this.target).frameCallback.owner;
                long uptimeMillis = SystemClock.uptimeMillis();
                ArrayList callbacks = animationFrameScheduler.callbacks;
                long uptimeMillis2 = SystemClock.uptimeMillis();
                // The loop goes by index with the size read on every pass. Finished entries are
                // set to null rather than removed, so the indices stay valid until compaction
                // below.
                for (int index = 0; index < callbacks.size(); index++) {
                    SpringAnimator springAnimator = (SpringAnimator) callbacks.get(index);
                    if (springAnimator != null) {
                        ArrayMapLong frameState = animationFrameScheduler.frameState;
                        Long delayUntil = (Long) frameState.get(springAnimator);
                        if (delayUntil != null) {
                            // A delay that has not yet passed skips this animator for this frame.
                            // Once it passes, the entry is removed and the animator is stepped.
                            if (delayUntil >= uptimeMillis2) {
                                continue;
                            }
                            frameState.remove(springAnimator);
                        }
                        long lastFrameTime = springAnimator.lastFrameTime;
                        // A lastFrameTime of 0 marks the first frame after a start: the time is
                        // recorded and the current value published without a physics step.
                        if (lastFrameTime == 0L) {
                            springAnimator.lastFrameTime = uptimeMillis;
                            springAnimator.setValue(springAnimator.value);
                        } else {
                            springAnimator.lastFrameTime = uptimeMillis;
                            float durationScale = AnimationFrameScheduler.getInstance().durationScale;
                            // The elapsed time is divided by the duration scale. For example, 16
                            // ms at scale 0.5 gives a 32 ms step; a scale of 0 gives a step of
                            // Integer.MAX_VALUE ms.
                            long deltaTime = durationScale == 0.0F ? 2147483647L : (long) ((uptimeMillis - lastFrameTime) / durationScale);
                            float pendingTarget = springAnimator.pendingTarget;
                            boolean finished;
                            // A pending reset applies any pending target, jumps to the final
                            // position with zero velocity, and counts as finished.
                            if (springAnimator.pendingReset) {
                                // Float.MAX_VALUE serves as the "no pending target" value, both
                                // here and when a pending target is consumed.
                                if (pendingTarget != Float.MAX_VALUE) {
                                    springAnimator.spring.finalPosition = pendingTarget;
                                    springAnimator.pendingTarget = Float.MAX_VALUE;
                                }
                                springAnimator.value = (float) springAnimator.spring.finalPosition;
                                springAnimator.velocity = 0.0F;
                                springAnimator.pendingReset = false;
                                finished = true;
                            } else {
                                SpringSettings spring = springAnimator.spring;
                                float value = springAnimator.value;
                                float velocity = springAnimator.velocity;
                                float newValue;
                                // When a new target is pending, the spring moves half the step
                                // toward the old target, switches to the new final position, and
                                // moves the other half from there. Example: a 33 ms step gives two
                                // 16 ms halves, and the leftover millisecond is dropped by integer
                                // division.
                                if (pendingTarget != Float.MAX_VALUE) {
                                    long halfTime = deltaTime / 2L;
                                    MotionState firstHalf = spring.advance(value, velocity, halfTime);
                                    SpringSettings updatedSpring = springAnimator.spring;
                                    updatedSpring.finalPosition = springAnimator.pendingTarget;
                                    springAnimator.pendingTarget = Float.MAX_VALUE;
                                    MotionState secondHalf = updatedSpring.advance(firstHalf.value, firstHalf.velocity, halfTime);
                                    newValue = secondHalf.value;
                                    springAnimator.value = newValue;
                                    springAnimator.velocity = secondHalf.velocity;
                                } else {
                                    MotionState advanced = spring.advance(value, velocity, deltaTime);
                                    newValue = advanced.value;
                                    springAnimator.value = newValue;
                                    springAnimator.velocity = advanced.velocity;
                                }
                                // Clamps the value into the finite float range; -3.4028235E38F is
                                // the negative of Float.MAX_VALUE.
                                float clamped = springAnimator.value = Math.min(springAnimator.value = Math.max(newValue, -3.4028235E38F), Float.MAX_VALUE);
                                float currentVelocity = springAnimator.velocity;
                                SpringSettings springSettings = springAnimator.spring;
                                // The spring counts as settled only when |velocity| is below
                                // velocityThreshold and the distance to the final position is
                                // below valueThreshold. The negated comparisons make a NaN value
                                // count as not settled.
                                if (!(Math.abs(currentVelocity) < springSettings.velocityThreshold) || !(Math.abs(clamped - (float) springSettings.finalPosition) < springSettings.valueThreshold)) {
                                    finished = false;
                                } else {
                                    springAnimator.value = (float) springAnimator.spring.finalPosition;
                                    springAnimator.velocity = 0.0F;
                                    finished = true;
                                }
                            }
                            springAnimator.setValue(springAnimator.value = Math.max(springAnimator.value = Math.min(springAnimator.value, Float.MAX_VALUE), -3.4028235E38F));
                            // Ending clears running, drops any delay entry, and nulls the
                            // animator's slot in the scheduler list. hasPostedFrame is set so that
                            // list gets compacted. Resetting lastFrameTime to 0 makes a later
                            // start begin with a first-frame step.
                            if (finished) {
                                ArrayList endListeners = springAnimator.endListeners;
                                springAnimator.running = false;
                                AnimationFrameScheduler scheduler = AnimationFrameScheduler.getInstance();
                                scheduler.frameState.remove(springAnimator);
                                ArrayList schedulerCallbacks = scheduler.callbacks;
                                int indexOf = schedulerCallbacks.indexOf(springAnimator);
                                if (indexOf >= 0) {
                                    schedulerCallbacks.set(indexOf, null);
                                    scheduler.hasPostedFrame = true;
                                }
                                springAnimator.lastFrameTime = 0L;
                                for (int i = 0; i < endListeners.size(); i++) {
                                    if (endListeners.get(i) != null) {
                                        TypeChecks.throwCastFailure();
                                        return;
                                    }
                                }
                                // Null end listeners are removed from back to front so the
                                // removals do not shift indices still to be visited.
                                for (int i = endListeners.size() - 1; i >= 0; i--) {
                                    if (endListeners.get(i) == null) {
                                        endListeners.remove(i);
                                    }
                                }
                            }
                        }
                    }
                }
                // hasPostedFrame marks that slots were nulled during this frame. Compaction runs
                // back to front, and on API 33 and later the duration scale helper is released
                // once no callbacks remain.
                if (animationFrameScheduler.hasPostedFrame) {
                    for (int i = callbacks.size() - 1; i >= 0; i--) {
                        if (callbacks.get(i) == null) {
                            callbacks.remove(i);
                        }
                    }
                    if (callbacks.size() == 0 && Build.VERSION.SDK_INT >= 33) {
                        animationFrameScheduler.durationScaleHelper.release();
                    }
                    animationFrameScheduler.hasPostedFrame = false;
                }
                // A new frame is posted only while animators remain, so the frame loop stops once
                // the last one finishes.
                if (callbacks.size() > 0) {
                    ((Choreographer) animationFrameScheduler.choreographerHolder.choreographer).postFrameCallback(new ChoreographerCallback(animationFrameScheduler.frameRunnable, (byte) 0));
                }
                return;
            }
            // Streams raw PCM from a localhost TCP port into an AudioTrack for as long as
            // audioBridge.running stays true. It takes audio focus, retries the connection for up
            // to 10 seconds, then copies each read into the track. Progress is published about
            // every 256 KiB, and the socket, track and focus are released in finally.
            case 7: {
                TunnelState runningState = TunnelState.RUNNING;
                TunnelState errorState = TunnelState.ERROR;
                AudioBridge audioBridge = (AudioBridge) this.target;
                Object systemService = audioBridge.context.getSystemService("audio");
                AudioManager audioManager = (AudioManager) systemService;
                AudioAttributes attributes = new AudioAttributes.Builder().setUsage(1).setContentType(2).build();
                AudioFocusRequest focusRequest = new AudioFocusRequest.Builder(1).setAudioAttributes(attributes).build();
                // Channel mask 12 and encoding 2 are CHANNEL_OUT_STEREO and ENCODING_PCM_16BIT,
                // matching the stereo s16le named in the log below.
                int minBufferSize = AudioTrack.getMinBufferSize(audioBridge.sampleRate, 12, 2);
                int minBytes = 8192;
                // The base size is the larger of 8192 and the platform minimum; a negative error
                // code from getMinBufferSize also leaves it at 8192.
                if (minBufferSize >= 8192) {
                    minBytes = minBufferSize;
                }
                // Example: a minimum of 3528 gives a base of 8192 and a buffer of 24576 bytes; a
                // minimum of 12000 gives 36000. The 16384 floor applies only if three times the
                // base falls below it.
                int bufferBytes = minBytes * 3;
                if (bufferBytes < 16384) {
                    bufferBytes = 16384;
                }
                AudioTrack audioTrack = null;
                Socket socket = null;
                try {
                    audioManager.requestAudioFocus(focusRequest);
                    audioTrack = new AudioTrack.Builder().setAudioAttributes(attributes)
                            .setAudioFormat(new AudioFormat.Builder().setEncoding(2)
                            .setSampleRate(audioBridge.sampleRate).setChannelMask(12).build()).setBufferSizeInBytes(bufferBytes)
                            .setTransferMode(1).build();
                    audioTrack.play();
                    // Each attempt waits at most 1 s to connect and 400 ms after a failure. Once
                    // the 10 s deadline has passed, the next failure reports through fail and
                    // stops retrying.
                    long deadline = System.currentTimeMillis() + 10000L;
                    // Retry until the PCM port accepts connections or the deadline passes
                    while (audioBridge.running && socket == null) {
                        try {
                            Socket candidate = new Socket();
                            candidate.connect(new InetSocketAddress("127.0.0.1", audioBridge.port), 1000);
                            socket = candidate;
                        } catch (Exception e) {
                            if (System.currentTimeMillis() > deadline) {
                                audioBridge.fail("PulseAudio PCM port " + (int) audioBridge.port + " never came up");
                                break;
                            }
                            Thread.sleep(400L);
                        }
                    }
                    // With no socket, either because running was cleared or the deadline passed,
                    // streaming is skipped and only the cleanup in finally runs.
                    InputStream inputStream = socket != null ? socket.getInputStream() : null;
                    if (inputStream != null) {
                        audioBridge.stateFlow.updateState(null, new AudioBridgeState(runningState, audioBridge.port, 0L, null));
                        Log.i("AudioBridge",
                                "[audio] AudioTrack buffer " + bufferBytes + "B = " + AudioTiming.bytesToMillis(bufferBytes, audioBridge.sampleRate)
                                + "ms (min " + minBytes + "B = " + AudioTiming.bytesToMillis(minBytes, audioBridge.sampleRate) + "ms) at "
                                + (int) audioBridge.sampleRate + "Hz stereo s16le");
                        byte[] buffer = new byte[16384];
                        long readMicros = 0L;
                        long writeMicros = 0L;
                        long chunkBytes = 0L;
                        while (audioBridge.running) {
                            long nanoTime = System.nanoTime();
                            // Time spent blocked in read and time spent in AudioTrack.write are
                            // summed separately in microseconds and logged in milliseconds.
                            int read = inputStream.read(buffer);
                            long nanoTime2 = System.nanoTime();
                            if (read < 0) {
                                break;
                            }
                            if (read > 0) {
                                audioTrack.write(buffer, 0, read);
                                readMicros += (nanoTime2 - nanoTime) / 1000L;
                                writeMicros += (System.nanoTime() - nanoTime2) / 1000L;
                                long readBytes = read;
                                chunkBytes += readBytes;
                                audioBridge.bytesWritten += readBytes;
                                // Report roughly every 256 KiB of streamed audio
                                if ((audioBridge.bytesWritten & 0x3ffffL) < readBytes) {
                                    audioBridge.stateFlow.updateState(null, new AudioBridgeState(runningState, audioBridge.port, audioBridge.bytesWritten, null));
                                    Log.i("AudioBridge",
                                            "[audio] over "
                                            + String.format("%.1f", (double) chunkBytes / (audioBridge.sampleRate * 4))
                                            + "s of audio: socket read " + readMicros / 1000L
                                            + "ms, AudioTrack write " + writeMicros / 1000L
                                            + "ms, underruns " + audioTrack.getUnderrunCount());
                                    readMicros = 0L;
                                    writeMicros = 0L;
                                    chunkBytes = 0L;
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Errors that arrive after running has been cleared are not logged.
                    if (audioBridge.running) {
                        Log.w("AudioBridge", "[audio] reader error: " + e.getMessage());
                    }
                } finally {
                    // Each release sits in its own try, so a failure stopping the track still lets
                    // audio focus be abandoned.
                    if (socket != null) {
                        try {
                            socket.close();
                        } catch (Exception ignored) {
                        }
                    }
                    if (audioTrack != null) {
                        try {
                            audioTrack.stop();
                            audioTrack.release();
                        } catch (Exception ignored) {
                        }
                    }
                    try {
                        audioManager.abandonAudioFocusRequest(focusRequest);
                    } catch (Exception ignored) {
                    }
                    // If the stream ended while running was still true, the ERROR state is
                    // published and running is cleared. A stop requested from outside publishes no
                    // state here.
                    if (audioBridge.running) {
                        AudioBridgeState errorBridgeState = new AudioBridgeState(errorState, audioBridge.port, audioBridge.bytesWritten, "audio stream ended");
                        audioBridge.stateFlow.updateState(null, errorBridgeState);
                        audioBridge.running = false;
                    }
                }
                return;
            }
            case 9:
                pumpSerialSession();
                return;
            case 10:
                BtSerialSessionManager.tearDown((BtSerialLink) this.target);
                return;
            case 11:
                CdcAcmSerialDriver.CdcAcmSerialPort.a((CdcAcmSerialDriver.CdcAcmSerialPort) this.target);
                return;
            case 12:
                ((ChannelDirectTCPIP) this.target).run();
                return;
            case 13:
                ((MagnifierPopup) this.target).showPreview();
                return;
            case 14: {
                // Runs the held runnable at most once and clears it afterward, so a repeated
                // dispatch does nothing. If run throws, the runnable stays set.
                RunnableHolder runnableHolder = (RunnableHolder) this.target;
                Runnable runnable = runnableHolder.runnable;
                if (runnable != null) {
                    runnable.run();
                    runnableHolder.runnable = null;
                }
                return;
            }
            case 15:
                ResourceReleaser.release((ResourceReleaser) this.target);
                return;
            case 16:
                startDelegateWorker();
                return;
            // Finishes the constraints job that case 16 registered on the worker's future, passing
            // a null value.
            case 17:
                ((CancellableFuture) this.target).finishWith(null);
                return;
            case 18: {
                CoroutineWorker coroutineWorker = (CoroutineWorker) this.target;
                // e is finished with null only when f already holds a StopState; otherwise this
                // case does nothing.
                if (coroutineWorker.f.value instanceof StopState) {
                    coroutineWorker.e.finishWith(null);
                }
                return;
            }
            case 19: {
                LoadingPanel loadingPanel = ((LoadingPanelHolder) this.target).panel;
                loadingPanel.dismissed = false;
                ((ProgressBar) loadingPanel.binding.progressBar).setVisibility(8);
                return;
            }
            case 20: {
                DialogState dialogState = (DialogState) this.target;
                DiagnosticsState diagnosticsState = dialogState.diagnosticsState;
                EditorView editorView = dialogState.editor;
                DiagnosticsSource diagnosticsSource = dialogState.diagnosticsSource;
                if (dialogState.dialog.isShowing()) {
                    if (!dialogState.cancelled && diagnosticsSource != null) {
                        editorView.getDiagnostics();
                        boolean enabled = diagnosticsState.enabled;
                    }
                } else if (diagnosticsSource != null) {
                    editorView.getDiagnostics();
                    boolean enabled = diagnosticsState.enabled;
                }
                return;
            }
            case 21:
                ((EditorView) this.target).refreshLayout();
                return;
            case 22:
                updateSelectionHighlight();
                return;
            case 23:
                ((Drainer) this.target).drain();
                return;
            case 24:
                flushInputToEmulator();
                return;
            case 25:
                closeSessions();
                return;
            case 26:
                drainProcessOutput();
                return;
            case 27: {
                SftpInputStream sftpInputStream = (SftpInputStream) this.target;
                // compareAndSet lets only the first dispatch on this flag run execute, even when
                // dispatches repeat or race.
                if (((AtomicBoolean) sftpInputStream.state).compareAndSet(false, true)) {
                    ((ProxyJumpTask) sftpInputStream.holder).execute();
                }
                return;
            }
            case 28:
                loadEmojiFont();
                return;
            // Kinds with no case of their own, including any above 28, land here and cast target
            // to LocalSocketProbe.
            default: {
                LocalSocketProbe socketProbe = (LocalSocketProbe) this.target;
                // Makes 20 attempts, each connecting to the abstract-namespace address and closing
                // at once, with a 100 ms sleep after every attempt. All 20 run whether a connect
                // succeeds or fails, so the loop takes at least about 2 s.
                for (int attempt = 0; attempt < 20; attempt++) {
                    try {
                        LocalSocket localSocket = new LocalSocket();
                        try {
                            localSocket.connect(new LocalSocketAddress(socketProbe.address, LocalSocketAddress.Namespace.ABSTRACT));
                        } catch (Throwable th) {
                            // On a connect failure the socket is passed to closeFinally along with
                            // the error, and the error is then rethrown to the catch that ignores
                            // it.
                            FontRequestMetadataLoader.closeFinally(localSocket, th);
                            throw th;
                        }
                        localSocket.close();
                    } catch (Exception ignored) {
                    }
                    try {
                        Thread.sleep(100L);
                    } catch (Throwable ignored) {
                    }
                }
                return;
            }
        }
    }

    /**
     * The cast to T is unchecked and erased, so the original Throwable is thrown as is, whatever
     * its type. The RuntimeException return type only lets callers write throw sneakyThrow(th); it
     * never actually returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
