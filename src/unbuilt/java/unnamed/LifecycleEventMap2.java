/*
 * Fills a table once at class load, so code switching on a LifecycleEvent uses fixed case numbers
 * 1 to 7 rather than ordinals. The case numbers stay valid if the enum constants are reordered.
 */
package unnamed;

public abstract class LifecycleEventMap2 {
    // Maps each LifecycleEvent ordinal to its case index for switch statements.
    public static final int[] $SwitchMap$unnamed$LifecycleEvent;

    static {
        // Sized from values() so any ordinal is a valid index. Entries for constants not listed
        // below stay 0.
        int[] is = new int[LifecycleEvent.values().length];
        // Each lookup is guarded on its own. A constant missing at run time raises
        // NoSuchFieldError, which is ignored so the other entries still fill in.
        try {
            is[LifecycleEvent.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[LifecycleEvent.ON_START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[LifecycleEvent.ON_STOP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[LifecycleEvent.ON_DESTROY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[LifecycleEvent.ON_PAUSE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[LifecycleEvent.ON_RESUME.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[LifecycleEvent.ON_ANY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$LifecycleEvent = is;
    }
}
