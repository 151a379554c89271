/*
 * Background thread that keeps syntax-highlighting results for an editor text in step with edits.
 * It takes Messages from a blocking queue. Code 11451401 installs a new text and tokenizes every
 * line. Code 11451402 applies one insertion or deletion and re-tokenizes only lines whose entry
 * state changed. states holds one tokenize result per line, and the span store holds one span list
 * per line. Both are kept index-aligned with the text's lines, and the analyzer is told through
 * onAddState and onAbandonState as states enter or leave. After an edit, code blocks are
 * recomputed and the styles are posted to the editor on the main thread, if that editor still uses
 * this analyzer.
 */
package unnamed;

import android.os.Message;
import android.util.Log;

import io.github.rosemoe.sora.langs.textmate.MyState;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.locks.ReentrantLock;

public final class AnalysisThread extends Thread {
    /**
     * Volatile, so a write from another thread is seen by the run loop and the per-line loop in
     * analyzeAll.
     */
    public volatile boolean cancelled;
    /**
     * Replaced by a full-analysis message and then edited in place by each edit message.
     */
    public EditableText text;
    public long analysisStamp;
    public AnalysisStyles result;
    /**
     * The per-line span store built by analyzeAll. The same object is assigned to result.spans,
     * and the edit paths write into it.
     */
    public UsbHandle spanBlocks;
    public final IncrementalAnalyzeManager analyzer;
    public final LinkedBlockingQueue messages = new LinkedBlockingQueue<>();
    /**
     * Index i holds the tokenize result for line i. Its state is the entry state for line i + 1.
     */
    public final ArrayList states = new ArrayList<>();
    public final BlockAnalyzeDelegate context;

    public AnalysisThread(IncrementalAnalyzeManager analyzer) {
        super();
        this.analyzer = analyzer;
        this.context = new BlockAnalyzeDelegate(analyzer, this);
    }

    public final boolean processMessage(Message msg) {
        try {
            int startLine;
            int line;
            this.analysisStamp = IncrementalAnalyzeManager.currentStamp(this.analyzer);
            // Reset for each message, so the value copied into the styles reflects only the
            // current pass.
            this.context.suppressSwitch = Integer.MAX_VALUE;
            switch (msg.what) {
                case 11451401:
                    this.text = (EditableText) msg.obj;
                    // A full analysis is skipped when cancelled, but the new text is still stored.
                    if (!this.cancelled && !this.isInterrupted()) {
                        this.analyzeAll();
                    }
                    return true;
                case 11451402:
                    if (this.cancelled || this.isInterrupted()) {
                        // A cancelled edit changes nothing and reports the range 0 to 0.
                        line = 0;
                        startLine = 0;
                        break;
                    }
                    LabeledRange payload = (LabeledRange) msg.obj;
                    // Positions pack the line into the high 32 bits and the column into the low 32 bits.
                    long start = payload.start;
                    startLine = (int) (start >> 32);
                    long end = payload.end;
                    int endLine = (int) (end >> 32);
                    CharSequence insertedContent = payload.label;
                    EditableText text = this.text;
                    if (insertedContent == null) {
                        text.delete(startLine, (int) (start & 0xFFFFFFFFL), endLine, (int) (end & 0xFFFFFFFFL));
                        Object lastState = startLine == 0 ? this.analyzer.getInitialState() : ((LineTokenizeResult) this.states.get(startLine - 1)).state;
                        int firstRemoved = startLine + 1;
                        if (endLine >= firstRemoved) {
                            List removed = this.states.subList(firstRemoved, endLine + 1);
                            for (LineTokenizeResult old : (List<LineTokenizeResult>) removed) {
                                this.analyzer.onAbandonState(old.state);
                            }
                            removed.clear();
                        }
                        UsbHandle store = this.spanBlocks;
                        DiscoveryAdapter uSpanStore = new DiscoveryAdapter(store);
                        for (int i = firstRemoved; i <= endLine; i++) {
                            // Always removes the same index, because each removal shifts the later
                            // slots down by one.
                            uSpanStore.removeSlot(firstRemoved);
                        }
                        // Re-tokenizes from startLine, stopping as soon as a line ends in the same
                        // state it ended in before, since every later line would tokenize
                        // identically.
                        for (line = startLine; line < this.text.lines.size(); line++) {
                            LineTokenizeResult result = this.analyzer.tokenizeLine(this.text.getLine(line), lastState, line);
                            List spans = result.spans;
                            if (spans == null) {
                                spans = this.analyzer.generateSpansForLine(result);
                            }
                            uSpanStore.setSlotContent(line, spans);
                            result.spans = null;
                            LineTokenizeResult old = (LineTokenizeResult) this.states.set(line, result);
                            if (old != null) {
                                this.analyzer.onAbandonState(old.state);
                            }
                            this.analyzer.onAddState(result.state);
                            if (this.analyzer.stateEquals(old == null ? null : old.state, result.state)) {
                                break;
                            }
                            lastState = result.state;
                        }
                    } else {
                        text.insert(startLine, (int) (start & 0xFFFFFFFFL), insertedContent);
                        Object state;
                        if (startLine == 0) {
                            state = this.analyzer.getInitialState();
                        } else {
                            state = ((LineTokenizeResult) this.states.get(startLine - 1)).state;
                        }
                        // analyzeAll assigns one store to both spanBlocks and result.spans, so
                        // this is the same store the deletion branch uses.
                        UsbHandle log = this.result.spans;
                        DiscoveryAdapter uSpanStore = new DiscoveryAdapter(log);
                        for (line = startLine; line <= endLine; line++) {
                            LineTokenizeResult result = this.analyzer.tokenizeLine(this.text.getLine(line), state, line);
                            if (line == startLine) {
                                List singleSpans = result.spans;
                                if (singleSpans == null) {
                                    singleSpans = this.analyzer.generateSpansForLine(result);
                                }
                                uSpanStore.setSlotContent(line, singleSpans);
                                result.spans = null;
                                LineTokenizeResult old = (LineTokenizeResult) this.states.set(line, result);
                                if (old != null) {
                                    this.analyzer.onAbandonState(old.state);
                                }
                            } else {
                                List singleSpans = result.spans;
                                if (singleSpans == null) {
                                    singleSpans = this.analyzer.generateSpansForLine(result);
                                }
                                UsbHandle target = (UsbHandle) uSpanStore.target;
                                // The span list is changed under the store's lock, the same lock
                                // analyzeAll takes when appending.
                                ReentrantLock lock = (ReentrantLock) target.lock;
                                lock.lock();
                                try {
                                    ((ArrayList) target.items).add(line, new LockedList(singleSpans));
                                } finally {
                                    lock.unlock();
                                }
                                result.spans = null;
                                this.states.add(line, result);
                            }
                            this.analyzer.onAddState(result.state);
                            state = result.state;
                        }
                        boolean changeFlag = true;
                        // Lines after the inserted block are re-tokenized until one's new end
                        // state equals its stored one. That line is still updated, and line
                        // finishes one past it.
                        for (; line < this.text.lines.size() && changeFlag; line++) {
                            LineTokenizeResult result = this.analyzer.tokenizeLine(this.text.getLine(line), state, line);
                            if (this.analyzer.stateEquals(result.state, ((LineTokenizeResult) this.states.get(line)).state)) {
                                changeFlag = false;
                            }
                            List spans = result.spans;
                            if (spans == null) {
                                spans = this.analyzer.generateSpansForLine(result);
                            }
                            uSpanStore.setSlotContent(line, spans);
                            result.spans = null;
                            LineTokenizeResult old = (LineTokenizeResult) this.states.set(line, result);
                            if (old != null) {
                                this.analyzer.onAbandonState(old.state);
                            }
                            this.analyzer.onAddState(result.state);
                            state = result.state;
                        }
                    }
                    break;
                default:
                    return true;
            }
            // Blocks are recomputed after every edit message that gets this far. They are stored
            // only if the context still reports not cancelled.
            List blocks = this.analyzer.computeBlocks(this.text, this.context);
            if (this.context.isNotCancelled()) {
                AnalysisStyles styles = this.result;
                styles.blocks = blocks;
                styles.finishBuilding();
                // Copies the value computeBlocks left in the context, which started the pass at
                // Integer.MAX_VALUE.
                this.result.suppressSwitch = this.context.suppressSwitch;
            }
            if (!this.cancelled) {
                BaseAnalyzeManager manager = this.analyzer;
                AnalysisStyles styles = this.result;
                StyleReceiver provider = manager.getReceiver();
                if (provider != null) {
                    // The dispatched range runs from startLine to the line where re-tokenization
                    // stopped.
                    TextSpan span = new TextSpan(startLine, line, (byte) 6);
                    ReplaceWithLocationBridge receiver = (ReplaceWithLocationBridge) provider;
                    EditorView view = (EditorView) ((WeakReference) receiver.editorRef).get();
                    // Styles are posted only while the editor is still referenced and its current
                    // language uses this same analyzer. Otherwise no update is sent.
                    if (view != null && manager == view.getEditorLanguage().getAnalyzeManager()) {
                        receiver.runOnMainThread(new DispatchTask2(view, styles, span, (byte) 4));
                        return true;
                    }
                }
            }
            return true;
        } catch (Exception e2) {
            Log.w("AsyncAnalysis", "Thread " + Thread.currentThread().getName() + " failed", e2);
            return false;
        }
    }

    public final void analyzeAll() {
        // A fresh span store and styles object replace the previous ones. The same store is
        // assigned to both spanBlocks and styles.spans.
        UsbHandle store = this.spanBlocks = new UsbHandle((byte) 4);
        AnalysisStyles styles = new AnalysisStyles();
        styles.suppressSwitch = Integer.MAX_VALUE;
        int i = 0;
        styles.indentCountMode = false;
        styles.spans = store;
        styles.blocks = new ArrayList<>(128);
        this.result = styles;
        Object state = this.analyzer.getInitialState();
        UsbHandle spanBlocks = this.spanBlocks;
        // Stops early on cancel or interrupt, leaving states and spans filled only up to the last
        // line processed.
        while (i < this.text.lines.size() && !this.cancelled && !this.isInterrupted()) {
            TextLine str = this.text.getLine(i);
            LineTokenizeResult result = this.analyzer.tokenizeLine(str, state, i);
            MyState newState = result.state;
            List spans = result.spans;
            if (spans == null) {
                spans = this.analyzer.generateSpansForLine(result);
            }
            result.spans = null;
            // Appended so that index i of states matches line i.
            this.states.add(result);
            this.analyzer.onAddState(result.state);
            ((ReentrantLock) spanBlocks.lock).lock();
            try {
                ((ArrayList) spanBlocks.items).add(i, new LockedList(spans));
            } finally {
                ((ReentrantLock) spanBlocks.lock).unlock();
            }
            i++;
            // Each line's end state becomes the entry state for the next line.
            state = newState;
        }
        // Blocks are computed even after an early stop. The styles reach the analyzer only if not
        // cancelled.
        this.result.blocks = this.analyzer.computeBlocks(this.text, this.context);
        AnalysisStyles result = this.result;
        result.suppressSwitch = this.context.suppressSwitch;
        result.finishBuilding();
        if (!this.cancelled) {
            this.analyzer.updateStyles(this.result);
        }
    }

    @Override
    public final void run() {
        try {
            while (!this.cancelled && !this.isInterrupted()) {
                Message message = (Message) this.messages.take();
                // A failed message ends the thread without recycling that message.
                if (!this.processMessage(message)) {
                    return;
                }
                // Each message is recycled only after it has been fully processed.
                message.recycle();
            }
            return;
        } catch (InterruptedException interruptedException) {
        }
    }
}
