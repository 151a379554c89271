package unnamed

/**
 * The callbacks the Desktop page hands to a tab's session screen ([ConnectionStatusKt.RemoteDesktopScreen]),
 * over [DesktopViewModel] (which sends to the selected tab, the one the page shows): keysyms
 * pressed and released (a VNC tab's keys), text typed (a VNC tab gets each character as its keysym,
 * an RDP tab the text), a VNC tab's typed character (the other tabs' is [TextInputCallback]), and the status screen's Retry (the tab reconnected) and Close (the tab closed).
 */
class SessionInput(private val model: DesktopViewModel, private val tab: DesktopTab) {
    val keyDown = ResultCallback3 { key(it, true) }

    val keyUp = ResultCallback3 { key(it, false) }

    /** A character typed on a VNC tab: its keysym pressed and released. */
    val typeChar = ResultCallback3 { if (tab is VncTab) type((it as Char).toString()) else Unit }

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
        /** The screen's callbacks the page has nothing for (toolbar settings, gestures the canvas doesn't raise). */
        @JvmField
        val NONE: ValueProducer = producer {}

        @JvmField
        val IGNORE = ResultCallback3 { Unit }

        private fun producer(body: () -> Unit): ValueProducer = object : ValueProducer {
            override fun invoke(): Any {
                body()
                return Unit
            }
        }
    }
}
