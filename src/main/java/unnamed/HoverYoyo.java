package unnamed;

/** TaskDispatcher kind 2's target: the adb pairing prompt's delayed step (TypedWrapper). */
public interface HoverYoyo {
    void startYoyo();
}
