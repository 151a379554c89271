/*
 * Holds an alignment spec with animated and visible flags, all final and set only in the
 * constructor.
 */
package unnamed;

public final class ViewState {

    public final AlignmentSpec config;
    public final boolean animated;
    public final boolean visible;

    public ViewState(AlignmentSpec config, boolean animated, boolean visible) {
        this.config = config;
        this.animated = animated;
        this.visible = visible;
    }
}
