package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * The suspended marker of Kotlin's CoroutineSingletons under its shrunk name. That enum can't be
 * extended, so the marker is the real value typed as Object.
 */
public final class ah1 {
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private ah1() {
    }
}
