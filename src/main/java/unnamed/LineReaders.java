package unnamed;

import java.io.Reader;

import kotlin.Unit;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.functions.Function1;

/** Kotlin's `Reader.forEachLine` under the name the first commit's Java calls it by. */
public final class LineReaders {
    private LineReaders() {
    }

    public static void forEachLine(Reader reader, Function1<? super String, Unit> action) {
        TextStreamsKt.forEachLine(reader, action);
    }
}
