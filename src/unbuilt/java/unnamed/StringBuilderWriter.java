/*
 * Writer that appends everything it receives to one StringBuilder; close and flush do nothing, so
 * writing after close still works.
 */
package unnamed;

import java.io.IOException;
import java.io.Writer;

public final class StringBuilderWriter extends Writer {
    public final StringBuilder builder;
    public final CharArrayView charBuffer;

    public StringBuilderWriter(StringBuilder builder) {
        this.charBuffer = new CharArrayView();
        this.builder = builder;
    }

    @Override
    public final Writer append(CharSequence value) throws IOException {
        builder.append(value);
        return this;
    }

    @Override
    public final void close() {}

    @Override
    public final void flush() {}

    @Override
    public final void write(char[] buffer, int offset, int count) throws IOException {
        // One CharArrayView is reused on every call: it is pointed at the caller's array with its
        // string cleared, and the range offset to offset + count is appended from it.
        final CharArrayView view = charBuffer;
        view.chars = buffer;
        view.string = null;
        builder.append(view, offset, offset + count);
    }

    @Override
    public final Writer append(CharSequence value, int start, int end) throws IOException {
        builder.append(value, start, end);
        return this;
    }

    @Override
    public final void write(String str, int off, int len) throws IOException {
        // A null string throws NullPointerException; the appended range runs from off to off +
        // len.
        if (str == null) throw new NullPointerException();
        builder.append(str, off, off + len);
    }

    @Override
    public final void write(int c) throws IOException {
        // Only the low 16 bits of c are kept as the char.
        builder.append((char) c);
    }
}
