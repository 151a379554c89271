/*
 * Tracks a TextureView surface for the Wayland bridge. When the texture appears, the listener
 * records its size in the width and height properties, sizes the buffer, wraps it in a Surface and
 * passes that to WaylandBridge. It then reapplies any stored zoom. On destroy it detaches the
 * bridge and releases its own Surface.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;

import sh.haven.core.wayland.WaylandBridge;

public final class WaylandTextureListener implements TextureView.SurfaceTextureListener {
    /**
     * Non-null only between availability and destruction, and owned and released by this listener.
     */
    public Surface surface;
    public final WaylandView view;
    public final IntProperty widthProp;
    public final IntProperty heightProp;
    public final IntProperty zoomProp;
    /**
     * Last size pushed to the properties and buffer, used to filter size-change events.
     */
    public int width;
    public int height;

    public WaylandTextureListener(WaylandView waylandView, IntProperty intProperty, IntProperty intProperty2, IntProperty intProperty3) {
        this.view = waylandView;
        this.widthProp = intProperty;
        this.heightProp = intProperty2;
        this.zoomProp = intProperty3;
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i2) {
        surfaceTexture.getClass();
        int viewWidth = view.getWidth();
        int viewHeight = view.getHeight();
        Log.i("WaylandTV", "TextureAvailable: " + i + "x" + i2 + " view=" + viewWidth + "x" + viewHeight);
        this.width = i;
        this.height = i2;
        ((ParcelableMutableInt) this.widthProp).setValue(i);
        ((ParcelableMutableInt) this.heightProp).setValue(i2);
        surfaceTexture.setDefaultBufferSize(i, i2);
        Surface surface = new Surface(surfaceTexture);
        this.surface = surface;
        WaylandBridge.INSTANCE.nativeSetSurface(surface);
        ParcelableMutableInt zoom = (ParcelableMutableInt) this.zoomProp;
        // The zoom is sent only when it differs from 1000.
        if (zoom.getValue() != 1000) {
            WaylandBridge.INSTANCE.nativeSetZoom(zoom.getValue(), true);
        }
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        surfaceTexture.getClass();
        // The bridge is detached before release so it no longer holds the Surface once it is
        // released.
        WaylandBridge.INSTANCE.nativeSetSurface(null);
        Surface surface = this.surface;
        if (surface != null) {
            surface.release();
        }
        this.surface = null;
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i2) {
        surfaceTexture.getClass();
        Log.i("WaylandTV", "TextureSizeChanged: " + i + "x" + i2 + " initial=" + this.width + "x" + this.height);
        // Only a width change is acted on. For example, 1080x1920 to 1080x1000 keeps the old
        // stored size and buffer.
        if (i != this.width) {
            this.width = i;
            this.height = i2;
            ((ParcelableMutableInt) this.widthProp).setValue(i);
            ((ParcelableMutableInt) this.heightProp).setValue(i2);
            surfaceTexture.setDefaultBufferSize(i, i2);
        }
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        surfaceTexture.getClass();
    }
}
