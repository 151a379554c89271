package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Compose's LaunchedEffect (one, two and three keys) and DisposableEffect (one and two keys) under
 * the names the desktop screen (ResultsScreens.ResultItemContextMenu) calls them by; the one-key
 * LaunchedEffect takes the composer first there. The block is a suspend lambda over the effect's
 * coroutine scope, the disposable's a function of its DisposableEffectScope.
 * <p>
 * {@link #textDetailScreen} is the VNC tab's session screen under the name the desktop screen calls it by.
 */
public final class ScreenEffects {
    private ScreenEffects() {
    }

    public static final void launchedEffect(Composer composer, Function2 block, Object key) {
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    public static final void launchedEffect2(Object key1, Object key2, Function2 block, Composer composer) {
        EffectsKt.LaunchedEffect(key1, key2, block, composer, 0);
    }

    public static final void launchedEffect3(Object key1, Object key2, Object key3, Function2 block, Composer composer) {
        EffectsKt.LaunchedEffect(key1, key2, key3, block, composer, 0);
    }

    public static final void disposableEffect(Object key, Function1 effect, Composer composer) {
        EffectsKt.DisposableEffect(key, effect, composer, 0);
    }

    public static final void disposableEffect2(Object key1, Object key2, Function1 effect, Composer composer) {
        EffectsKt.DisposableEffect(key1, key2, effect, composer, 0);
    }

    /**
     * A VNC tab's session screen: the desktop screen (ResultsScreens, its VncConfig branch) hands it the
     * tab's flows and the same slots, in the same order, as it hands an RDP, SPICE or KVM tab's screen
     * (DetailScreens.detailScreen, that is ConnectionStatusKt.RemoteDesktopScreen), less the frame version
     * a VNC tab lacks and with the VNC tab's own slots among them. No other screen with these parameters
     * stands anywhere, so the tab is shown by that session screen, each argument going to the parameter
     * of the same shape and place: the connected, frame and error flows, the canvas's pointer and button
     * slots, the key slots, Disconnect (its failed status's Retry: {@code retry}, ItemAction kind 0) and Close ({@code close}, kind 4),
     * the input mode and scale slots, rotate, the immersive flag and the tab's id; "VNC" is the status title. Where no corner and corner slot come (the caller passes none), the
     * screen keeps its floating button's corner itself (ScreenCorner). The VNC tab's Reconnect ({@code vncAction1},
     * ItemAction kind 1) is shown over the screen (VncSessionActions). The screen has no place for the VNC tab's
     * bandwidth-suggestion flow, its restart and share slots {@code vncAction2}, {@code vncAction3} (kinds 2, 3: no body found)
     * nor the five values the caller passes empty ({@code unused1}-{@code unused5}): they are dropped.
     * Nor are the cursor and pointer-position flows handed on (the page main showed before did not hand them either): the VNC
     * connect code (VncConnectAction) puts the cursor's Bitmap and the screen's size as a kotlin Pair there,
     * where the session screen reads a CursorOverlay and a Pair2. The frame version, the session screen's
     * extra-key and touch-release slots are left to their defaults; the change words are passed as unknown (0), so the screen compares every argument.
     */
    public static final void textDetailScreen(StateFlow connected, StateFlow frame, StateFlow error,
            ConfigHolder2 settings, ListEvent mode, boolean z, int i, float f, DetailEvent style, List list,
            ResultCallback3 wz, ResultCallback3 wz1, ValueProducer lz, Function2 a, Function2 a1, Function2 a2,
            Function2 a3, Function2 a4, ValueProducer lz1, ValueProducer lz3, ValueProducer lz4,
            ResultCallback3 wz3, ResultCallback3 wz4, ResultCallback3 wz5, ResultCallback3 wz6, ResultCallback3 wz7,
            ResultCallback3 wz8, ResultCallback3 wz9, ValueProducer retry, ResultCallback3 wz10, StateFlow cursor,
            StateFlow pointer, String s, ResultCallback3 wz11, float f1, ResultCallback3 wz12, ValueHolder6 xx,
            StateFlow bandwidthSuggestion, ValueProducer vncAction1, ValueProducer vncAction2, int i1,
            ValueProducer rotate, ValueProducer vncAction3, ValueProducer close, CornerPosition corner,
            ResultCallback3 wz14, boolean unused1, Object unused2, Object unused3, float unused4, Object unused5,
            boolean immersive, String id, Composer composer, int changed, int changed1, int changed2, int changed3,
            int changed4, int changed5, int defaults, int defaults1) {
        ScreenCorner kept = VncScreenNamesKt.rememberScreenCorner(composer, 0);
        CornerPosition shownCorner = corner != null ? corner : kept.getState().getValue();
        ResultCallback3 onCorner = wz14 != null ? wz14 : kept.getOnMove();
        DetailScreens.detailScreen(connected, frame, null, error, settings, mode, z, i, f, style, list, wz, wz1, lz,
                a, a1, a2, a3, a4, lz1, lz3, lz4, wz3, wz4, wz5, wz6, wz7, wz8, wz9, retry, wz10, null, null, s,
                wz11, f1, wz12, xx, null, null, i1, rotate, close, shownCorner, onCorner, immersive, id, "VNC", composer,
                0, 0, 0, 0, 4, 0x80 | 0x100);
        VncSessionActions.show(vncAction1, composer, 0);
    }
}
