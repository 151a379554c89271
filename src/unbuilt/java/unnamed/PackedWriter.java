/*
 * Turns composition edits into operations in a ChangeRecorder's buffer, batching them before they
 * are pushed. Pending ups and downs are kept as a count plus a stack of objects, and consecutive
 * removes at one index merge into a single run. seekTo emits only the forward distance since the
 * last emitted position. Each path that emits an operation flushes pending ups and downs first, so
 * the buffer receives them in order.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import java.util.ArrayList;

public final class PackedWriter {
    public ChangeRecorder builder;
    public boolean pending;
    public final Composer output;
    public final IntPushStack offsets = new IntPushStack();
    public boolean active = true;
    public final ArrayList stack = new ArrayList();
    /**
     * Ups owed for removeLast calls that found the stack empty.
     */
    public int pendingCount;
    public int lastEmitted;
    /**
     * Index where the current remove run starts; -1 when no remove run is open.
     */
    public int pendingMark = -1;
    public int pendingLength;
    /**
     * pendingFrom and pendingTo describe a move run when no remove run is open; -1 means unset.
     */
    public int pendingFrom = -1;
    public int pendingTo = -1;

    public PackedWriter(Composer composer, ChangeRecorder recorder) {
        this.output = composer;
        this.builder = recorder;
    }

    /**
     * Closes any open run first. It then cancels the most recent stacked down or, if there is
     * none, adds one up.
     */
    public final void removeLast() {
        flushRun();
        ArrayList arrayList = this.stack;
        if (arrayList.isEmpty()) {
            this.pendingCount++;
        } else {
            arrayList.remove(arrayList.size() - 1);
        }
    }

    public final void flushPending() {
        int i = this.pendingCount;
        if (i > 0) {
            OpBuffer ops = this.builder.operations;
            ops.push(UpsOp.INSTANCE);
            // The first int argument of the op just pushed sits at intArgCount minus that op's int
            // count; the other emitters here use the same indexing.
            ops.intArgs[ops.intArgCount - ops.opcodes[ops.opcodeCount - 1].intCount] = i;
            this.pendingCount = 0;
        }
        ArrayList list = this.stack;
        if (!list.isEmpty()) {
            ChangeRecorder recorder = this.builder;
            int size = list.size();
            Object[] objArr = new Object[size];
            for (int i2 = 0; i2 < size; i2++) {
                objArr[i2] = list.get(i2);
            }
            recorder.getClass();
            if (size != 0) {
                OpBuffer ops2 = recorder.operations;
                ops2.push(DownsOp.INSTANCE);
                CommonUtils2.setSlot(ops2, 0, objArr);
            }
            list.clear();
        }
    }

    /**
     * Emits the open run after flushing pending ups and downs. This is either a remove of
     * pendingLength nodes at pendingMark or, when no remove run is open, a move of pendingLength
     * nodes from pendingFrom to pendingTo.
     */
    public final void flushRun() {
        int i2 = this.pendingLength;
        if (i2 > 0) {
            int i = this.pendingMark;
            if (i >= 0) {
                flushPending();
                OpBuffer ops = this.builder.operations;
                ops.push(RemoveNodesOp.INSTANCE);
                int base = ops.intArgCount - ops.opcodes[ops.opcodeCount - 1].intCount;
                int[] args = ops.intArgs;
                args[base] = i;
                args[base + 1] = i2;
                this.pendingMark = -1;
            } else {
                int to = this.pendingTo;
                int from = this.pendingFrom;
                flushPending();
                OpBuffer ops = this.builder.operations;
                ops.push(MoveNodesOp.INSTANCE);
                int base = ops.intArgCount - ops.opcodes[ops.opcodeCount - 1].intCount;
                int[] args = ops.intArgs;
                args[base + 1] = to;
                args[base] = from;
                args[base + 2] = i2;
                this.pendingFrom = -1;
                this.pendingTo = -1;
            }
            this.pendingLength = 0;
        }
    }

    public final void seekTo(boolean forParent) {
        SlotCursor cursor = this.output.reader;
        int i = forParent ? cursor.parent : cursor.current;
        int i2 = i - this.lastEmitted;
        // Positions may only grow; a target below lastEmitted is an internal error.
        if (i2 < 0) {
            ComposeInternalsKt.throwInternalError("Tried to seek backward");
        }
        if (i2 > 0) {
            OpBuffer ops = this.builder.operations;
            ops.push(AdvanceSlotsOp.INSTANCE);
            ops.intArgs[ops.intArgCount - ops.opcodes[ops.opcodeCount - 1].intCount] = i2;
            this.lastEmitted = i;
        }
    }

    public final void flushHistory() {
        SlotCursor cursor = this.output.reader;
        if (cursor.size > 0) {
            int i = cursor.parent;
            IntPushStack started = this.offsets;
            // Returns early when a group for this parent has already been started.
            if (started.peekOr(-2) == i) {
                return;
            }
            // The root start is emitted once, while nothing is pending and the writer is active.
            if (!this.pending && this.active) {
                seekTo(false);
                this.builder.operations.push(StartRootOp.INSTANCE);
                this.pending = true;
            }
            if (i > 0) {
                GroupAnchor anchor = cursor.anchorAt(i);
                started.push(i);
                seekTo(false);
                OpBuffer ops = this.builder.operations;
                ops.push(StartGroupOp.INSTANCE);
                CommonUtils2.setSlot(ops, 0, anchor);
                this.pending = true;
            }
        }
    }

    public final void removeRange(int i, int i2) {
        // Zero or negative counts are ignored.
        if (i2 <= 0) {
            return;
        }
        if (!(i >= 0)) {
            ComposeInternalsKt.throwInternalError("Invalid remove index ".concat(String.valueOf(i)));
        }
        // Example: removeRange(3, 2) followed by removeRange(3, 1) leaves one run of 3 nodes at
        // index 3. A call with a different index flushes the old run and starts a new one.
        if (this.pendingMark == i) {
            this.pendingLength += i2;
        } else {
            flushRun();
            this.pendingMark = i;
            this.pendingLength = i2;
        }
    }
}
