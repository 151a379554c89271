/*
 * Returns one fixed default per $id from a switch: generated numbers, shared singletons, new
 * mutable states, a brush, a color scheme, or a coroutine context tied to frame timing. The result
 * type varies by id, so callers cast to what their id yields. Kinds 4 through 8 never return
 * normally.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Choreographer;

import java.util.UUID;

import org.talrelix.terminal.AccessibilityOverlayKt;

public final class DefaultValueProvider implements ValueProducer {
    public final byte $id;

    public DefaultValueProvider(byte b4) {
        this.$id = b4;
    }

    @Override // unnamed.ValueProducer
    public final Object produce() {
        switch (this.$id) {
            case 0:
                return AccessibilityOverlayKt.f();
            case 1:
                // Adding 65536 keeps every non-negative draw at or above 65536. Since 2147418112 +
                // 65536 is exactly 2^31, a draw below the bound tops out at Integer.MAX_VALUE
                // without overflow.
                return Integer.valueOf(RandomSource.DEFAULT.nextInt(2147418112) + 65536);
            case 3: {
                LocalDefaultsHolder defaults = LocalDefaults.INSTANCE;
                return DefaultLocalValue.INSTANCE;
            }
            case 4:
                ComposeHelpers.noProvidedValue("LocalConfiguration");
                // Here and in cases 5 to 8, throw null ends the case so control cannot fall into
                // the next one; if the helper returned, a NullPointerException would be raised.
                throw null;
            case 5:
                ComposeHelpers.noProvidedValue("LocalContext");
                throw null;
            case 6:
                ComposeHelpers.noProvidedValue("LocalImageVectorCache");
                throw null;
            case 7:
                ComposeHelpers.noProvidedValue("LocalResourceIdCache");
                throw null;
            case 8:
                ComposeHelpers.noProvidedValue("LocalView");
                throw null;
            case 12: {
                Object obj = FrameDispatcher.defaultMarker;
                // The Choreographer must be obtained on the main thread; block on it when called elsewhere.
                Choreographer choreographer;
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    choreographer = Choreographer.getInstance();
                } else {
                    DispatcherSet dispatchers = DispatcherHolder.INSTANCE;
                    choreographer = (Choreographer) ContextsKt.runBlocking(Dispatchers2.defaultDispatcher, new ChoreographerLoader(2, null, (byte) 0));
                }
                // Frame work goes through a handler on the main looper, whichever thread made this
                // call.
                Handler handler = Broadcast.createHandler(Looper.getMainLooper());
                FrameDispatcher frameDispatcher = new FrameDispatcher(choreographer, handler);
                // The dispatcher and its own frame clock are combined, so one context value
                // carries both.
                return CoroutineContexts.plus(frameDispatcher, frameDispatcher.frameClock);
            }
            case 13:
                return UtilitysKt.INSTANCE;
            case 14:
                return UtilitysKt.INSTANCE;
            case 15:
                return UtilitysKt.INSTANCE;
            case 16:
                // -3.4028235E38F is -Float.MAX_VALUE, the lowest finite float, placed in the first
                // slot with zeros after it.
                return new FloatTriple(-3.4028235E38F, 0.0F, 0.0F);
            case 17: {
                KeyedDefaultsHolder keyedDefaults = KeyedDefaults.INSTANCE;
                return ExpandedContentLayout.INSTANCE;
            }
            case 18: {
                KeyedDefaultsHolder keyedDefaults = KeyedDefaults.INSTANCE;
                return ComposeKeys.keyTypeUnknownJ;
            }
            case 19:
                Boolean bool = Boolean.FALSE;
                // Cases 19 and 20 produce the same thing: a mutable state starting at false.
                return StateFactory.mutableStateOf(bool);
            case 20:
                return StateFactory.mutableStateOf(Boolean.FALSE);
            case 21:
                long color = ColorUtils.fromArgb(1308617531);
                return new SolidColorBrush(color);
            case 25:
                return UtilitysKt.INSTANCE;
            case 26:
                return UtilitysKt.INSTANCE;
            case 27:
                return UtilitysKt.INSTANCE;
            case 28:
                return ColorSchemes.colorScheme(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                        0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -1, 65535);
        }
    }
}
