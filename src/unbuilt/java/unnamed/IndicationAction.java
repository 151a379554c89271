/*
 * Runs one of two actions on a LaunchOwner, picked by type: type 0 pulls the current indication
 * into the node and rebuilds its delegated indication node when the value changed, returning Unit;
 * any other type calls performClick and returns true.
 */
package unnamed;

public final class IndicationAction implements ValueProducer {
    public final byte type;
    public final LaunchOwner node;

    @Override // unnamed.ValueProducer
    public final Object produce() {
        byte type = this.type;
        LaunchOwner launchOwner = this.node;
        switch (type) {
            case 0:
                // A null lookup result goes to StateErrors.raise.
                IndicationProvider indication = (IndicationProvider) CommonUtils.currentValueOf(launchOwner, ChainedModifiers.defaultChain);
                if (indication == null) {
                    StateErrors.raise(
                        "clickable only supports IndicationNodeFactory instances provided to LocalIndication, but Indication was provided instead. Either migrate the Indication implementation to implement IndicationNodeFactory, or use the other clickable overload that takes an Indication parameter, and explicitly pass LocalIndication.current there. The Indication instance provided here was: "
                                + indication);
                }
                IndicationProvider previous = launchOwner.indication;
                launchOwner.indication = indication;
                // The first assignment, with no previous value, only stores the indication. On a
                // change, an existing node is undelegated and cleared before initIndication runs;
                // if the indication is lazy and no node exists yet, nothing is built here.
                if (previous != null && !Objects2.areEqual(indication, previous)) {
                    DelegateNode indicationNode = launchOwner.indicationNode;
                    if (indicationNode != null || !launchOwner.lazyIndication) {
                        if (indicationNode != null) {
                            launchOwner.undelegate(indicationNode);
                        }
                        launchOwner.indicationNode = (DelegateNode) null;
                        launchOwner.initIndication();
                    }
                }
                return UnitHolder.INSTANCE;
            default:
                launchOwner.performClick();
                return Boolean.TRUE;
        }
    }

    public IndicationAction(LaunchOwner launchOwner, byte type) {
        this.type = type;
        this.node = launchOwner;
    }
}
