package unnamed;

/** The orientation helper UiUtils.forOrientation gives for both orientations, measuring against the layout manager. */
public final class DefaultOrientationHelper extends UiUtils {
    public final ListLayoutManager layoutManager;

    public DefaultOrientationHelper(ListLayoutManager layoutManager) {
        super(layoutManager);
        this.layoutManager = layoutManager;
    }
}
