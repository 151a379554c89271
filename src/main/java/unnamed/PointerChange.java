package unnamed;

/**
 * One pointer's change as UiUtils reads it: packed positions now and before, the pointer type
 * (1: touch), whether it is pressed now (pressed) and was pressed before (hover), and whether a
 * handler has consumed it.
 */
public final class PointerChange {
    public final long position;
    public final long previousPosition;
    public final int type;
    public final boolean pressed;
    public final boolean hover;
    private boolean consumed;

    public PointerChange(long position, long previousPosition, int type, boolean pressed, boolean hover) {
        this.position = position;
        this.previousPosition = previousPosition;
        this.type = type;
        this.pressed = pressed;
        this.hover = hover;
    }

    public boolean isConsumed() {
        return consumed;
    }

    public void consume() {
        consumed = true;
    }
}
