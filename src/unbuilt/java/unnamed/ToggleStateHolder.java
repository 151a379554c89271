/*
 * Holds two MutableStates.L states, one seeded with the checked flag and one with false, and
 * returns itself as its own value.
 */
package unnamed;

public final class ToggleStateHolder implements ValueHolder {
    public final ak5 checkedState;
    public final ak5 defaultOffState;

    public ToggleStateHolder(boolean checked) {
        this.checkedState = MutableStates.L(checked);
        this.defaultOffState = MutableStates.L(Boolean.FALSE);
    }

    @Override
    public final Object value() {
        return this;
    }
}
