package unnamed;

import androidx.compose.runtime.Composer;
import java.util.List;
import kotlinx.coroutines.flow.Flow;

/**
 * The desktop screen's (ResultsScreens) name for a tab's session screen: it is
 * ConnectionStatusKt.RemoteDesktopScreen, the same 48 parameters in the same order with the same
 * change and default masks; the five pointer slots come as kotlin's Function2 and go on as the app's.
 */
public final class DetailScreens {
    private DetailScreens() {
    }

    public static final void detailScreen(Flow connected, Flow frame, Flow frameVersion, Flow error,
            ConfigHolder2 settings, ListEvent mode, boolean z, int i, float f, DetailEvent style, List list,
            ResultCallback3 wz, ResultCallback3 wz1, ValueProducer lz, kotlin.jvm.functions.Function2 a,
            kotlin.jvm.functions.Function2 a1, kotlin.jvm.functions.Function2 a2, kotlin.jvm.functions.Function2 a3,
            kotlin.jvm.functions.Function2 a4, ValueProducer lz1, ValueProducer lz3, ValueProducer lz4,
            ResultCallback3 wz3, ResultCallback3 wz4, ResultCallback3 wz5, ResultCallback3 wz6, ResultCallback3 wz7,
            ResultCallback3 wz8, ResultCallback3 wz9, ValueProducer lz5, ResultCallback3 wz10, Flow ox4, Flow ox5,
            String s, ResultCallback3 wz11, float f1, ResultCallback3 wz12, ValueHolder6 xx, ResultCallback3 wz13,
            ValueProducer lz6, int i1, ValueProducer lz7, ValueProducer lz8, CornerPosition corner,
            ResultCallback3 wz14, boolean z2, String s1, String s2, Composer composer, int i2, int i3, int i4,
            int i5, int i6, int i7) {
        ConnectionStatusKt.RemoteDesktopScreen(connected, frame, frameVersion, error, settings, mode, z, i, f, style,
                list, wz, wz1, lz, slot(a), slot(a1), slot(a2), slot(a3), slot(a4), lz1, lz3, lz4, wz3, wz4, wz5, wz6,
                wz7, wz8, wz9, lz5, wz10, ox4, ox5, s, wz11, f1, wz12, xx, wz13, lz6, i1, lz7, lz8, corner, wz14, z2,
                s1, s2, composer, i2, i3, i4, i5, i6, i7);
    }

    /** The app's Function2 as it stands, any other kotlin Function2 called through one. */
    private static Function2 slot(kotlin.jvm.functions.Function2 block) {
        if (block == null || block instanceof Function2) {
            return (Function2) block;
        }
        return block::invoke;
    }
}
