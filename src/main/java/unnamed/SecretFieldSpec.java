package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * One secret-bearing field of ConnectionProfile: its name, the label shown for it, how to read it
 * from a profile and how to make a copy of a profile with another value in it.
 */
public final class SecretFieldSpec {
    public final String name;
    public final String label;
    public final Function1<ConnectionProfile, String> getter;
    public final Function2<ConnectionProfile, String, ConnectionProfile> setter;

    public SecretFieldSpec(String name, String label, Function1<ConnectionProfile, String> getter,
            Function2<ConnectionProfile, String, ConnectionProfile> setter) {
        this.name = name;
        this.label = label;
        this.getter = getter;
        this.setter = setter;
    }
}
