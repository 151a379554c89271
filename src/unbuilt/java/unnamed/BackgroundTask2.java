/*
 * Runnable with two kinds chosen by the constructor, and the fields hold different types per kind.
 * Kind 0 searches the document's text for a query in the mode given by SearchOptions, collects
 * match ranges and posts them to the SearchController's main handler if it is still the current
 * search. Kind 1 moves a work item to the foreground: unless its future is cancelled, it checks
 * that the work spec exists and is unfinished, starts the foreground processor and service, then
 * completes the future or fails it with the thrown error.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public final class BackgroundTask2 implements Runnable {
    /**
     * 0 selects the search branch of run; 1 selects the foreground branch.
     */
    public final byte classId;
    public final Object editable;
    public final Object options;
    /**
     * For search, the thread running it, set at the start of run; for kind 1, the Context.
     */
    public Object thread;
    public final Object word;
    public final Object owner;

    public BackgroundTask2(WorkForegroundUpdater workForegroundUpdater, SettableFuture settableFuture, UUID uuid, ForegroundRequest foregroundRequest, Context context) {
        this.classId = (byte) 1;
        this.owner = workForegroundUpdater;
        this.editable = settableFuture;
        this.word = uuid;
        this.options = foregroundRequest;
        this.thread = context;
    }

    public BackgroundTask2(SearchController searchController, TextDocument textDocument, SearchOptions searchOptions, String str) {
        this.classId = (byte) 0;
        this.owner = searchController;
        this.editable = textDocument.getText();
        this.options = searchOptions;
        this.word = str;
    }

    /**
     * Search continues only while the controller names this task's thread as current and no
     * interrupt is pending; Thread.interrupted also clears the interrupt flag.
     */
    public boolean isActive() {
        return ((SearchController) this.owner).currentThread == ((Thread) this.thread) && !Thread.interrupted();
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.classId) {
            case 0:
                {
                    // Recorded before any isActive check, since isActive compares it with the
                    // controller's currentThread.
                    this.thread = Thread.currentThread();
                    int position = 0;
                    RangeList ranges = new RangeList((byte) 0);
                    StringBuilder text = (StringBuilder) this.editable;
                    int length = text.length();
                    SearchOptions searchOptions = (SearchOptions) this.options;
                    String query = (String) this.word;
                    int mode = searchOptions.mode;
                    // mode 1: case-insensitive literal match, 2: whole word, 3: regular expression
                    search: {
                        if (mode != 1) {
                            if (mode != 2) {
                                if (mode != 3) {
                                    break search;
                                }
                            } else {
                                // Whole-word mode quotes the query, wraps it in word boundaries
                                // and then shares the regex path.
                                query = "\\b" + Pattern.quote(query) + "\\b";
                            }
                            Matcher matcher;
                            try {
                                // Flag value 10 is CASE_INSENSITIVE (2) plus MULTILINE (8); an
                                // invalid pattern ends the scan with no ranges, which are still
                                // posted.
                                matcher = Pattern.compile(query, 10).matcher(text.toString());
                            } catch (PatternSyntaxException e) {
                                break search;
                            }
                            // Each find restarts at position, the end of the previous match.
                            while (position < length && matcher.find(position) && isActive()) {
                                position = matcher.end();
                                if (matcher.start() == position) {
                                    // skip empty matches
                                    position++;
                                    continue;
                                }
                                // Records the non-empty match; e.g. query "ab" in "xab" adds the
                                // range 1 to 3.
                                ranges.add(RangeUtils.range(matcher.start(), position));
                            }
                        } else {
                            // Case-insensitive literal scan; an empty query yields no ranges.
                            int queryLength = query.length();
                            int start = 0;
                            while (queryLength > 0 && start != -1 && start < length && isActive()) {
                                // Last start index where the query still fits; e.g. text length 5
                                // and query length 2 give 3.
                                int lastStart = text.length() - query.length();
                                int compareLength = query.length();
                                scan: while (true) {
                                    if (start <= lastStart) {
                                        for (int k = 0; k < compareLength; k++) {
                                            char textChar = text.charAt(start + k);
                                            char queryChar = query.charAt(k);
                                            // Characters match if they are equal or equal after
                                            // lowercasing; on a mismatch the next start index is
                                            // tried.
                                            if (textChar != queryChar
                                                    && Character.toLowerCase(textChar) != Character.toLowerCase(queryChar)) {
                                                start++;
                                                continue scan;
                                            }
                                        }
                                    } else {
                                        // No fit remains, which ends the outer loop.
                                        start = -1;
                                    }
                                    if (start != -1) {
                                        int end = start + queryLength;
                                        ranges.add(RangeUtils.range(start, end));
                                        // Matches do not overlap: the next search begins at this
                                        // one's end, e.g. "aa" in "aaaa" yields 0 to 2 and 2 to 4.
                                        start = end;
                                    }
                                    break;
                                }
                            }
                        }
                    }
                    // Results are posted only if this is still the current search, so a superseded
                    // task's ranges are dropped.
                    if (isActive()) {
                        ((SearchController) this.owner).mainHandler.post(new DispatchRunnable(this, ranges, (byte) 9));
                    }
                    return;
                }
            default:
                try {
                    // For a cancelled future the foreground work is skipped and only set(null)
                    // runs.
                    if (!(((SettableFuture) this.editable).value instanceof CancelledState)) {
                        String id = ((UUID) this.word).toString();
                        WorkSpecRecord spec = ((WorkForegroundUpdater) this.owner).workSpecDao.getWorkSpec(id);
                        // A missing or finished spec means the worker has already completed; the
                        // exception reaches the caller through the future.
                        if (spec == null || WorkStates.isFinished(spec.state)) {
                            throw new IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                        }
                        ((WorkForegroundUpdater) this.owner).foregroundProcessor.startForeground(id, (ForegroundRequest) this.options);
                        // The intent carries the spec's generational id and is started with the
                        // Context stored in the thread field.
                        Intent intent = ForegroundIntents.createStartIntent((Context) this.thread, WorkSpecIds.generationalId(spec), (ForegroundRequest) this.options);
                        ((Context) this.thread).startService(intent);
                    }
                    ((SettableFuture) this.editable).set(null);
                } catch (Throwable e) {
                    ((SettableFuture) this.editable).setException(e);
                }
                return;
        }
    }
}
