package org.talrelix.terminal;

/**
 * Flags used when showing the soft keyboard: `0` when [asInt] is not `1` and [actionId] is `1`,
 * otherwise `2`.
 */
public final class ImeInputViewKt
{
    public static final int imeShowFlags(int asInt, int actionId)
    {
        // Every other pairing, including both being 1, yields 2.
        if (asInt == 1 || actionId != 1) {
            return 2;
        }
        return 0;
    }
}
