/*
 * A MarkPair whose kind byte, fixed by the constructor chosen, decides a count of 3 or 4 and how
 * the marker prints. Kind 0 prints "-DOC" and kind 1 prints "+DOC", each followed by a suffix when
 * suffixed is true.
 */
package unnamed;

import java.util.Map;
import java.util.Objects;
import java.util.Optional;

public final class DocMarker extends MarkPair {
    public final byte kind;
    public final boolean suffixed;

    /**
     * Selects kind 1 and passes regex and methods to the superclass; a null prefix or map throws
     * NullPointerException.
     */
    public DocMarker(boolean suffixed, Optional prefix, Map map, Optional regex, Optional methods) {
        super(regex, methods);
        this.kind = (byte) 1;
        this.suffixed = suffixed;
        Objects.requireNonNull(prefix);
        Objects.requireNonNull(map);
    }

    /**
     * Selects kind 0 and passes prefix and regex to the superclass.
     */
    public DocMarker(boolean suffixed, Optional prefix, Optional regex) {
        super(prefix, regex);
        this.kind = (byte) 0;
        this.suffixed = suffixed;
    }

    @Override
    public final int getCount() {
        // Kind 0 reports 3; every other kind, in practice 1, reports 4.
        switch (this.kind) {
            case 0: {
                return 3;
            }
            default:
                return 4;
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0: {
                StringBuilder builder = new StringBuilder("-DOC");
                // Example: kind 0 with suffixed true prints "-DOC ...", while kind 1 with suffixed
                // true prints "+DOC ---".
                if (this.suffixed) {
                    builder.append(" ...");
                }
                return builder.toString();
            }
            default: {
                StringBuilder builder = new StringBuilder("+DOC");
                if (this.suffixed) {
                    builder.append(" ---");
                }
                return builder.toString();
            }
        }
    }
}
