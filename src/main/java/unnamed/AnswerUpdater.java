package unnamed;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlin.Unit;

/**
 * The challenge body's field setter (ComposeRenderer kind 2, kind 1 here): writes the typed text
 * into the answers at the prompt's index.
 */
public final class AnswerUpdater implements ResultCallback3 {
    public final SnapshotStateList answers;
    public final int index;
    public final byte kind;

    public AnswerUpdater(SnapshotStateList answers, int index, byte kind) {
        this.answers = answers;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        answers.set(index, (String) value);
        return Unit.INSTANCE;
    }
}
