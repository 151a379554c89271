/*
 * Function reference whose receiver depends on the constructor: a Context for the camera output
 * URI reference, or a text input node for the local-to-screen reference, which sets classId 2. For
 * the node receiver, invoke maps the passed point array in place to screen coordinates through the
 * node's layout coordinates.
 */
package unnamed;

import android.content.Context;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ScreenLocalFunction extends FunctionReferenceImpl implements ResultCallback3 {
    public final byte classId;
    public final Object receiver;

    /**
     * classId comes from the caller here, and the receiver is the Context.
     */
    public ScreenLocalFunction(Context context, byte b) {
        super(1, ReferenceOwner.class, "createCameraOutputUri", "TerminalScreen$createCameraOutputUri(Landroid/content/Context;Lsh/haven/feature/terminal/TerminalViewModel$ScanMode;)Landroid/net/Uri;", 0);
        this.classId = b;
        this.receiver = context;
    }

    public ScreenLocalFunction(TextInputModifierNode textInputModifierNode) {
        super(1, ReferenceOwner.class, "localToScreen", "startInput$localToScreen(Landroidx/compose/foundation/text/input/internal/LegacyPlatformTextInputServiceAdapter$LegacyPlatformTextInputNode;[F)V", 0);
        this.classId = (byte) 2;
        this.receiver = textInputModifierNode;
    }

    @Override // unnamed.ResultCallback3
    public final Object invoke(Object obj) {
        byte b = this.classId;
        Object obj2 = this.receiver;
        switch (b) {
            default:
                float[] fArr = ((PointsHolder) obj).values;
                // Nothing happens when coordinates are absent or detached; otherwise the
                // PointsHolder's floats are transformed in place.
                LayoutCoordinates layoutCoordinates = (LayoutCoordinates) ((TextInputModifierNode) obj2).layoutCoordinates.getValue();
                if (layoutCoordinates != null) {
                    if (!layoutCoordinates.isAttached()) {
                        layoutCoordinates = null;
                    }
                    if (layoutCoordinates != null) {
                        layoutCoordinates.transformToScreen(fArr);
                    }
                }
                return UnitHolder.INSTANCE;
        }
    }
}
