/*
 * Packs several unrelated background jobs into one Runnable, picked by a byte tag, with up to four
 * untyped arguments that run casts back to their real types. Tag 0 tears down a camera capture
 * session, camera device and image reader, then counts down a latch. Tags 1 and 3 forward to
 * DesktopManager.watchProcess and ImagePresentation.onFramePublished. Tag 2 drains a guest
 * service's output, waits for its exit and records the final state. Tag 4 cancels a work id on
 * every scheduler before rescheduling, and any other tag hands an inline image to the terminal
 * emulator. The argument order given to a constructor must match the casts in the chosen case, or
 * run throws ClassCastException.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.media.ImageReader;
import android.util.Log;

import androidx.work.Configuration;
import androidx.work.impl.Scheduler;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkGenerationalId;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.talrelix.terminal.ImagePresentation;
import org.talrelix.terminal.InlineImageRequest;
import org.talrelix.terminal.InlineImages;
import org.talrelix.terminal.TerminalEmulatorImpl;

import sh.haven.core.local.DesktopManager;

public final class ThreadedTask implements Runnable {
    /**
     * Selects the case in run; any value outside 0 to 4 falls to the inline image case.
     */
    public final byte tag;
    /**
     * The four slots hold case-specific arguments in constructor order, and their real types are
     * known only per tag.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Builds a tag 0 camera teardown task; the bridge argument is accepted but not stored.
     */
    public ThreadedTask(ReplaceWithLocationBridge bridge, ValueHolder7 sessionHolder, ValueHolder7 deviceHolder, CountDownLatch latch, ImageReader imageReader) {
        this.tag = 0;
        this.first = sessionHolder;
        this.second = deviceHolder;
        this.third = latch;
        this.fourth = imageReader;
    }

    /**
     * General constructor; the tag comes last, after the four arguments.
     */
    public ThreadedTask(Object first, Object second, Object third, Object fourth, byte tag) {
        this.tag = tag;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        switch (this.tag) {
            case 0:
                ValueHolder7 sessionHolder = (ValueHolder7) this.first;
                ValueHolder7 deviceHolder = (ValueHolder7) this.second;
                CountDownLatch latch = (CountDownLatch) this.third;
                ImageReader imageReader = (ImageReader) this.fourth;
                // Each close has its own try, so a failure closing the session still lets the
                // device, reader and latch be handled.
                try {
                    CameraCaptureSession session = (CameraCaptureSession) sessionHolder.value;
                    if (session != null) {
                        session.close();
                    }
                } catch (Throwable ignored) {
                }
                // Cleared even when close threw, so the holder no longer points at the old
                // session.
                sessionHolder.value = null;
                try {
                    CameraDevice device = (CameraDevice) deviceHolder.value;
                    if (device != null) {
                        device.close();
                    }
                } catch (Throwable ignored) {
                }
                deviceHolder.value = null;
                try {
                    imageReader.close();
                } catch (Throwable ignored) {
                }
                // Counted down after all three closes have been attempted, so a thread waiting on
                // the latch resumes only after teardown has run.
                latch.countDown();
                return;
            case 1:
                DesktopManager.watchProcess((Process) this.first, (DesktopManager) this.second, (String) this.third, (String) this.fourth);
                return;
            case 2:
                Process process = (Process) this.first;
                GuestServiceManager manager = (GuestServiceManager) this.second;
                String desktopId = (String) this.third;
                GuestServiceConfig config = (GuestServiceConfig) this.fourth;
                int exitCode;
                // Feeds each output line to the handler until end of stream; read errors are
                // swallowed so the exit code is still collected.
                try {
                    InputStream input = process.getInputStream();
                    InputStreamReader reader = new InputStreamReader(input, TextCharsets.DEFAULT);
                    BufferedReader bufferedReader = new BufferedReader(reader, 8192);
                    ApiRequestFactory lineHandler = new ApiRequestFactory(manager, desktopId, (byte) 10);
                    LineReaders.forEachLine(bufferedReader, lineHandler);
                } catch (Exception ignored) {
                }
                try {
                    // Blocks until the process ends; interruption or any other failure is recorded
                    // as exit code -1.
                    exitCode = process.waitFor();
                } catch (Exception ignored) {
                    exitCode = -1;
                }
                manager.runningProcesses.remove(desktopId);
                GuestServiceInstance instance = (GuestServiceInstance) ((Map) manager.services.getValue()).get(desktopId);
                // Uses the state from before the exit: a service still marked RUNNING becomes
                // ERROR, and any other state becomes STOPPED.
                boolean wasRunning = (instance != null ? instance.state : null) == ServiceState3.RUNNING;
                List stderrLines;
                // The buffer is removed while holding the outputBuffers lock; a missing buffer
                // yields an empty list rather than null.
                synchronized (manager.outputBuffers) {
                    LineQueue buffer = (LineQueue) manager.outputBuffers.remove(desktopId);
                    if (buffer != null) {
                        stderrLines = CollectionUtils.toList(buffer);
                    } else {
                        stderrLines = null;
                    }
                    if (stderrLines == null) {
                        stderrLines = EmptyListHolder.INSTANCE;
                    }
                }

                ValueStateFlow services = manager.services;
                Object current;
                Map map;
                // Compare-and-set loop that rebuilds the map from the latest value and retries if
                // another update got in first; a desktopId no longer present leaves the map as it
                // is.
                do {
                    current = services.getValue();
                    map = (Map) current;
                    GuestServiceInstance existing = (GuestServiceInstance) map.get(desktopId);
                    if (existing != null) {
                        GuestServiceInstance updated;
                        if (wasRunning) {
                            // Only the last 6 output lines are kept, joined by newlines; exit code
                            // 1 gives "exited (code 1): " followed by those lines.
                            updated = GuestServiceInstance.copy(existing, ServiceState3.ERROR, StringFormatter.concat("exited (code ", exitCode, "): ", CollectionUtils.joinToString(CollectionUtils.takeLast(6, stderrLines), "\n", null, null, null, 62)), 1);
                        } else {
                            updated = GuestServiceInstance.copy(existing, ServiceState3.STOPPED, (String) null, 5);
                        }
                        if (map.isEmpty()) {
                            map = Collections.singletonMap(desktopId, updated);
                        } else {
                            // Writes a copy instead of changing the map the flow currently holds,
                            // keeping the insertion order of the entries.
                            LinkedHashMap copy = new LinkedHashMap<>(map);
                            copy.put(desktopId, updated);
                            map = copy;
                        }
                    }
                } while (!services.compareAndSet(current, map));

                Log.d("GuestServiceManager", "Guest service " + config.name + " exited: " + exitCode);
                return;
            case 3:
                ImagePresentation.onFramePublished((ImagePresentation.Frame) this.first, (ImagePresentation) this.second, (ImagePresentation.Frame) this.third, (Drawable) this.fourth);
                return;
            case 4:
                List listeners = (List) this.first;
                WorkGenerationalId workSpecId = (WorkGenerationalId) this.second;
                Configuration configuration = (Configuration) this.third;
                WorkDatabase workDatabase = (WorkDatabase) this.fourth;
                // Every scheduler is asked to cancel the work id before Notifier.schedule runs
                // with the same list.
                Iterator iterator = listeners.iterator();

                while (iterator.hasNext()) {
                    Scheduler scheduler = (Scheduler) iterator.next();
                    scheduler.cancel(workSpecId.getWorkSpecId());
                }

                Notifier.schedule(configuration, workDatabase, listeners);
                return;
            default:
                TerminalEmulatorImpl.handleInlineImage((InlineImages) this.first, (InlineImageRequest) this.second, (TerminalEmulatorImpl) this.third, (ResultCallback3) this.fourth);
                return;
        }
    }
}
