/*
 * JNA struct holding only a Rust call status as the result of a void foreign future; the by-value
 * subclass passes it by value across the native boundary.
 */
package sh.haven.rdp

import com.sun.jna.Structure

/**
 * JNA lays out memory in this field order, which must match the native struct.
 */
@Structure.FieldOrder("callStatus")
internal open class UniffiForeignFutureStructVoid(
    @JvmField internal var callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
) : Structure() {
    internal fun uniffiSetValue(other: UniffiForeignFutureStructVoid) {
        callStatus = other.callStatus
    }

    class UniffiByValue(
        callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
    ): UniffiForeignFutureStructVoid(callStatus), Structure.ByValue

}
