/*
 * Copies the touch position, progress, swipe edge and frame time of a BackEventSource into final
 * fields once, at construction, and prints them in toString.
 */
package unnamed;

public final class BackEventData {
    public final float touchX;
    public final float touchY;
    public final float progress;
    public final int swipeEdge;
    public final long frameTimeMillis;

    public BackEventData(BackEventSource platformBackEvent) {
        // getClass() throws NullPointerException for a null source before any field is read.
        platformBackEvent.getClass();
        int swipeEdge = platformBackEvent.swipeEdge;
        float progress = platformBackEvent.progress;
        float touchX = platformBackEvent.touchX;
        float touchY = platformBackEvent.touchY;
        long frameTimeMillis = platformBackEvent.frameTimeMillis;
        this.touchX = touchX;
        this.touchY = touchY;
        this.progress = progress;
        this.swipeEdge = swipeEdge;
        this.frameTimeMillis = frameTimeMillis;
    }

    @Override
    public final String toString() {
        // The printed name is BackEventCompat, not this class's name.
        return "BackEventCompat(touchX=" + this.touchX + ", touchY=" + this.touchY + ", progress=" + this.progress + ", swipeEdge=" + this.swipeEdge + ", frameTimeMillis=" + this.frameTimeMillis + ")";
    }
}
