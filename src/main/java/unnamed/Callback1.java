package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A one-argument callback (kotlin's Function1 under the name its callers use): a setting or text
 * change, a launcher's result, a session's error. It is ResultCallback3 under another name: the
 * desktop screen (ResultsScreens) hands its Callback1 slots to RemoteDesktopScreen's ResultCallback3
 * ones, and its restarter (ScreenContentLambda3) holds the same slots as ResultCallback3.
 */
public interface Callback1 extends Callable2, Function1, ResultCallback3 {
    Object invoke(Object obj);
}
