package unnamed;

import java.net.Inet4Address;

import kotlin.jvm.functions.Function1;

/**
 * Kotlin's filterIsInstance&lt;Inet4Address&gt;() test as the host rediscovery's interface walk
 * (TaggedDispatcher tag 9) passes it: whether an address is an IPv4 one.
 */
public final class TypeTagFunction implements Function1 {
    public static final TypeTagFunction SELECTOR = new TypeTagFunction();

    private TypeTagFunction() {
    }

    @Override
    public Object invoke(Object address) {
        return Boolean.valueOf(address instanceof Inet4Address);
    }
}
