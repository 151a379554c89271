package unnamed;

import android.content.Context;
import android.view.TextureView;

/**
 * The view a Wayland desktop draws into: the compositor renders to its SurfaceTexture
 * (WaylandTextureListener) and takes its touches (WaylandTouchListener).
 */
public class WaylandView extends TextureView {

    public WaylandView(Context context) {
        super(context);
    }
}
