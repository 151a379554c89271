/*
 * Produces an entry point from the owner's created object. Kind 0 yields a ServiceEntry and any
 * other kind a ToolEntry. Every produce call invokes owner.create() again.
 */
package unnamed;

public final class LazyValueSupplier implements ValueProducer {
    public final byte kind;
    public final ChannelFactory owner;

    public LazyValueSupplier(ChannelFactory owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object produce() {
        switch (this.kind) {
            case 0:
                return (ServiceEntry) EntryPointLookup.lookup(this.owner.create());
            default:
                return (ToolEntry) EntryPointLookup.lookup(this.owner.create());
        }
    }
}
