/*
 * Defers a small task until produce runs, branching on mode. The six untyped fields are shared by
 * both branches and cast differently in each, so a constructor's arguments must match the types
 * the chosen branch expects, or produce throws ClassCastException. Mode 0 acts on a connector and
 * its channel; mode 1 returns a text anchor.
 */
package unnamed;

import android.util.Log;

import androidx.compose.foundation.text.selection.CrossStatus;

import com.jcraft.jsch.Channel;


/**
 * The task is picked by mode: 0 handles a jump-host timeout, 1 snaps a selection to a word, and
 * anything else forwards to the terminal emulator. This partial holds modes 0 and 1; the first commit's
 * whole class waits in src/unbuilt on the emulator's kind.
 */
public final class ProxyJumpTask implements ValueProducer {
    public final byte mode;
    public final Object owner;
    public final int value;
    public final int limit;
    public final Object subject;
    public final Object extra;

    /**
     * For mode 0, object is the ProxyJumpConnector, string the host, n the port, n2 the timeout in
     * milliseconds and object2 the jsch Channel.
     */
    public ProxyJumpTask(Object object, String string, int n, int n2, Object object2, byte by) {
        this.mode = by;
        this.owner = object;
        this.subject = string;
        this.value = n;
        this.limit = n2;
        this.extra = object2;
    }

    /**
     * Fixes mode to 1: n is the offset to snap, n2 the handle's previous offset, and lazyClient
     * must yield a Number giving the line index.
     */
    public ProxyJumpTask(SelectableText selectableText, int n, int n2, SelectionState selectionState, LazyClient lazyClient) {
        this.mode = 1;
        this.owner = selectableText;
        this.value = n;
        this.limit = n2;
        this.subject = selectionState;
        this.extra = lazyClient;
    }

    @Override
    public final Object produce() {
        switch (this.mode) {
            case 0: {
                ProxyJumpConnector connector = (ProxyJumpConnector)this.owner;
                String host = (String)this.subject;
                int port = this.value;
                int timeoutMs = this.limit;
                Channel channel = (Channel)this.extra;
                // The flag is set before logging and disconnecting; an exception from disconnect
                // is caught, so the flag stays set and the unit value is still returned.
                connector.timedOut = true;
                Log.w("ProxyJump",
                        Texts.concat(timeoutMs, "No reply from ", HostPort.format(host, Integer.valueOf(port)), " through the jump host after ",
                        "ms \u2014 closing the channel"));
                try {
                    channel.disconnect();
                } catch (Exception ignored) {
                }
                return UnitHolder.INSTANCE;
            }
            case 1: {
                SelectableText text = (SelectableText)this.owner;
                int offset = this.value;
                int previousOffset = this.limit;
                SelectionState selection = (SelectionState)this.subject;
                int line = ((Number)((LazyClient)this.extra).getValue()).intValue();
                boolean startHandle = selection.isStartHandle();
                boolean crossed = selection.crossStatus() == CrossStatus.CROSSED;
                // wordBoundary packs the word into one long, start in the high 32 bits and end in
                // the low 32; for 0x0000000500000009, start is 5 and end is 9.
                long range = text.layout.wordBoundary(offset);
                TextLayout layout = text.layout;
                MultiLineText paragraphs = layout.paragraphs;
                // Keep both ends of the word inside the given line.
                int start = (int)(range >> 32);
                int lineCount = paragraphs.lineCount;
                if (paragraphs.lineForOffset(start) != line) {
                    // A line index at or past lineCount clamps to the last line.
                    if (line >= lineCount) {
                        start = layout.lineStart(lineCount - 1);
                    } else {
                        start = layout.lineStart(line);
                    }
                }
                int end = (int)(range & 0xffffffffL);
                if (paragraphs.lineForOffset(end) != line) {
                    if (line >= lineCount) {
                        end = paragraphs.lineEnd(lineCount - 1, false);
                    } else {
                        end = paragraphs.lineEnd(line, false);
                    }
                }
                // If the previous offset already equals one end, the other end is returned without
                // checking the handle.
                if (start == previousOffset) {
                    return text.anchorAt(end);
                }
                if (end == previousOffset) {
                    return text.anchorAt(start);
                }
                // Otherwise the rule depends on whether startHandle and crossed differ. Example:
                // start 5, end 9, offset 7; with startHandle true and crossed false, 7 > 9 fails
                // and start 5 is chosen, while with both false, 7 >= 5 holds and end 9 is chosen.
                return text.anchorAt((startHandle ^ crossed ? offset > end : offset >= start) ? end : start);
            }
            default:
                // The terminal emulator's kind (TerminalEmulatorImpl.a0) waits with the first commit's whole class.
                throw new IllegalStateException("ProxyJumpTask mode " + this.mode);
        }
    }
}
