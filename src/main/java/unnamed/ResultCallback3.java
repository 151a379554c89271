package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A one-argument callback. MapBuildingAction passes it the finished id-to-label map.
 */
public interface ResultCallback3 extends Callable2, Function1 {
    Object invoke(Object obj);
}
