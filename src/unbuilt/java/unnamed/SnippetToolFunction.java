/*
 * Byte-selected one-argument functions for variants 0 to 6. Variant 0 checks each character of a
 * string, 1 to 4 read label, detail, key or group from a ListEntry, 5 returns its argument after a
 * null check, and 6 maps a string through a shared mapper. Failures are rethrown unwrapped through
 * sneakyThrow.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONObject;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class SnippetToolFunction implements Function1 {
    public final byte variant;

    public SnippetToolFunction(byte b) {
        this.variant = b;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.variant) {
                case 0:
                    String str = (String) obj;
                    str.getClass();
                    // Each char is passed to validate in order, and an empty string makes no
                    // calls.
                    for (int i = 0; i < str.length(); i++) {
                        CharChecks.validate(str.charAt(i));
                    }
                    return Unit.INSTANCE;
                case 1:
                    return ((ListEntry) obj).label;
                case 2:
                    return ((ListEntry) obj).detail;
                case 3:
                    return ((ListEntry) obj).key;
                case 4:
                    return ((ListEntry) obj).group;
                case 5:
                    ResourceDefaults resourceDefaults = (ResourceDefaults) obj;
                    resourceDefaults.getClass();
                    // Apart from the null check, this is the identity function.
                    return resourceDefaults;
                case 6:
                    String str2 = (String) obj;
                    str2.getClass();
                    return StringMapper.INSTANCE.map(str2);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any exception, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
