package unnamed;

import android.os.SystemClock;

import java.util.UUID;

/**
 * Each instance yields one fixed kind of default, chosen by $id. The result type differs per id,
 * so callers must cast to what their id returns.
 * Only the kinds whose classes are in the build have their case here (the start graph's binding
 * 151 uses kind 22); the others say they are not in the build. The first commit's whole class
 * waits in src/unbuilt.
 */
public final class DefaultValueProvider implements ValueProducer {
    public final byte $id;

    public DefaultValueProvider(byte b4) {
        this.$id = b4;
    }

    @Override // unnamed.ValueProducer
    public final Object produce() {
        switch (this.$id) {
            case 2:
                // This returns the UUID as a String, while ids 9 and 11 return the UUID object
                // itself.
                return UUID.randomUUID().toString();
            case 9:
                return UUID.randomUUID();
            case 10:
                return "DEFAULT_TEST_TAG";
            case 11:
                return UUID.randomUUID();
            case 22:
                return Long.valueOf(SystemClock.elapsedRealtime());
            case 23:
                // Id 23 yields null, so its callers must accept a null default.
                return null;
            case 24:
                // Integer division truncates to whole seconds since the epoch, for example 1700999
                // ms gives 1700.
                return Long.valueOf(System.currentTimeMillis() / 1000L);
            case 0: case 1: case 3: case 4: case 5: case 6: case 7: case 8: case 12: case 13: case 14:
            case 15: case 16: case 17: case 18: case 19: case 20: case 21: case 25: case 26: case 27:
            case 28:
                throw new IllegalStateException("DefaultValueProvider kind " + this.$id + " is not in the build");
            default:
                // Any id without its own case yields Boolean.TRUE.
                return Boolean.TRUE;
        }
    }
}
