/*
 * Composable body that, each time it is invoked with a Composer, passes the stored interval,
 * onLoad producer and scheduler flag to ContentTimer.showContent. The value that
 * AnimationDefaults.computeDelay(1) returns goes in as the last argument, and the body returns
 * Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class IntervalContent implements Function2 {
    public final long interval;
    public final ValueProducer onLoad;
    public final boolean scheduler;

    public IntervalContent(long interval, ValueProducer onLoad, boolean scheduler, int flags) {
        this.interval = interval;
        this.onLoad = onLoad;
        this.scheduler = scheduler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int delay = AnimationDefaults.computeDelay(1);
        ContentTimer.showContent(this.interval, this.onLoad, this.scheduler, composer, delay);
        return UnitHolder.INSTANCE;
    }
}
