/*
 * Transform source that writes its local-to-screen mapping into a caller-supplied matrix array.
 */
package unnamed;

public interface LocalToScreenTransform extends TransformSource {

    void localToScreen_58bKbWc(float[] matrix);
}
