/*
 * Answers isPrecomputedText with an instanceof test against Android's PrecomputedText, so null
 * yields false; the variant byte goes to the superclass.
 */
package unnamed;

import android.text.PrecomputedText;

public final class PrecomputedTextMatcher extends ByteBufferPool {
    @Override
    public final boolean isPrecomputedText(CharSequence sequence) {
        return sequence instanceof PrecomputedText;
    }

    public PrecomputedTextMatcher(byte variant) {
        super(variant);
    }
}
