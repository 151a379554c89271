package unnamed;

import android.content.Context;
import android.text.InputType;
import android.view.TextureView;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

/**
 * The view a Wayland desktop draws into: the compositor renders to its SurfaceTexture
 * (WaylandTextureListener, which keeps the texture's size in widthState/heightState and
 * re-applies zoomState, in thousandths, to each new surface), takes its touches
 * (WaylandTouchListener) and the keyboard's text and keys (WaylandInputConnection).
 */
public class WaylandView extends TextureView {
    public final IntProperty widthState = new ParcelableMutableInt(0);
    public final IntProperty heightState = new ParcelableMutableInt(0);
    public final IntProperty zoomState = new ParcelableMutableInt(1000);

    public WaylandView(Context context) {
        super(context);
        setFocusable(true);
        setFocusableInTouchMode(true);
        setSurfaceTextureListener(new WaylandTextureListener(this, widthState, heightState, zoomState));
        setOnTouchListener(new WaylandTouchListener(this));
    }

    @Override
    public boolean onCheckIsTextEditor() {
        return true;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        outAttrs.inputType = InputType.TYPE_CLASS_TEXT;
        return new WaylandInputConnection(this, false);
    }
}
