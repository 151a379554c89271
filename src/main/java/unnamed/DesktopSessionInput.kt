package unnamed

/**
 * The callbacks the Desktop page hands to a tab's session screen ([ConnectionStatusKt.RemoteDesktopScreen]),
 * over [DesktopViewModel] (which sends to the selected tab, the one the page shows):
 * the canvas's pointer (frame x and y: moved, the left button pressed and released there, a
 * touchscreen tap clicked there), keysyms pressed and released (a VNC tab's keys), text typed (a VNC
 * tab gets each character as its keysym, an RDP tab the text), and the status screen's Retry
 * (the tab reconnected) and Close (the tab closed).
 */
class SessionInput(private val model: DesktopViewModel, private val tab: DesktopTab) {
    val pointerMove: Function2 = pointer { x, y -> model.movePointer(x, y) }

    val pointerDown: Function2 = pointer { x, y ->
        model.movePointer(x, y)
        model.sendKeyDown(LEFT_BUTTON)
    }

    val pointerUp: Function2 = pointer { x, y ->
        model.movePointer(x, y)
        model.sendKeyUp(LEFT_BUTTON)
    }

    /** A tap at a frame point (a [Pair2] of x and y): a left click there. */
    val tap = ResultCallback3 { at ->
        at as Pair2<*, *>
        model.click((at.first as Number).toInt(), (at.second as Number).toInt(), LEFT_BUTTON)
        Unit
    }

    val keyDown = ResultCallback3 { key(it, true) }

    val keyUp = ResultCallback3 { key(it, false) }

    /** A keysym released, or text typed (the screen's keyboard and toolbar hand either here). */
    val keyUpOrType = ResultCallback3 { if (it is String) type(it) else key(it, false) }

    val retry: ValueProducer = producer { model.reconnectTab(tab.id) }

    val close: ValueProducer = producer { model.closeTab(tab.id) }

    private fun key(keysym: Any?, down: Boolean): Any {
        if (tab is VncTab) model.sendVncKey((keysym as Number).toInt(), down)
        return Unit
    }

    private fun type(text: String): Any {
        when (tab) {
            is VncTab -> text.codePoints().forEach { codepoint ->
                val keysym = DesktopKeysyms.fromCodepoint(codepoint)
                model.sendVncKey(keysym, true)
                model.sendVncKey(keysym, false)
            }
            is RdpTab -> model.sendRdpText(text)
            else -> {}
        }
        return Unit
    }

    companion object {
        const val LEFT_BUTTON = 1

        /** The screen's callbacks the page has nothing for (toolbar settings, gestures the canvas doesn't raise). */
        @JvmField
        val NONE: ValueProducer = producer {}

        @JvmField
        val IGNORE = ResultCallback3 { Unit }

        @JvmField
        val POINTER: Function2 = pointer { _, _ -> }

        private fun producer(body: () -> Unit): ValueProducer = object : ValueProducer {
            override fun invoke(): Any {
                body()
                return Unit
            }
        }

        private fun pointer(body: (Int, Int) -> Unit): Function2 = object : Function2 {
            override fun invoke(first: Any?, second: Any?): Any {
                body((first as Number).toInt(), (second as Number).toInt())
                return Unit
            }
        }
    }
}
