/*
 * Subclass of UiUtils that only passes its MutableStates to the superclass.
 */
package unnamed;

public final class ContentCaptureWrapper extends UiUtils {
    public ContentCaptureWrapper(MutableStates mutableStates) {
        super(mutableStates);
    }
}
