package unnamed;

import java.security.NoSuchAlgorithmException;
import java.security.Signature;

import kotlin.jvm.functions.Function1;

/**
 * One-argument callbacks under one name; the kind picks the role.
 * Kind 19: a signature service and the provider an unpinned lookup of it lands on, for the ML-DSA
 * log line ("MLDSA44-Ed25519-SHA512=BC", "=none" when none serves it).
 */
public final class PathSchema implements Function1 {
    public final byte kind;

    public PathSchema(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object element) {
        switch (this.kind) {
            case 19:
                try {
                    return element + "=" + Signature.getInstance((String) element).getProvider().getName();
                } catch (NoSuchAlgorithmException e) {
                    return element + "=none";
                }
            default:
                throw new IllegalStateException("PathSchema kind " + this.kind + " is not in the build");
        }
    }
}
