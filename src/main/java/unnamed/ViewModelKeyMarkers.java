package unnamed;

/** A static the view-model key map reads beside the keys (dagger's lazy class key holder). */
public final class ViewModelKeyMarkers {
    public static int marker;

    private ViewModelKeyMarkers() {
    }
}
