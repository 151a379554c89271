package unnamed;

/**
 * Which of the toolbar's four button positions show, as ExtraKeys.resolveButtonVisibility works them
 * out from the bar's flags (overlay, split layout, the key states), in position order.
 */
public final class ButtonVisibility {
    public final boolean first;
    public final boolean second;
    public final boolean third;
    public final boolean fourth;

    public ButtonVisibility(boolean first, boolean second, boolean third, boolean fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
