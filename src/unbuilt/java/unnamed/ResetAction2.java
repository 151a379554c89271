/*
 * Reset action: casts the property to ParcelableMutableInt, sets it to -1, then sets the
 * connection's progress to 0 through ComposeNetworkUi and returns UnitHolder.INSTANCE. Both switch
 * branches do the same work, so the variant byte does not change the result.
 */
package unnamed;

import java.util.List;

public final class ResetAction2 implements ValueProducer {
    public final ConnectionWrapper connection;
    public final IntProperty property;
    public final byte variant;

    public ResetAction2(IntProperty intProperty, ConnectionWrapper connectionWrapper, byte variant) {
        this.variant = variant;
        this.property = intProperty;
        this.connection = connectionWrapper;
    }

    @Override
    public final Object produce() {
        switch (this.variant) {
            case 0:
                // A property of any other IntProperty class throws ClassCastException here, before
                // anything is changed.
                ParcelableMutableInt parcelableMutableInt = (ParcelableMutableInt) this.property;
                List list = ComposeNetworkUi.monoFontSources;
                parcelableMutableInt.setValue(-1);
                ComposeNetworkUi.setProgress(this.connection, 0.0f);
                return UnitHolder.INSTANCE;
            default:
                ParcelableMutableInt parcelableMutableInt2 = (ParcelableMutableInt) this.property;
                List list2 = ComposeNetworkUi.monoFontSources;
                parcelableMutableInt2.setValue(-1);
                ComposeNetworkUi.setProgress(this.connection, 0.0f);
                return UnitHolder.INSTANCE;
        }
    }
}
