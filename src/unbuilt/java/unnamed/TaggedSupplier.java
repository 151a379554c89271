/*
 * Supplies a value chosen by kind from the held target. Kind 0 builds a ConstructionError, kinds 1
 * to 6 pass the target to static helpers on two Compression classes and on ObjectCloner, and any
 * other kind resolves a host name. Every throwable, checked or not, leaves get unchanged through
 * sneakyThrow.
 */
package unnamed;

import com.jcraft.jsch.juz.Compression;

import java.net.InetAddress;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Supplier;
import java.util.zip.DataFormatException;

import org.eclipse.tm4e.core.internal.utils.ObjectCloner;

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
            switch (b) {
                case 0:
                    // The error names the node's tag and carries its mark; the other three
                    // arguments are empty or null.
                    TagNode node = (TagNode) obj;
                    return new ConstructionError(null, Optional.empty(),
                            "could not determine a constructor for the tag " + node.tag, node.mark, null);
                case 1:
                    return com.jcraft.jsch.juz.Compression.a((Compression) obj);
                case 2:
                    return com.jcraft.jsch.juz.Compression.b((DataFormatException) obj);
                case 3:
                    return com.jcraft.jsch.jzlib.Compression.c((com.jcraft.jsch.jzlib.Compression) obj);
                case 4:
                    return ObjectCloner.b((List) obj);
                case 5:
                    return ObjectCloner.e((Map) obj);
                case 6:
                    return ObjectCloner.d(obj);
                default:
                    // Negative kinds also land here. target must be a String, and an unresolvable
                    // name throws UnknownHostException.
                    InetAddress[] allByName = InetAddress.getAllByName((String) obj);
                    allByName.getClass();
                    return ByteArrays.asList(allByName);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from host lookup) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
