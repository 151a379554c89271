package unnamed;

public abstract class LifecycleEventMapping {
    /**
     * Switch table mapping each LifecycleEventType ordinal to a case number from 1 to 7, e.g.
     * ON_STOP to 2.
     */
    public static final int[] $SwitchMap$unnamed$LifecycleEventType;

    static {
        int[] eventOrdinals = new int[LifecycleEventType.values().length];
        // NoSuchFieldError guards keep the table usable if a constant is absent at runtime; its
        // slot stays 0.
        try {
            eventOrdinals[LifecycleEventType.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            eventOrdinals[LifecycleEventType.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            eventOrdinals[LifecycleEventType.ON_START.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            eventOrdinals[LifecycleEventType.ON_PAUSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            eventOrdinals[LifecycleEventType.ON_RESUME.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            eventOrdinals[LifecycleEventType.ON_DESTROY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            eventOrdinals[LifecycleEventType.ON_ANY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$LifecycleEventType = eventOrdinals;
    }
}
