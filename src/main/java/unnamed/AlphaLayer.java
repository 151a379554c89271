package unnamed;

import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import kotlin.Unit;

/**
 * A graphics-layer block (Modifiers.layer). Kind 4: the remote-desktop screen's floating button
 * (ConnectionStatusKt.DrawRemoteBitmap) takes its alpha from the animated value, dimmed to 0.35
 * while idle.
 */
public final class AlphaLayer implements ResultCallback3 {
    public final State alpha;
    public final byte kind;

    public AlphaLayer(State alpha, byte kind) {
        this.alpha = alpha;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        ((GraphicsLayerScope) scope).setAlpha(((Number) alpha.getValue()).floatValue());
        return Unit.INSTANCE;
    }
}
