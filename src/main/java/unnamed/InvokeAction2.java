/*
 * Deferred action: produce passes the stored DesktopEntry to the stored callback and returns
 * UnitHolder.INSTANCE.
 */
package unnamed;

public final class InvokeAction2 implements ValueProducer {
    public final ResultCallback3 callback;
    public final DesktopEntry entry;
    public final byte variant;

    public InvokeAction2(ResultCallback3 resultCallback3, DesktopEntry desktopEntry, byte variant) {
        this.variant = variant;
        this.callback = resultCallback3;
        this.entry = desktopEntry;
    }

    @Override
    public final Object produce() {
        // Every branch, the default included, makes the same callback call and returns the same
        // value, so any variant byte gives the same result.
        switch (this.variant) {
            case 0:
                this.callback.invoke(this.entry);
                return UnitHolder.INSTANCE;
            case 1:
                this.callback.invoke(this.entry);
                return UnitHolder.INSTANCE;
            case 2:
                this.callback.invoke(this.entry);
                return UnitHolder.INSTANCE;
            default:
                this.callback.invoke(this.entry);
                return UnitHolder.INSTANCE;
        }
    }
}
