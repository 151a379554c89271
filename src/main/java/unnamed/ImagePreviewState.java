package unnamed;

/** The base of an image edit's preview states (Preview2: the original and result bitmaps). */
public abstract class ImagePreviewState {
}
