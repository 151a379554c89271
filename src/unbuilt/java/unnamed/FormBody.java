/*
 * Serialises a name list and a value list, each copied as an immutable list, as a form body of
 * name=value pairs joined by ampersands. writeEntries serves two callers. contentLength has it
 * write into a fresh buffer, take the size and clear it. write has it write into the sink's
 * buffer, and it returns 0.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class FormBody extends BaseDecoder {
    public static final MediaType FORM_CONTENT_TYPE = ByteUtils.parse("application/x-www-form-urlencoded");
    public final List names;
    public final List values;

    public FormBody(ArrayList arrayList, ArrayList arrayList2) {
        this.names = Lists.immutableCopy(arrayList);
        this.values = Lists.immutableCopy(arrayList2);
    }

    @Override
    public final long contentLength() {
        return writeEntries(null, true);
    }

    @Override
    public final void write(BufferedSinkWrapper bufferedSinkWrapper) {
        writeEntries(bufferedSinkWrapper, false);
    }

    public final long writeEntries(BufferedSinkWrapper bufferedSinkWrapper, boolean z) {
        Buffer3 buffer = z ? new Buffer3() : bufferedSinkWrapper.buffer;
        List list = this.names;
        int size = list.size();
        // Strings are written as given, without escaping. Names a and b with values 1 and 2 give
        // a=1&b=2, length 7. values must hold at least as many entries as names.
        for (int i = 0; i < size; i++) {
            if (i > 0) {
                buffer.writeByte(38);
            }
            buffer.writeUtf8((String) list.get(i));
            buffer.writeByte(61);
            buffer.writeUtf8((String) this.values.get(i));
        }
        if (z) {
            long j = buffer.size;
            buffer.clear();
            return j;
        }
        return 0L;
    }
}
