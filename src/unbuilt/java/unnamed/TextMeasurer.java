/*
 * Measures text widths through a TextPaint2 with two caches: a 65536-entry array holds one width
 * per char, and a SparseArray holds widths of supplementary code points. measureText and
 * measureChars walk their input and treat certain four-char surrogate runs as one glyph when the
 * paint reports them that way. Once fallbackEnabled is set, they can also swap chars for fallback
 * text. The untyped fields change role with the constructor, and each method casts them to the
 * type it needs.
 */
package unnamed;

import android.util.SparseArray;

import java.util.Arrays;

public final class TextMeasurer {

    public boolean fallbackEnabled;
    public Object buffer;
    public Object charBuffer;
    public Object widths;
    public Object sparseWidths;
    public int tabWidth;

    public TextMeasurer(int tabWidth) {
        this.buffer = new float[65536];
        this.charBuffer = new char[10];
        this.widths = new float[10];
        this.sparseWidths = new SparseArray<>();
        this.tabWidth = tabWidth;
    }

    public void append(int length, byte[] data) {
        synchronized (this.charBuffer) {
            // tabWidth serves as the write position here: data lands at that offset, and tabWidth
            // then advances by length.
            int required = this.tabWidth + length;
            byte[] bytes = (byte[]) this.buffer;
            if (required > bytes.length) {
                // Growth doubles the array, or jumps straight to required if doubling is too
                // small: 8192 bytes with required 9000 gives 16384.
                bytes = Arrays.copyOf(bytes, Math.max(bytes.length * 2, required));
                this.buffer = bytes;
            }

            System.arraycopy(data, 0, bytes, this.tabWidth, length);
            this.tabWidth += length;
            // The first append sets fallbackEnabled and posts one task to the main handler; later
            // appends only copy.
            if (!this.fallbackEnabled) {
                this.fallbackEnabled = true;
                MainThread.handler.post(new TaskDispatcher(this, (byte) 24));
            }
        }
    }

    public boolean isSameSpan(int first, int second) {
        // Both indexes are offset by tabWidth, and the items match when they are equal or merely
        // of the same class.
        ListItem firstItem = (ListItem) ((ComposeViewList) this.sparseWidths).getItem(this.tabWidth + first);
        ListItem secondItem = (ListItem) ((ComposeViewList) this.charBuffer).getItem(this.tabWidth + second);
        return Objects2.areEqual(firstItem, secondItem) || firstItem.getClass() == secondItem.getClass();
    }

    public float measureChar(char ch, TextPaint2 paint) {
        float[] cache = (float[]) this.buffer;
        int multiplier;
        // A tab is measured as tabWidth spaces.
        if (ch == '\t') {
            multiplier = this.tabWidth;
            ch = ' ';
        } else {
            multiplier = 1;
        }

        // A zero slot means not yet measured, so a char that truly measures zero is measured again
        // on each call. With tabWidth 4 and a space width of 5.0, a tab returns 20.0.
        float width = cache[ch];
        if (width == 0.0F) {
            char[] chars = (char[]) this.charBuffer;
            chars[0] = ch;
            width = paint.measureText(chars, 0, 1);
            cache[ch] = width;
        }

        return width * multiplier;
    }

    public float measureCodePoint(int codePoint, TextPaint2 paint) {
        char[] chars = (char[]) this.charBuffer;
        SparseArray cache = (SparseArray) this.sparseWidths;
        // Chars up to 65535 share the array cache; larger code points are written as a surrogate
        // pair into charBuffer and cached by code point.
        if (codePoint <= 65535) {
            return this.measureChar((char) codePoint, paint);
        }

        Float width = (Float) cache.get(codePoint);
        if (width == null) {
            width = paint.measureText(chars, 0, Character.toChars(codePoint, chars, 0));
            cache.put(codePoint, width);
        }

        return width;
    }

    public float measureText(CharSequence text, int start, int end, TextPaint2 paint) {
        float[] widths = (float[]) this.widths;
        float total = 0.0F;
        for (; start < end; start++) {
            char ch = text.charAt(start);
            // Emoji lead surrogates: if four chars render as one glyph, use that width.
            if (ch == '\ud83c' || ch == '\ud83d' || ch == '\ud83e') {
                int clusterEnd = start + 4;
                if (clusterEnd <= end) {
                    paint.getTextWidths(text, start, clusterEnd, widths);
                    float first = widths[0];
                    // One glyph shows as a positive first width with zeros for the other three;
                    // start then skips three chars, and the loop's increment skips the fourth.
                    if (first > 0.0F && widths[1] == 0.0F && widths[2] == 0.0F && widths[3] == 0.0F) {
                        start += 3;
                        total += first;
                        continue;
                    }
                }

                // Otherwise up to two chars, normally the surrogate pair, are measured together;
                // at the last position of the range only one is measured.
                int count = Math.min(end, start + 2) - start;
                char[] chars = (char[]) this.charBuffer;
                for (int index = 0; index < count; index++) {
                    chars[index] = text.charAt(start + index);
                }

                total = paint.measureText(chars, 0, count) + total;
                // Advancing by count - 1 lets the loop's own increment finish the step, so a pair
                // moves start by two.
                start += count - 1;
            } else if (this.fallbackEnabled && CharUtils.hasFallback(ch)) {
                // With fallback on, a char that has fallback text is measured as the sum of that
                // text's chars.
                String fallback = CharUtils.fallbackText(ch);
                for (int index = 0; index < fallback.length(); index++) {
                    total += this.measureChar(fallback.charAt(index), paint);
                }
            } else {
                total = this.measureChar(ch, paint) + total;
            }
        }

        return total;
    }

    public float measureChars(char[] chars, int count, TextPaint2 paint) {
        char[] charBuffer = (char[]) this.charBuffer;
        float[] widths = (float[]) this.widths;
        float total = 0.0F;
        for (int index = 0; index < count; index++) {
            char ch = chars[index];
            // Follows the same rules as measureText, applied to the first count chars of the
            // array.
            if (ch != '\ud83c' && ch != '\ud83d' && ch != '\ud83e') {
                if (this.fallbackEnabled && CharUtils.hasFallback(ch)) {
                    String fallback = CharUtils.fallbackText(ch);
                    for (int k = 0; k < fallback.length(); k++) {
                        total += this.measureChar(fallback.charAt(k), paint);
                    }
                } else {
                    total = this.measureChar(ch, paint) + total;
                }
            } else {
                if (index + 4 <= count) {
                    paint.getTextWidths(chars, index, 4, widths);
                    float first = widths[0];
                    if (first > 0.0F && widths[1] == 0.0F && widths[2] == 0.0F && widths[3] == 0.0F) {
                        index += 3;
                        total += first;
                        continue;
                    }
                }

                int length = Math.min(count, index + 2) - index;
                if (length >= 0) {
                    System.arraycopy(chars, index, charBuffer, 0, length);
                }

                total = paint.measureText(charBuffer, 0, length) + total;
                index += length - 1;
            }
        }

        return total;
    }

    public TextMeasurer(ValueProducer buffer, RollingFileWriter fetcher) {
        this.widths = buffer;
        this.sparseWidths = fetcher;
        this.charBuffer = new Object();
        // Here buffer is an 8192-byte array for append and charBuffer is a plain lock object; the
        // width caches are not created.
        this.buffer = new byte[8192];
    }

    public TextMeasurer() {
    }
}
