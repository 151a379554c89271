/*
 * Immutable zoom and pan triple compared by value; Float.compare makes NaN equal NaN and tells 0.0
 * from -0.0, matching Float.hashCode, so equals and hashCode stay consistent.
 */
package unnamed;

public final class ViewportTransform {
    public final float panX;
    public final float panY;
    public final float zoom;

    /**
     * Argument order differs from field declaration order: zoom comes first, then panX and panY.
     */
    public ViewportTransform(float zoom, float panX, float panY) {
        this.zoom = zoom;
        this.panX = panX;
        this.panY = panY;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ViewportTransform)) {
            return false;
        }
        ViewportTransform viewportTransform = (ViewportTransform) obj;
        if (Float.compare(this.zoom, viewportTransform.zoom) == 0 && Float.compare(this.panX, viewportTransform.panX) == 0 && Float.compare(this.panY, viewportTransform.panY) == 0) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int combine = StringFormatter.combine(this.panX, Float.hashCode(this.zoom) * 31, 31);
        return Float.hashCode(this.panY) + combine;
    }

    @Override
    public final String toString() {
        // The text form labels the value RemoteViewportTransform, not the class name.
        return StringFormatter.startBuilder("RemoteViewportTransform(zoom=", this.zoom, ", panX=", this.panX, ", panY=").append(this.panY).append(")").toString();
    }
}
