/*
 * Text-change callback for a DesktopSetupDraft. Each input string becomes a copy of the held draft
 * with one field replaced, and that copy is passed on to next. mode picks the field: 0 the second,
 * 1 the first, and any other value the third after filtering.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RecipientSink implements Function1 {
    public final byte mode;
    public final Function1 next;
    public final DesktopSetupDraft formatter;

    public RecipientSink(Function1 function1, DesktopSetupDraft formatter, byte mode) {
        this.mode = mode;
        this.next = function1;
        this.formatter = formatter;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            byte mode = this.mode;
            Unit unit = Unit.INSTANCE;
            Function1 function1 = this.next;
            switch (mode) {
                case 0:
                    String str = (String) obj;
                    // Modes 0 and 1 reject null input here.
                    str.getClass();
                    // The final mask 13 is binary 1101, which leaves only bit 1 clear, the
                    // position of the single argument given. 14 (1110) and 11 (1011) follow the
                    // same rule for the first and third fields.
                    function1.invoke(DesktopSetupDraft.copy(this.formatter, null, str, null, null, 13));
                    break;
                case 1:
                    String str2 = (String) obj;
                    str2.getClass();
                    function1.invoke(DesktopSetupDraft.copy(this.formatter, str2, null, null, null, 14));
                    break;
                default:
                    // Keep only the digits, limited to four
                    String str3 = (String) obj;
                    StringBuilder digitsBuilder = StringConcat.builderFor(str3);
                    // Example: "12-34 5" keeps 1, 2, 3, 4 and 5 before the length limit is
                    // applied.
                    for (int i = 0; i < str3.length(); i++) {
                        char ch = str3.charAt(i);
                        if (Character.isDigit(ch)) {
                            digitsBuilder.append(ch);
                        }
                    }
                    String digits = StringUtils.limit(4, digitsBuilder.toString());
                    function1.invoke(DesktopSetupDraft.copy(this.formatter, null, null, digits, null, 11));
                    break;
            }
            return unit;
        } catch (Throwable th) {
            // Any throwable, checked ones included, leaves this method unchanged and is not
            // wrapped.
            throw rethrow(th);
        }
    }

    /**
     * Throws its argument as if it were unchecked, and the declared return type only lets callers
     * write throw rethrow(th).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
