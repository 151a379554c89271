/*
 * Contract of Kotlin suspend functions as seen from Java: each method takes a continuation, and
 * decodeAt resumes with a byte array or throws TransportException.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface Decoder {
    Object decode(byte[] bytes, Continuation<? super Unit> continuation);

    Object decodeAt(int index, Continuation<? super byte[]> continuation) throws TransportException;

    Object decodeFrom(Continuation<? super Unit> continuation);
}
