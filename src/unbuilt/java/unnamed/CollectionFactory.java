/*
 * Builds an object from an int whose meaning depends on mode: modes 0 and 1 pass it to
 * BalancedBracketSelectors.d and b, mode 2 treats it as a code point for CharConstants.forChars,
 * and other modes use it as the initial capacity of an ArrayList, HashMap or HashSet.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.function.IntFunction;

import org.eclipse.tm4e.core.internal.grammar.BalancedBracketSelectors;

public final class CollectionFactory implements IntFunction {
    public final byte mode;

    public CollectionFactory(final byte mode) {
        this.mode = mode;
    }

    @Override
    public final Object apply(final int capacity) {
        switch (this.mode) {
            case 0:
                return BalancedBracketSelectors.d(capacity);
            case 1:
                return BalancedBracketSelectors.b(capacity);
            case 2:
                // Character.toChars throws IllegalArgumentException for a value outside the
                // Unicode range.
                return CharConstants.forChars(String.valueOf(Character.toChars(capacity)));
            case 3:
                return new ArrayList<>(capacity);
            case 4:
                return new HashMap<>(capacity);
            default:
                return new HashSet<>(capacity);
        }
    }
}
