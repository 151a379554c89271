package unnamed;

/**
 * Proton's SRP login (email profiles); stored as PROTON_SRP.
 */
public final class ProtonSrpAuthMethod implements ValueHolder2 {
    public static final ProtonSrpAuthMethod INSTANCE = new ProtonSrpAuthMethod();

    @Override
    public final String describe() {
        return "PROTON_SRP";
    }

    @Override
    public final String toString() {
        return "ProtonSrp";
    }
}
