/*
 * Declares the operations a coordinate space offers: converting positions to and from local, root,
 * window, screen and ancestor spaces, reporting size and attachment, and building transform
 * matrices between spaces.
 */
package unnamed;

import androidx.compose.ui.geometry.Rect;

public interface LayoutCoordinates {
	Rect boundsInAncestor(LayoutCoordinates other, boolean clipBounds);

	long getSize();

	boolean isAttached();

	long localToScreen_MK_Hz9U(long localPosition);

	long localPositionOf(LayoutCoordinates sourceCoordinates, long localPosition);

	long localToRoot(long localPosition);

	long positionInAncestor(LayoutCoordinates ancestor, long ancestorPos);

	void applyTransform(float[] matrix);

	LayoutCoordinates getParentCoordinates();

	long windowToLocal(long local);

	long rootToLocal(long local);

	long screenToLocal_MK_Hz9U(long local);

	void transformFrom(LayoutCoordinates sourceCoordinates, float[] matrix);
}
