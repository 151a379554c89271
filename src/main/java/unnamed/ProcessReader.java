/*
 * Wraps a running VM process, its console output and a reader thread for polling code. The
 * captured console text lives in output, and every read of it here holds lock. waitFor and
 * waitForPattern poll that buffer until a marker or regex appears, the VM exits or a deadline
 * passes. The find methods scan the buffer from a caller-supplied offset for tagged lines, and
 * write sends text to the VM's stdin. destroy clears process first, then stops the VM, any
 * descendant processes it spawned and the reader thread, so isAlive is false from then on.
 */
package unnamed;

import android.util.Log;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.Result.Failure;
import kotlin.sequences.Sequence;
import kotlin.text.StringsKt;

public final class ProcessReader {
    /**
     * Null before a process is assigned and after destroy; volatile so polling threads see destroy
     * clear it.
     */
    public volatile Process process;
    public volatile CallbackThread reader;

    /** Captured VM console output. */
    public final StringBuilder output = new StringBuilder();
    /**
     * Guards output: snapshots, length reads and regex scans all synchronize on it so they never
     * see a buffer mid-append.
     */
    public final Object lock = new Object();

    /** Why the last wait failed, used in the failure message. */
    public volatile String error = "";

    /**
     * Copies the field once, so a concurrent destroy nulling it between the check and the call
     * cannot cause a NullPointerException.
     */
    public final boolean isAlive() {
        Process p = process;
        return p != null && p.isAlive();
    }

    /**
     * Block until [marker] has been seen in the captured console, the VM
     * exits, or [timeoutMs] passes. If [nudge] is set, a newline is written
     * to the VM on every poll. [onStillWaiting] is called about every 15s
     * with the elapsed seconds.
     */
    public final boolean waitFor(
        String marker,
        long timeoutMs,
        boolean nudge,
        ResultCallback3 onStillWaiting
    ) {
        // Progress fires first at 15s and then 15s after each report; with timeoutMs 60000 and
        // 1.5s sleeps the loop polls about 40 times.
        long start = System.currentTimeMillis();
        long deadline = start + timeoutMs;
        long nextProgress = start + 15000L;

        while (System.currentTimeMillis() < deadline) {
            // Exit is checked before matching, so a VM that printed the marker and then exited
            // before this poll still yields false.
            if (!isAlive()) {
                // Elapsed time is reported in whole seconds, e.g. 12500 ms becomes 12.
                error = LongConcat.concat((System.currentTimeMillis() - start) / 1000L, "the VM exited after ", "s");
                return false;
            }
            boolean found;
            synchronized (lock) {
                found = StringUtils.contains(output, marker, false);
            }
            if (found) return true;
            // Nudging relies on write swallowing every error, so a closed stdin cannot break the
            // loop.
            if (nudge) write("\n");
            long now = System.currentTimeMillis();
            if (now >= nextProgress) {
                onStillWaiting.invoke((now - start) / 1000L);
                nextProgress = now + 15000L;
            }
            try { Thread.sleep(1500L); } catch (InterruptedException e) {
                error = LongConcat.concat((System.currentTimeMillis() - start) / 1000L,
                        "the wait was interrupted after ", "s");
                return false;
            }
        }
        // One last check after the deadline, so a marker that arrived during the final sleep still
        // counts.
        boolean matched;
        synchronized (lock) {
            matched = StringUtils.contains(output, marker, false);
        }
        // The message uses the configured timeout rather than the measured elapsed time.
        if (!matched) error = LongConcat.concat(timeoutMs / 1000L, "nothing matched in ", "s");
        return matched;
    }

    /** A snapshot of everything the VM has written so far. */
    public final String outputSnapshot() {
        synchronized (lock) {
            return output.toString();
        }
    }

    /** Failure message for [stage]: the last reason and the tail of the VM output. */
    public final String describeFailure(String stage) {
        // Reads the volatile reason once so the empty check and the message use the same value.
        String reason = error;
        String why = reason.length() == 0 ? "it did not complete" : reason;
        // Keeps at most the last 800 characters of output after ANSI escapes are removed, so the
        // message stays short.
        String tail = StringUtils.takeLast(800, StringUtils.stripAnsi(outputSnapshot()).toString());

        if (tail.length() == 0) {
            return StringConcat.concat4(stage, ": ", why, ", and the VM produced no output at all");
        }
        return StringConcat.concat5(stage, ": ", why, ". Last output from the VM:\n", tail);
    }

    /** Values of the `HVNLOCKED:` lines in the console output from [since] on. */
    public final List findLockedDevices(int since) {
        // Captures the non-whitespace text after the prefix; the whole line must be the tag,
        // because the pattern is anchored at both ends.
        RegexPattern p = new RegexPattern("^HVNLOCKED:(\\S+)$");
        // Lines before offset since are ignored, so callers can limit the scan to output produced
        // after a known point.
        String tail = StringUtils.substringFrom(since, outputSnapshot());
        Sequence lines = StringsKt.lineSequence(tail);
        LineFilter filter = new LineFilter((byte) 24);
        TransformingSequence matches = SequenceOps.transform(
            new MappingSequence(lines, filter),
            new FilterPredicate(p, (byte) 0)
        );
        ElementSelector selector = new ElementSelector((byte) 5);
        Iterator iterator = new FilteringIterator(new SequenceWrapper(matches), selector);
        List result;
        // The lazy matches are copied out as the shared empty list, a singleton list, or an
        // ArrayList when there are two or more.
        if (!iterator.hasNext()) {
            result = EmptyListHolder.INSTANCE;
        } else {
            Object first = iterator.next();
            if (!iterator.hasNext()) {
                result = ListFactory.singleton(first);
            } else {
                ArrayList list = new ArrayList<>();
                list.add(first);
                while (iterator.hasNext()) {
                    list.add(iterator.next());
                }
                result = list;
            }
        }
        return result;
    }

    /** Every `/mnt/*` path reported in `HVNMOUNT:` lines from [since] on. */
    public final List findMountPoints(int since) {
        // Only paths under /mnt/ match; other HVNMOUNT values are dropped by the pattern.
        RegexPattern p = new RegexPattern("^HVNMOUNT:(/mnt/\\S+)$");
        String tail = StringUtils.substringFrom(since, outputSnapshot());
        Sequence lines = StringsKt.lineSequence(tail);
        LineFilter filter = new LineFilter((byte) 25);
        TransformingSequence matches = SequenceOps.transform(
            new MappingSequence(lines, filter),
            new FilterPredicate(p, (byte) 1)
        );
        ElementSelector selector = new ElementSelector((byte) 5);
        Iterator iterator = new FilteringIterator(new SequenceWrapper(matches), selector);
        List result;
        if (!iterator.hasNext()) {
            result = EmptyListHolder.INSTANCE;
        } else {
            Object first = iterator.next();
            if (!iterator.hasNext()) {
                result = ListFactory.singleton(first);
            } else {
                ArrayList list = new ArrayList<>();
                list.add(first);
                while (iterator.hasNext()) {
                    list.add(iterator.next());
                }
                result = list;
            }
        }
        return result;
    }

    /** The first port number from an `HVNPORT:` line in the console output from [since] on. */
    public final Integer findPort(int since) {
        // Accepts only decimal digits after the tag.
        Pattern rx = Pattern.compile("^HVNPORT:(\\d+)$");
        String tail = StringUtils.substringFrom(since, outputSnapshot());
        Iterator lines = new LineIterator(tail);
        // Carriage returns are removed from each line so CRLF output still satisfies the $ anchor,
        // e.g. "HVNPORT:5555\r" becomes "HVNPORT:5555".
        char c = '\r';

        while (lines.hasNext()) {
            String r = (String) lines.next();
            String line = HashCombiner.combine(r, r);
            String text = StringUtils.removeChar(line, c);

            Matcher m = rx.matcher(text);

            MatchResultWrapper match = AppUtils2.find(m, 0, text);
            if (match == null) continue;

            String g = (String) ((ReadOnlyGroupListView) match.groups()).get(1);
            // Parsed in base 10; a value too large for an int, such as 99999999999, gives null and
            // the scan moves on to the next line.
            Integer parsed = g == null ? null : HexParser.toIntOrNull(10, g);
            // The first line that parses wins; later HVNPORT lines are not examined.
            if (parsed != null) return parsed;
        }
        return null;
    }

    /** Write [data] to the VM's stdin. Never throws. */
    public final void write(String data) {
        // Every Throwable is caught, including a broken pipe after the VM exits, so callers never
        // need to handle write failures.
        try {
            OutputStream stdin = null;
            Process p = process;
            if (p != null) stdin = p.getOutputStream();
            if (stdin != null) {
                // The text is encoded with TextEncoding.DEFAULT and flushed at once so the VM sees
                // it without buffering delay.
                byte[] byteArray = data.getBytes(TextEncoding.DEFAULT);
                stdin.write(byteArray);
                stdin.flush();
            }
        } catch (Throwable th) {
        }
    }

    /**
     * Write [question] to the VM, then poll the output captured after it for
     * [regex]. Returns the matched text, or null on timeout, VM exit or
     * interruption.
     */
    public final String waitForPattern(
        String question,
        String regex,
        long timeoutMs,
        ActionDispatcher4 onStillWaiting
    ) {
        // The output length is recorded before the question is written, so only output produced
        // after that point can match the regex.
        int since;
        synchronized (lock) {
            since = output.length();
        }
        write(question.concat("\n"));
        Pattern rx = Pattern.compile(regex);

        long start = System.currentTimeMillis();
        long deadline = start + timeoutMs;
        long nextProgress = start + 15_000L;

        while (true) {
            if (System.currentTimeMillis() >= deadline) break;
            if (!isAlive()) return null;
            synchronized (lock) {
                int length = output.length();
                // Limits the start offset to the current length in case the buffer has become
                // shorter than when since was recorded.
                int n = since <= length ? since : length;
                Matcher m = rx.matcher(output);

                // Returns the whole matched text, not a capture group; the scan runs under the
                // lock so the buffer cannot change mid-match.
                MatchResultWrapper match = AppUtils2.find(m, n, output);
                if (match != null) return match.value();
            }

            long now = System.currentTimeMillis();

            // Unlike waitFor, the progress callback may be null here.
            if (onStillWaiting != null && now >= nextProgress) {
                onStillWaiting.invoke((now - start) / 1000L);
                nextProgress = now + 15_000L;
            }
            // Interruption returns null like a timeout and leaves error untouched.
            try {
                Thread.sleep(1000L);
            }
            catch(InterruptedException th) {
                return null;
            }
        }

        // A final scan after the deadline catches a reply that arrived during the last sleep.
        String result = null;
        synchronized (lock) {
            int length = output.length();
            int n = since > length ? length : since;
            Matcher m = rx.matcher(output);

            MatchResultWrapper match = AppUtils2.find(m, n, output);
            if (match != null) {
                result = match.value();
            }
        }
        return result;
    }

    /**
     * process is cleared before anything else, so a second call returns at once and isAlive
     * reports false during teardown.
     */
    public final void destroy() {
        List grandchildren = EmptyListHolder.INSTANCE;
        Process proc = process;
        if (proc == null) return;
        process = null;

        Integer pid;
        try {
            // The pid comes from the process object's private pid field via reflection; an Integer
            // or Long value is accepted and any failure leaves rootPid at -1, which skips the
            // descendant scan.
            Field field = proc.getClass().getDeclaredField("pid");
            field.setAccessible(true);

            Object rawPid = field.get(proc);
            pid = rawPid instanceof Integer ? (Integer) rawPid
                : rawPid instanceof Long ? Integer.valueOf((int) ((Number) rawPid).longValue()) : null;
        } catch (Throwable th) {
            pid = null;
        }
        int rootPid = pid != null ? pid : -1;

        // Collect every descendant of the VM process from /proc, so they can be reaped after it is killed.
        if (rootPid > 0) {
            LinkedHashMap<Integer, List<Integer>> byParent = new LinkedHashMap<>();
            File[] listFiles = new File("/proc").listFiles(new KioskFileFilter((byte) 4));

            if (listFiles != null) {
                for (File f : listFiles) {
                    String name = f.getName();

                    // Entries of /proc whose names are not decimal numbers are not processes and
                    // are skipped.
                    Integer entryPid = HexParser.toIntOrNull(10, name);
                    if (entryPid == null)
                        continue;

                    File stat = new File(f, "stat");
                    Integer parent;
                    try {
                        // A /proc/<pid>/stat line looks like "123 (qemu sys) S 45 ..."; taking the
                        // text after the last ')' keeps spaces in the command name from shifting
                        // fields, so after trimming, field 0 is the state "S" and field 1 the
                        // parent pid 45.
                        String text = FileIo.readText(stat, TextEncoding.DEFAULT);
                        char c = ')';
                        String ppid = (String) CollectionUtils.getOrNull(
                                1,
                                StringUtils.split(StringUtils.trimLeading(StringUtils.substringAfterLast(text, c, text)).toString(), new String[]{" "}, 0, 6));
                        parent = ppid != null ? HexParser.toIntOrNull(10, ppid) : null;
                    } catch (Throwable th) {
                        parent = null;
                    }

                    if (parent != null) {
                        List<Integer> children = byParent.get(parent);
                        if (children == null) {
                            children = new ArrayList<>();
                            byParent.put(parent, children);
                        }
                        children.add(entryPid);
                    }
                }

                // Breadth-first walk from rootPid through the parent-to-children map, so all holds
                // children, then grandchildren, and so on.
                ArrayList<Integer> all = new ArrayList<>();
                grandchildren = all;
                WorkQueue queue = new WorkQueue();
                queue.addLast(Integer.valueOf(rootPid));

                while (!queue.isEmpty()) {
                    List<Integer> children = byParent.get(queue.removeFirst());

                    if (children != null) {
                        for (Integer child : children) {
                            int childPid = child.intValue();
                            all.add(Integer.valueOf(childPid));
                            queue.addLast(Integer.valueOf(childPid));
                        }
                    }
                }
            }
        }

        // Asks the VM to stop, waits up to 3 seconds, and forces termination if it is still
        // running or the wait threw.
        proc.destroy();
        Object stillRunning;
        try {
            stillRunning = !proc.waitFor(3L, TimeUnit.SECONDS);
        } catch (Throwable th) {
            stillRunning = new Failure(th);
        }
        if ((Boolean) (stillRunning instanceof Failure ? Boolean.TRUE : stillRunning)) {
            proc.destroyForcibly();
        }

        // Descendants get signal 15 (SIGTERM) first, 300 ms to exit, then killProcess; errors for
        // processes already gone are ignored.
        if (!grandchildren.isEmpty()) {
            Iterator iterator = grandchildren.iterator();
            while (iterator.hasNext()) {
                int childPid = ((Number) iterator.next()).intValue();
                try {
                    android.os.Process.sendSignal(childPid, 15);
                } catch (Throwable th) {
                }
            }
            try {
                Thread.sleep(300L);
            } catch (Throwable th) {
            }
            Iterator iterator2 = grandchildren.iterator();
            while (iterator2.hasNext()) {
                int childPid = ((Number) iterator2.next()).intValue();
                try {
                    android.os.Process.killProcess(childPid);
                } catch (Throwable th) {
                }
            }
            Log.d("QemuManager", "reaped " + grandchildren.size() + " qemu tracee(s): " + grandchildren);
        }

        // The reader thread is interrupted only after the process is gone, then the field is
        // cleared.
        Thread readerThread = reader;
        if (readerThread != null) {
            readerThread.interrupt();
        }
        reader = null;
    }

    /**
     * Blocks up to timeoutS seconds for the VM to exit; returns at once if there is no process,
     * and any exception, including interruption, is caught.
     */
    public final void waitForExit(long timeoutS) {
        Object exited;
        try {
            Process p = process;
            exited = !(p != null && !p.waitFor(timeoutS, TimeUnit.SECONDS));
        } catch (Throwable th) {
            exited = new Failure(th);
        }
        Boolean result = (Boolean) (exited instanceof Failure ? Boolean.TRUE : exited);
    }

}
