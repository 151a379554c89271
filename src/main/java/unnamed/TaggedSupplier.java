package unnamed;

import java.net.InetAddress;
import java.util.function.Supplier;

/**
 * Serves many suppliers from one class; the kind picks the value. Only the kinds whose callers
 * are in the build are here; the first commit's whole class waits in src/unbuilt.
 * Kind 7 (and every kind outside 0..6): the addresses of the host name held in target.
 */
public final class TaggedSupplier implements Supplier {

    public final byte kind;

    public final Object target;

    public TaggedSupplier(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    @Override
    public final Object get() {
        try {
            byte b = this.kind;
            Object obj = this.target;
            if (b >= 0 && b <= 6) {
                throw new IllegalStateException("TaggedSupplier kind " + b + " is not in the build");
            }
            // Every kind outside 0..6, negative bytes included, treats target as a host
            // name; the lookup may block on DNS resolution.
            InetAddress[] allByName = InetAddress.getAllByName((String) obj);
            allByName.getClass();
            return ByteArrays.asList(allByName);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from host lookup) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
