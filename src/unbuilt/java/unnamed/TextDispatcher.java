/*
 * Function that hands each incoming String to a ValueHolderMutableStateFlow and returns Unit,
 * choosing between its k and j calls by the variant byte.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextDispatcher implements Function1 {
    public final byte variant;
    public final ValueHolderMutableStateFlow sink;

    public TextDispatcher(ValueHolderMutableStateFlow sink, byte variant) {
        this.variant = variant;
        this.sink = sink;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Unit unit = Unit.INSTANCE;
        ValueHolderMutableStateFlow sink = this.sink;
        // Variants 0, 3, 4, 6, 8 and 10 call k with null and the string. Variants 1, 2, 5, 7, 9
        // and every other value, including negative bytes, call j with the string alone.
        switch (this.variant) {
            case 0:
                sink.k(null, str);
                return unit;
            case 1:
                sink.j(str);
                return unit;
            case 2:
                sink.j(str);
                return unit;
            case 3:
                sink.k(null, str);
                return unit;
            case 4:
                sink.k(null, str);
                return unit;
            case 5:
                sink.j(str);
                return unit;
            case 6:
                sink.k(null, str);
                return unit;
            case 7:
                sink.j(str);
                return unit;
            case 8:
                sink.k(null, str);
                return unit;
            case 9:
                sink.j(str);
                return unit;
            case 10:
                sink.k(null, str);
                return unit;
            default:
                sink.j(str);
                return unit;
        }
    }
}
