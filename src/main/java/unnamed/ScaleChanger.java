package unnamed;

import kotlin.Unit;

/**
 * Kind 10: the remote-desktop screen's scale dialog (MaterialUiKt.ProgressLabel in
 * ConnectionStatusKt.DrawRemoteBitmap) hands the chosen scale on to the screen's scale callback.
 */
public final class ScaleChanger implements ResultCallback3 {
    public final ResultCallback3 onScale;
    public final byte kind;

    public ScaleChanger(ResultCallback3 onScale, byte kind) {
        this.onScale = onScale;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scale) {
        onScale.invoke(Float.valueOf(((Number) scale).floatValue()));
        return Unit.INSTANCE;
    }
}
