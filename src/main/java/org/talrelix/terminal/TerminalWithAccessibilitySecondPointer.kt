/*
 * Reads one pointer event after the first touch and returns a different pressed pointer, or null,
 * flagging the release and its time when nothing is pressed.
 */
package org.talrelix.terminal

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.jvm.internal.Ref

private suspend fun AwaitPointerEventScope.findSecondPointer(
    releasedDuringProbe: Ref.BooleanRef,
    upUptimeMillis: Ref.LongRef,
    down: PointerInputChange,
): PointerInputChange? {
    val event = awaitPointerEvent()
    val pointers = event.changes
    if (pointers.none { it.pressed }) {
        releasedDuringProbe.element = true
        // Empty changes fall back to the down time.
        upUptimeMillis.element = pointers.lastOrNull()?.uptimeMillis ?: down.uptimeMillis
    }
    return pointers.firstOrNull { it.id != down.id && it.pressed }
}
