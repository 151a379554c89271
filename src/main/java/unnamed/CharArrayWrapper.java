/*
 * Wraps a char array as WipeableData: one constructor copies it out of a string, the other keeps
 * the caller's array.
 */
package unnamed;

public final class CharArrayWrapper implements WipeableData {
    public final char[] chars;

    public CharArrayWrapper(String str) {
        // Fails fast with NullPointerException on a null string.
        str.getClass();
        char[] charArray = str.toCharArray();
        charArray.getClass();
        this.chars = charArray;
    }

    public CharArrayWrapper(char[] cArr) {
        this.chars = cArr;
    }
}
