package unnamed;

/** Something whose children's bounds UiUtils.collectChildBounds reads; a LayoutNodeHolder. */
public interface BoundsSource {
}
