/*
 * Callback that receives a DerWriter and writes the owner's oid as a TLV with tag 6. It then
 * returns the shared unit instance.
 */
package unnamed;

public final class NotifyFunction implements ResultCallback3 {
    public final byte kind;
    public final MlDsaParameterSet owner;

    public NotifyFunction(MlDsaParameterSet owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object object) {
        byte b = this.kind;
        UnitHolder unitHolderINSTANCE = UnitHolder.INSTANCE;
        MlDsaParameterSet notifyOwner = this.owner;
        DerWriter derWriter = (DerWriter) object;
        // Both branches make the same call, so the output is the same whatever kind holds.
        switch (b) {
            case 0:
                derWriter.writeTlv(6, notifyOwner.oid);
                break;
            default:
                derWriter.writeTlv(6, notifyOwner.oid);
                break;
        }
        return unitHolderINSTANCE;
    }
}
