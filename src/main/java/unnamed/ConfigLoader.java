package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The kinds of the merged three-argument callback that built parts use (the first commit's whole
 * class, with its other kinds, waits in src/unbuilt). Kind 20: output bytes (array, offset,
 * length) written to a ByteSink.
 */
public final class ConfigLoader implements Function3 {
    // Selects which of the lambda bodies below this instance runs
    public final byte kind;

    // The value captured by the selected lambda body
    public final Object target;

    public ConfigLoader(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch (this.kind) {
            case 20:
                byte[] bArr4 = (byte[]) first;
                int intValue15 = ((Integer) second).intValue();
                int intValue16 = ((Integer) third).intValue();
                bArr4.getClass();
                ((ByteSink) this.target).write(intValue15, intValue16, bArr4);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("ConfigLoader kind " + this.kind);
        }
    }
}
