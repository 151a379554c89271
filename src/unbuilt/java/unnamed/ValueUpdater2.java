/*
 * Modifier node that passes long values to its listener as ColorState objects, only when a value
 * differs from the last one passed, and then remembers it.
 */
package unnamed;

public final class ValueUpdater2 extends ModifierNode implements LongValueListener {
    public ResultCallback3 listener;
    public long value;

    @Override // unnamed.LongValueListener
    public final void onValueChanged(long j) {
        if (!ColorState.isSameValue(this.value, j)) {
            this.listener.invoke(new ColorState(j));
            // Stored after the callback, so if the listener throws, the old value is kept and the
            // same value is retried on the next call.
            this.value = j;
        }
    }

    @Override
    public final boolean getShouldAutoInvalidate() {
        return true;
    }
}
